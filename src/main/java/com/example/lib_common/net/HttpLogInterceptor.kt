/*
 * Logs the HTTP traffic that Client sends to Logcat.
 */
package com.example.lib_common.net

import java.nio.charset.Charset

val TAG = HttpLogInterceptor::class.java.name
val UTF8 = Charset.forName("UTF-8")

/**
 * Logs each request (method, url, body) and its response (code, time, body) under [TAG].
 */
object HttpLogInterceptor : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        // Copies the body into a separate buffer to read it as UTF-8 without touching the request.
        val body = request.body?.let { b -> okio.Buffer().also { b.writeTo(it) }.readString(UTF8) }
        android.util.Log.d(TAG, "--> ${request.method} ${request.url} ${body ?: ""}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // peekBody reads at most 1 MiB without consuming the response, so callers can still read
        // the full body.
        val text = response.peekBody(1024 * 1024).string()
        // Elapsed nanoseconds divided by 1_000_000 gives milliseconds, so 250_000_000 ns logs as
        // 250ms.
        android.util.Log.d(TAG, "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000}ms) $text")
        return response
    }
}
