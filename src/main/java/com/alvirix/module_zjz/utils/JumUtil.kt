/*
 * Opens the system document picker at the PassportPhoto folder under the shared Pictures
 * directory, either at its root or at one order's subfolder. Both methods build an
 * external-storage document Uri and pass it as the initial-location extra. Launch failures are
 * caught and only printed.
 */
package com.alvirix.module_zjz.utils

import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.fragment.app.FragmentActivity

object JumUtil {
    fun goFolderFree(activity:FragmentActivity){
        try {
            // Here %2f is the percent-encoded slash, so the whole relative path stays a single
            // document id after "primary:".
            val path: String =
                Environment.DIRECTORY_PICTURES + "%2f" + "PassportPhoto" + "%2f"
            val uri =
                Uri.parse("content://com.android.externalstorage.documents/document/primary:$path")
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setDataAndType(uri, "*/*")
            // 关键点：把Uri放入intent，作为参数传递进去
            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            // 可能有些手机无法打开，可能是路径限制，建议使用自己的目录
            e.printStackTrace()
        }
    }


    fun goFolder(activity:FragmentActivity,orderNo:String){
        val path: String =
            Environment.DIRECTORY_PICTURES + "%2f" + "PassportPhoto" + "%2f" + orderNo + "%2f"
        val uri =
            Uri.parse("content://com.android.externalstorage.documents/document/primary:$path")
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
            // This picker is started for a result with request code 1, so the chosen item comes
            // back through the activity's onActivityResult.
            activity.startActivityForResult(intent, 1)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
