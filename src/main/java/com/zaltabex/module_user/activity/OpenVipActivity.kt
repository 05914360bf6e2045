/*
 * Shows the VIP goods in a horizontal price list under a four-column grid of VIP functions, and
 * orders the picked goods through PayManager. The user picks WeChat (channel 1) or Alipay (channel
 * 2) and must tick the agreement box first. onCreate loads the goods with the stored token and the
 * market channel, and the same list feeds priceAdapter in the same order. PayManager's callback
 * calls refreshUser on either pay success; refreshUser fetches the user's info again, stores it
 * and closes the screen. PayManager listens to the event bus from onCreate until onDestroy.
 */
package com.zaltabex.module_user.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.bean.Goods
import com.example.lib_common.manager.PayManager
import com.example.lib_common.net.Client
import com.google.gson.Gson
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.adapter.VipDescAdapter2
import com.zaltabex.module_user.adapter.VipPriceAdapter
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/**
 * The VIP screen: the VIP goods from the server, paid through PayManager (WeChat or Alipay). The server decides
 * VIP: after a paid answer the user's info is fetched again and stored.
 */
class OpenVipActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOpenVipBinding
    /**
     * Created lazily with an empty list and filled once the goods load in onCreate.
     */
    private val priceAdapter by lazy { VipPriceAdapter(this, ArrayList()) }
    private var goods: List<Goods> = emptyList()
    /**
     * Starts at 1 (WeChat) without touching the buttons' checked state; only choosePayChannel sets
     * both together.
     */
    private var payChannel = 1
    private val payManager by lazy {
        // Only the two success states lead to refreshUser; every other pay state is ignored here.
        PayManager(this) { state, _ ->
            if (state == PayManager.PayState.WECHAT_PAY_SUCCESS || state == PayManager.PayState.ALI_PAY_SUCCESS) refreshUser()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        binding.rclFunctions.layoutManager = GridLayoutManager(this, 4)
        binding.rclFunctions.adapter = VipDescAdapter2()
        binding.rclGoods.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rclGoods.adapter = priceAdapter
        binding.btnWechatPay.setOnClickListener { choosePayChannel(1) }
        binding.btnAliPay.setOnClickListener { choosePayChannel(2) }
        binding.llCheckView.setOnClickListener { binding.checkView.isSelected = !binding.checkView.isSelected }
        binding.btnPay.setOnClickListener { pay() }
        // Unregistered in onDestroy, so pay results from the event bus reach the callback only
        // while this screen exists.
        payManager.registerEventBus()
        lifecycleScope.launch {
            // Any failure, and a missing data or list, ends as an empty list. Without a signed-in
            // user the token sent is an empty string.
            goods = try {
                val token = UserInfoUtils.getInstance().userInfoEntity?.token ?: ""
                Client.mainService.getGoods(token, BaseApplication.marcketChannel).data?.list ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            if (goods.isEmpty()) toast("网络异常~")
            // The JSON round trip turns each Goods into a GoodsEntity in the same order, so
            // priceAdapter.currentPosition indexes goods directly in pay().
            priceAdapter.refreshData(Gson().fromJson(Gson().toJson(goods), Array<GoodsEntity>::class.java).toList())
        }
    }

    private fun choosePayChannel(channel: Int) {
        payChannel = channel
        binding.btnWechatPay.isChecked = channel == 1
        binding.btnAliPay.isChecked = channel == 2
    }

    private fun pay() {
        // With no goods, or a position outside the list, the tap does nothing and shows nothing.
        val chosen = goods.getOrNull(priceAdapter.currentPosition) ?: return
        if (!binding.checkView.isSelected) {
            toast("请先阅读并同意《会员服务协议》")
            return
        }
        payManager.order(chosen, payChannel)
    }

    private fun refreshUser() {
        val entity = UserInfoUtils.getInstance().userInfoEntity ?: return
        lifecycleScope.launch {
            // The blocking OkHttp call runs on IO; the result comes back to the main thread for
            // storing and finish.
            val info = withContext(Dispatchers.IO) {
                try {
                    val request = Request.Builder().url(AppConfigInfo.BASE_RELEASE_URL + "users/getUserInfo")
                        .addHeader("token", entity.token).build()
                    RetrofitUtils.getOkHttpClient().newCall(request).execute().use {
                        // A null body, non-JSON text or a missing "data" object throws and ends as
                        // null.
                        val data = JSONObject(it.body!!.string()).getJSONObject("data")
                        Gson().fromJson(data.toString(), UserInfoEntity.UserInfoBean::class.java)
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // The stored entity keeps its token and only its userInfo is replaced; the screen
            // closes whether or not the fetch worked.
            if (info != null) UserInfoUtils.getInstance().saveUserInfoToLocal(entity.apply { userInfo = info })
            finish()
        }
    }

    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    override fun onDestroy() {
        payManager.unRegisterEventBus()
        super.onDestroy()
    }
}
