package com.example.lib_common.net

import java.nio.charset.Charset

/**
 * The log tag is the interceptor's fully qualified class name.
 */
val TAG = HttpLogInterceptor::class.java.name
val UTF8 = Charset.forName("UTF-8")
