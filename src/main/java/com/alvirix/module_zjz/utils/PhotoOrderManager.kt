/*
 * Keeps photo orders as JSON text files, one folder per order under the base photo folder, and
 * reads, rewrites and deletes them. createOrderDir sets the current order folder that the cover
 * lookups and generateOrder then use, so it must run before them for a given order. getOrders and
 * deleteOrder scan or change the base folder inside flows that run on the IO dispatcher.
 * updateOrder finds an order's folder by its orderNo and also copies it to the album once the
 * order is paid.
 */
package com.alvirix.module_zjz.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.example.lib_common.util.PhotoSaveUtil
import com.alvirix.module_zjz.data.LocalOrderBean
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PhotoOrderManager private constructor() : CoroutineScope by MainScope() {

    companion object {

        private const val photoOrderFileName = "order.txt"
        private const val postureOrderFileName = "posture_order.txt"

        /**
         * The lazy delegate is synchronized by default, so concurrent first calls still build one
         * instance.
         */
        val instance: PhotoOrderManager by lazy { PhotoOrderManager() }
        /**
         * Gives Java callers a static accessor under the name instanceOf.
         */
        @JvmStatic @JvmName("instanceOf") fun getInstance() = instance
    }

    // Read each time: the base folder appears only with the first order, so a cached null would hide every later order.
    val photoBaseDir get() = PhotoSaveUtil.getPhotoBaseDir()

    private var curOrderDir: File? = null

    var curOrderBean: LocalOrderBean? = null
    /**
     * The JVM name differs because the property's own setter already takes the name
     * setCurOrderBean.
     */
    @JvmName("putCurOrderBean") fun setCurOrderBean(bean: LocalOrderBean?) { curOrderBean = bean }
    /**
     * Recomputed on each read, so every access lists the current folder again.
     */
    val orderPhotoCover: Pair<String, String> @JvmName("orderPhotoCover") get() = getOrderPhotoCover()

    fun createOrderDir(folderName: String): File {
        // Stored so that later cover lookups and order writes go into this folder.
        curOrderDir = PhotoSaveUtil.createDir(folderName)
        return curOrderDir!!
    }

    fun getOrderPhotoCover(): Pair<String, String> {
        var photo = ""
        var arrange = ""
        curOrderDir?.listFiles()?.forEach {
            // Once both covers are found, the remaining files are skipped.
            if (photo.isNotBlank() && arrange.isNotBlank()) return@forEach

            // With the six-character prefix, "photo_a.jpg" matches because it ends in "_" and
            // "photo1.jpg" matches because it ends in "1", but "photo2.jpg" does not.
            val photoPrefix = it.name.substring(0, 6)
            if (photo.isBlank()
                && (it.name.startsWith("photo") && (photoPrefix.endsWith("_") || photoPrefix.endsWith("1")))) {
                photo = UriUtils.file2Uri(it).toString()
            }
            // Same rule with eight characters: "arrange_" and "arrange1" match.
            val arrangePrefix = it.name.substring(0, 8)
            if (arrange.isBlank()
                && (it.name.startsWith("arrange") && (arrangePrefix.endsWith("_") || arrangePrefix.endsWith("1")))) {
                arrange = UriUtils.file2Uri(it).toString()
            }
        }
        LogUtils.d("订单展示照：\n photoUri=$photo \n arrangeUri=$arrange")
        return Pair(photo, arrange)
    }

    /**
     * 获取姿态调整图的封面
     */
    fun getOrderPostureCover(): String {
        var photo = ""

        curOrderDir?.listFiles()?.forEach {
            // The first file whose name starts with "posture" wins, in listing order.
            if (photo.isNotBlank()) return@forEach

            if (photo.isBlank()
                && it.name.startsWith("posture")) {
                photo = UriUtils.file2Uri(it).toString()
            }
        }
        return photo
    }

    fun generateOrder(localOrderBean: LocalOrderBean, isPosture: Boolean = false): File? {
        try {
            // Set before writing, so it changes even if the write below fails.
            curOrderBean = localOrderBean

            val orderContent = GsonUtils.toJson(localOrderBean)
            val orderFile = if (!isPosture) File(curOrderDir, photoOrderFileName)
                            else File(curOrderDir, postureOrderFileName)
            if (!orderFile.exists()) orderFile.createNewFile()
            // Opened with append off, so any earlier content of the order file is replaced.
            FileWriter(orderFile, false).apply {
                write(orderContent)
                flush()
                close()
            }

            return orderFile
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtils.d("生成订单异常：${e.message}")
        }

        // Reached only after an exception, so null means nothing was written.
        return null
    }

    suspend fun getOrders(isPosture: Boolean = false, isAll: Boolean = false): Flow<List<LocalOrderBean>> {
        return flow<List<LocalOrderBean>> {

            val orders = mutableListOf<LocalOrderBean>()
            val files = photoBaseDir?.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    // Only files one level down, inside each order folder, are read. Plain files
                    // in the base folder return null here and are skipped.
                    file.listFiles()?.forEach {
                        // isAll reads both kinds of order file. Otherwise isPosture picks one
                        // kind. Every other file gives an empty string.
                        val orderContent = if (isAll) {
                            if (it.name == photoOrderFileName || it.name == postureOrderFileName) readFile(it)
                            else ""
                        } else {
                            if (isPosture) {
                                if (it.name == postureOrderFileName) readFile(it)
                                else ""
                            } else {
                                if (it.name == photoOrderFileName) readFile(it)
                                else ""
                            }
                        }

                        // Only non-null parse results are kept, so non-order files add nothing.
                        GsonUtils.fromJson(orderContent, LocalOrderBean::class.java)?.let { order ->
                            orders.add(order)
                        }
                    }
                }

                // Sorted newest first by orderTimeStamp. An empty or missing base folder emits an
                // empty list.
                orders.sortByDescending { it.orderTimeStamp }
            }

            emit(orders)
        }.flowOn(Dispatchers.IO)
    }

    fun deleteOrder(orderNo: String): Flow<Boolean> {
        return flow<Boolean> {

            var isSuccess = false
            val orderDir = File(photoBaseDir, orderNo)
            if (orderDir.exists()) {
                if (orderDir.isDirectory) {
                    // Only direct children are removed. A child folder that is not empty fails to
                    // delete, and then the folder delete below returns false.
                    orderDir.listFiles()?.let {
                        for (file in it) {
                            file.delete()
                        }
                    }
                }
                isSuccess = orderDir.delete()
            }
            LogUtils.d("删除订单：orderNo=$orderNo, $isSuccess")
            emit(isSuccess)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Runs on the caller's dispatcher, since it does not switch context.
     */
    suspend fun updateOrder(order: LocalOrderBean) {
        val orderDir = File(photoBaseDir, order.orderNo)
        // If both order files exist, the one rewritten depends on the listing order.
        val orderFile = orderDir.listFiles()?.filter {
            it.name == photoOrderFileName || it.name == postureOrderFileName
        }?.firstOrNull()
        orderFile?.let {
            try {
                val orderContent = GsonUtils.toJson(order)
                FileWriter(it, false).apply {
                    write(orderContent)
                    flush()
                    close()
                }
            } catch (e: Throwable) {
                LogUtils.d("更新订单文件异常：${e.message}")
            }
        }

        // The album copy runs even when no order file was found or the write failed.
        if (order.paySuccess) {
            PhotoSaveUtil.copyToAlbum(orderDir.absolutePath, true)
        }
    }

    private fun readFile(file: File): String {
        var content = StringBuilder()
        try {
            val fileInputStream = FileInputStream(file)
            fileInputStream.use {
                val reader = BufferedReader(InputStreamReader(fileInputStream))
                var line = reader.readLine()
                while (line != null) {
                    // Lines are joined with no separator, which is enough for single-value JSON.
                    content.append(line)
                    line = reader.readLine()
                }
                fileInputStream.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtils.d("读取订单文件异常：${e.message}")
        }
        // After a read error it returns whatever was read before it, possibly empty.
        return content.toString()
    }

}
