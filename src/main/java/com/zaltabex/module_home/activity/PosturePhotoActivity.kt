/*
 * Shows four posture images. Tapping one opens DescActivity with the string "XingXiangZhao" and a
 * Card taken from DataProvider.getListPosture(). The guide image opens SkillActivity. The view
 * model and binding come from the two create methods that BaseViewModelActivity2 calls.
 */
package com.zaltabex.module_home.activity

import android.content.Context
import android.content.Intent
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.ActivityPostureIdphotoBinding
import com.alvirix.module_zjz.data.DataProvider
import com.gyf.immersionbar.ImmersionBar

class PosturePhotoActivity : BaseViewModelActivity2<BaseViewModel2, ActivityPostureIdphotoBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PosturePhotoActivity::class.java))
        }
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityPostureIdphotoBinding {
        return ActivityPostureIdphotoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivGuide.setOnClickListener {
            startActivity(Intent(this@PosturePhotoActivity, SkillActivity::class.java))
        }
        // iv1 and iv2 use the list in swapped order (index 1, then 0), while iv3 and iv4 use 2 and
        // 3. The list must hold at least four cards, or the tap throws IndexOutOfBoundsException.
        // Each tap fetches the list anew.
        binding.iv1.setOnClickListener {
            val card: Card = DataProvider.getListPosture()[1]
            DescActivity.start(this@PosturePhotoActivity, "XingXiangZhao", card)
        }
        binding.iv2.setOnClickListener {
            val card: Card = DataProvider.getListPosture()[0]
            DescActivity.start(this@PosturePhotoActivity, "XingXiangZhao", card)
        }
        binding.iv3.setOnClickListener {
            val card: Card = DataProvider.getListPosture()[2]
            DescActivity.start(this@PosturePhotoActivity, "XingXiangZhao", card)
        }
        binding.iv4.setOnClickListener {
            val card: Card = DataProvider.getListPosture()[3]
            DescActivity.start(this@PosturePhotoActivity, "XingXiangZhao", card)
        }
    }
}
