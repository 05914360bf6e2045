/*
 * Starts AdActivity through startAd and calls its WebView clients by hand. The URL loads with
 * JavaScript on, and full progress hides the bar. A load error hides the page and shows retry, and
 * a page start right after does not undo that. Retry reloads once, and the next page start brings
 * the page back and hides retry.
 */
package com.zaltabex.module_home.activity

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.zaltabex.module_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {
    @Test
    fun loadsTheUrl_anErrorShowsRetry_retryReloads() {
        // The clients are called directly below, so nothing needs to answer on this address.
        val url = "http://127.0.0.1:9/page.html"
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdActivity.startAd(caller, url)
        val act = Robolectric.buildActivity(AdActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val web = act.findViewById<WebView>(R.id.webView)
        val retry = act.findViewById<View>(R.id.online_error_btn_retry)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, act.findViewById<View>(R.id.progressBar).visibility)

        val client = shadowOf(web).webViewClient
        // Error code -2 with its description and the failing URL.
        client.onReceivedError(web, -2, "net::ERR", url)
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, web.visibility)
        client.onPageStarted(web, url, null)
        // Retry stays up until it is pressed, even though a page started.
        assertEquals(View.VISIBLE, retry.visibility)

        retry.performClick()
        assertEquals(1, shadowOf(web).reloadInvocations)
        client.onPageStarted(web, url, null)
        assertEquals(View.GONE, retry.visibility)
        assertEquals(View.VISIBLE, web.visibility)
    }
}
