package com.zaltabex.module_host.utils

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The ARouter route table. No annotation processor runs in this build and ARouter's scan of dex files finds
 * nothing, so the routes (with ARouter's own service group) are registered here, before ARouter.init.
 * A screen that isn't in the build is left out: navigating to it reports its missing route.
 */
object AppRoutes {
    private val activities = mapOf(
        "/route/common/MainActivity" to "com.zaltabex.module_host.MainActivity",
        "/usermodule/route/USER_LOGIN" to "com.zaltabex.module_user.activity.login.LoginActivity",
        "/usermodule/route/USER_INFO_ACTIVITY" to "com.zaltabex.module_user.activity.UserInfoActivity",
        "/usermodule/route/USER_OPEN_VIP_ACTIVITY" to "com.zaltabex.module_user.activity.OpenVipActivity",
        "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY" to "com.zaltabex.module_user.activity.PrivacySettingActivity",
    )

    @JvmStatic
    fun register() {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        activities.entries.groupBy { it.key.split("/")[1] }.forEach { (group, routes) ->
            LogisticsCenter.addRouteGroupDynamic(group) { map ->
                routes.forEach {
                    val cls = try { Class.forName(it.value) } catch (e: ClassNotFoundException) { return@forEach }
                    map[it.key] = RouteMeta.build(RouteType.ACTIVITY, cls, it.key, group, null, -1, Int.MIN_VALUE)
                }
            }
        }
    }
}
