/*
 * Fetches time goods into ldaGoods and requests prepay orders. getGoods launches on the IO
 * dispatcher, brackets the request with showLoading and hideLoading, and reports problems by
 * toast. preOrder returns a cold flow that calls the server only when collected and keeps its
 * result in preOrderApiResp.
 */
package com.example.lib_common.mode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.example.lib_common.bean.Goods
import com.example.lib_common.bean.PrepayResp
import com.example.lib_common.net.Client
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GoodsModel : BaseViewModel2() {
    var preOrderApiResp: PrepayResp? = null //预下单返回的参数

    val ldaGoods = MutableLiveData<MutableList<Goods>>()

    /**
     * postValue is needed because this runs off the main thread. runCatching absorbs exceptions,
     * so hideLoading always runs, and a non-200 code shows nothing.
     */
    fun getGoods(): Job = viewModelScope.launch(Dispatchers.IO) {
        showLoading()

        runCatching {
            val result = Client.mainService.getTimeGoods("", 1)
            if (result.code == 200) {
                val goodsList = result.data
                if (goodsList != null && goodsList.list.isNotEmpty()) {
                    ldaGoods.postValue(goodsList.list.toMutableList())
                } else {
                    showToast("数据异常~")
                }
            }
        }.onFailure { e ->
            showToast("网络异常~")
            e.printStackTrace()
        }
        hideLoading()
    }

    fun preOrder(
        userToken: String,
        payChannel: Int,
        goods: Goods
    ): Flow<PrepayResp?> = flow {
        val result =
            Client.mainService.preOrderTime(userToken, payChannel, BaseApplication.marcketChannel, goods.id, 2, AppConfigInfo.APPLICATION_ID)
        LogUtils.d("预下单 result code " + result.code)
        if (result.code == 200) {
            preOrderApiResp = result.data
        }
        // On a non-200 code this emits the previously stored response, or null if there is none.
        // Request exceptions are not caught here and reach the collector.
        emit(preOrderApiResp)
    }.flowOn(Dispatchers.IO)
}
