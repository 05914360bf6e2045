/*
 * Builds the Retrofit MainApi used by the view models, sending every call through
 * HttpLogInterceptor with 10-second connect, read and write timeouts.
 */
package com.example.lib_common.net

import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Client {

    val mainService: MainApi
        get() {
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(HttpLogInterceptor)
                .build()
            return  Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfigInfo.BASE_RELEASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MainApi::class.java)
        }


}
