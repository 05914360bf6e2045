package com.zaltabex.module_host.utils

import androidx.lifecycle.ViewModel
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.module_host.LauncherActivity

class LauncherViewModel : ViewModel() {
    /** Reads the switch keys the start tasks go by: they ship with the app (SwitchKeyUtils' asset). */
    fun getSwitchKey(activity: LauncherActivity) {
        SwitchKeyUtils.getConfig()
    }
}
