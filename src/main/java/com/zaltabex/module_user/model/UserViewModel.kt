package com.zaltabex.module_user.model

import com.zaltabex.module_home.activity.MySaveActivity
import com.zaltabex.module_home.activity.getTimesGood
import com.zaltabex.module_home.activity.parepay

/**
 * The user's goods and pre-order loads of MySaveActivity: each hands on to the activity's extension.
 */
class UserViewModel {
    suspend fun timesGoodLoad(token: String, channel: Int, act: MySaveActivity) = act.getTimesGood(token, channel)

    suspend fun parepayLoad(token: String, channel: Int, act: MySaveActivity) = act.parepay(token, channel)
}
