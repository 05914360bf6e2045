/*
 * Retrofit service for one cloud storage path that lists, registers and deletes file records, each
 * call sending the login token as a header and returning the raw response body as a String for the
 * caller to parse.
 */
package com.ll.module_baishanyun_ll.api

import com.zaltabex.libbasecoreui.BaseApplication

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudFileApi {

    /**
     * 获取已登录用户下的所有云文件
     */
    @GET("cloud/cloudStorage")
    fun getCloudFile(@Header("token") token: String,
                     @Query("page") page: Int,
                     @Query("page_size") page_size: Int = 300): Call<String>

    /**
     * Registers an uploaded file by sending its name, byte size and URL as query parameters;
     * channel defaults to BaseApplication.marcketChannel and isFolder to 0.
     */
    @POST("cloud/cloudStorage")
    fun reportFile(
        @Header("token") token: String,
        @Query("file_name") fileName: String,
        @Query("size") size: Long,
        @Query("url") url: String,
        @Query("channel") channel: Int = BaseApplication.marcketChannel,
        @Query("is_folder") isFolder: Int = 0,
    ): Call<String>

    /**
     * Removes the record whose server id is given.
     */
    @DELETE("cloud/cloudStorage")
    fun deleteCloudFile(@Header("token") token: String,
                        @Query("id") fileId: String): Call<String>
}
