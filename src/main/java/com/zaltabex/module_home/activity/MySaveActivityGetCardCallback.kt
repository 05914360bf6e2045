/*
 * Adapts PiCupClient's callback to the RxJava emitter created in MySaveActivity.getCard. A result
 * whose code is 0 goes to onNext. A null or non-zero code becomes onError with the text from
 * getErrMsg, where null is passed as -1, and onFail becomes onError with the given message.
 */
package com.zaltabex.module_home.activity

import android.util.Log

import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.picup.PiCupClient

import io.reactivex.ObservableEmitter

internal class MySaveActivityGetCardCallback(
    private val subscriber: ObservableEmitter<IdPhotoResult>
) : PiCupClient.Callback {
    override fun onResult(idPhotoResult: IdPhotoResult) {
        println(idPhotoResult)
        if (idPhotoResult.code == null || idPhotoResult.code != 0) { //出错返回error
            subscriber.onError(
                Exception(
                    PiCupClient.getInstance().getErrMsg(idPhotoResult.code ?: -1)
                )
            )
        } else {
            subscriber.onNext(idPhotoResult)
        }
    }

    override fun onFail(msg: String) {
        subscriber.onError(java.lang.Exception(msg))
        Log.e("error", msg)
    }
}
