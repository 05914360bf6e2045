/*
 * Declares the Retrofit endpoints, relative to the base URL set in Client, each a suspend call
 * returning a Result wrapper.
 */
package com.example.lib_common.net

import com.example.lib_common.bean.GoodsResp
import com.example.lib_common.bean.PrepayResp
import com.example.lib_common.bean.Result
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApi {

    @GET("goods")
    suspend fun getGoods(@Header("token") token:String, @Query("channel") channel:Int, @Query("status") status:String="1"): Result<GoodsResp>

    /**
     * GoodsModel calls this with channel 1 and leaves status at its default of "1".
     */
    @GET("times/goods")
    suspend fun getTimeGoods(@Header("token") token:String, @Query("channel") channel:Int, @Query("status") status:String="1"): Result<GoodsResp>


    /**
     * Three methods post to the same path and differ only in which query parameters they send.
     * This one adds goods_type, which GoodsModel sets to 2.
     */
    @POST("pay/preOrder")
    suspend fun preOrderTime(@Header("token") token:String, @Query("channel") channel:Int, @Query("market_channel") marketChannel:Int, @Query("goods_id") goodsId:Int, @Query("goods_type") goodsType:Int, @Query("app_id") appId:String): Result<PrepayResp>

    @POST("pay/preOrder")
    suspend fun preOrder(@Header("token") token:String, @Query("channel") channel:Int, @Query("market_channel") marketChannel:Int, @Query("goods_id") goodsId:Int, @Query("app_id") appId:String): Result<PrepayResp>

    @POST("pay/preOrder")
    suspend fun preOrder2(@Header("token") token:String, @Query("channel") channel:Int, @Query("goods_id") goodsId:Int, @Query("app_id") appId:String): Result<PrepayResp>

}
