/*
 * Robolectric tests for PiCupClient.postIdPhoto. The post helper sends a photo on a separate
 * thread and records either the result or the failure message from the callback into locals. It
 * then polls with waitFor until one of the two is set. The first test covers a good size (code 0
 * with both images), width 0 (code 5003, which getErrMsg maps), and a file that does not exist
 * (onFail). The second test clears the picup.url property and installs an OkHttpClient that
 * records the request scheme. It then restores the property and releases the client singleton.
 */
package com.alvirix.module_zjz.picup

import com.alvirix.module_zjz.data.IdPhotoResult
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.photoFile
import com.zaltabex.libbasecoreui.waitFor
import localserver.LocalServers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PiCupClientTest {

    private fun post(path: String, mmW: Int): Pair<IdPhotoResult?, String?> {
        var result: IdPhotoResult? = null
        var fail: String? = null
        val parameter = IdPhotoParameter().apply {
            // Only the width varies between calls; the height stays at 35 mm.
            bgColor = "00000000"; dpi = 300; mmWidth = mmW; mmHeight = 35
            printMmWidth = 150; printMmHeight = 210; printBgColor = "00000000"
        }
        // The callback runs on this thread, and waitFor on the test thread polls the captured
        // result and fail values.
        Thread {
            PiCupClient.getInstance().postIdPhoto(BaseApplication.getApplication(), path, parameter, object : PiCupClient.Callback {
                override fun onResult(idPhotoResult: IdPhotoResult) { result = idPhotoResult }
                override fun onFail(msg: String) { fail = msg }
            })
        }.start()
        waitFor { result != null || fail != null }
        return result to fail
    }

    /** A photo comes back cut out at the card size with its print sheet; a bad size gives the error status. */
    @Test
    fun resultAndErrorStatus() {
        LocalServers.start()
        val (ok, _) = post(photoFile(), 25)
        assertEquals(0, ok!!.code)
        assertNotNull(ok.data.idPhotoImage)
        assertNotNull(ok.data.printLayoutImage)

        // A width of 0 still produces a result through onResult; the error comes back as code 5003
        // rather than through onFail.
        val (bad, _) = post(photoFile(), 0)
        assertEquals(5003, bad!!.code)
        assertEquals("图片处理失败", PiCupClient.getInstance().getErrMsg(bad.code))

        // No file exists at this cache path, so the client calls onFail and result stays null.
        val (none, fail) = post(File(BaseApplication.getApplication().cacheDir, "missing.jpg").path, 25)
        assertNull(none)
        assertNotNull(fail)
    }

    /** Without the local server's address the photo goes to the service over https. */
    @Test
    fun defaultAddressIsHttps() {
        // clearProperty returns the previous value, which is kept so it can be restored
        // afterwards.
        val local = System.clearProperty("picup.url")
        var scheme: String? = null
        PiCupClient.getInstance().setOkHttpClient(OkHttpClient.Builder()
            .addInterceptor { scheme = it.request().url.scheme; throw IOException("offline") }.build())
        try {
            post(photoFile(), 25)
        } finally {
            // Releasing the singleton drops the client built with the throwing interceptor before
            // other tests call getInstance.
            PiCupClient.releaseInstance()
            if (local != null) System.setProperty("picup.url", local)
        }
        assertEquals("https", scheme)
    }
}
