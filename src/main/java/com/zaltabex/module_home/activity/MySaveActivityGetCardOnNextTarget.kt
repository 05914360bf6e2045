/*
 * Glide target used by MySaveActivity.getCard; it hands the loaded bitmap to setBmGaoqing, which
 * the save paths check before saving bmGaoqing.
 */
package com.zaltabex.module_home.activity

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class MySaveActivityGetCardOnNextTarget(
    private val activity: MySaveActivity
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.setBmGaoqing(resource)
    }
}
