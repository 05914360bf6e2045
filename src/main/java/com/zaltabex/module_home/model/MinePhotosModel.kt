/*
 * Lists the non-empty .jpg files in a local directory, newest first, each wrapped in a
 * MinePhotoBean. It deletes the selected beans from disk and from the caller's list, or deletes a
 * single photo. It shares one photo through a FileProvider content URI and the system chooser.
 * Deleting also drops each removed file's absolute path from a caller-supplied map, so that map
 * stays in step with the list.
 */
package com.zaltabex.module_home.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.module_home.entity.MinePhotoBean
import com.ll.module_baishanyun_ll.bean.CloudFileApiData
import com.ll.module_baishanyun_ll.bean.CloudFileBean
import java.io.File

class MinePhotosModel : BaseViewModel2() {
    val ldaAllPhoto = MutableLiveData<List<CloudFileBean>>()
    private val listAllPhoto: MutableList<CloudFileBean> = ArrayList()

    //获取指定目录下的jpg图片，按修改时间倒序
    suspend fun getFiles(dirPath: String?): MutableList<MinePhotoBean> {

        // A null dirPath makes the File constructor throw NullPointerException, so callers must
        // pass a real path.
        val fileDir = File(dirPath)
        val tempData: MutableList<MinePhotoBean> = mutableListOf()
        if (fileDir.exists()) {
            // The match on ".jpg" is case-sensitive, so a file ending in ".JPG" is skipped, as is
            // any zero-length file.
            val lstFile = fileDir.listFiles { f: File ->
                var isTrue = false
                if (f.exists() && f.length() > 0) {
                    if (f.absolutePath.endsWith(".jpg")) {
                        isTrue = true
                    }
                }
                isTrue
            }
            // listFiles returns null when the path is not a directory or cannot be read; the
            // result is then an empty list.
            if (lstFile != null) {
                for (file in lstFile) {
                    tempData.add(MinePhotoBean(file))
                }
            }
        }
        if (tempData.size > 1) {
            // Largest lastModified comes first: files stamped 3000, 1000 and 2000 end up in the
            // order 3000, 2000, 1000.
            tempData.sortByDescending { it.file.lastModified() }
        }
        return tempData
    }

    //删除选中的文件
    suspend fun delete(list: MutableList<MinePhotoBean>, map2Del: HashMap<String, MinePhotoBean>) {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from the list inside a for loop would raise.
        val iterator: MutableIterator<MinePhotoBean> = list.iterator()
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (temp.select) {
                //如果有需要删除的迁移走
                if (!map2Del.isEmpty()) {
                    // The map is keyed by absolute path, so a bean is found in it only when its
                    // file's absolute path matches exactly.
                    map2Del.remove(temp.file.absolutePath)
                }
                //删除图片
                temp.file.delete()
                iterator.remove()
            }
        }
    }
    suspend fun deletePhoto(minePhotoBean: MinePhotoBean):Boolean {
        // Returns false when the file is already gone or cannot be deleted.
        return minePhotoBean.file.delete()
    }

    suspend fun getAllPhoto(): CloudFileApiData? {
        return null
    }
    fun getCloudFile() {
    }

    //分享单个图片
    fun sharePhotos(context: Context,minePhotoBean: MinePhotoBean) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"

        val imageUris = ArrayList<Uri>()

        // The authority must match a provider declared in the manifest; getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",  // 需在 Manifest 中配置
            minePhotoBean.file
        )
        share.putExtra(
            Intent.EXTRA_STREAM,
            uri
        )
        // NEW_TASK lets startActivity work when the context is not an Activity; because this
        // assigns flags outright, the read grant must be added after it or it would be wiped.
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        //添加读取权限
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context.startActivity(Intent.createChooser(share, "分享文件"))

    }
}
