/*
 * Uploads local files to an S3-compatible bucket through TransferUtility, cancels transfers and
 * deletes objects. The credentials, client and transfer utility are lazy singletons shared by
 * every call. The two-argument upload builds the object key from the file name, reports the public
 * URL before starting, then forwards completion, progress and errors to the caller's listener. The
 * one-argument upload supplies a listener that registers the file through CloudFileUtil once the
 * transfer completes.
 */
package com.ll.module_baishanyun_ll.upload

import android.util.Log
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.ll.module_baishanyun_ll.listener.UploadListener
import com.ll.module_baishanyun_ll.mimetype.MimeUtils
import com.ll.module_baishanyun_ll.utils.CloudFileUtil
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID

object BSUpload {
    internal  val TAG = BSUpload::class.java.simpleName
    private val aws: BasicAWSCredentials by lazy { BasicAWSCredentials("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY" ) }
    private val configuration: ClientConfiguration by lazy {
        return@lazy ClientConfiguration().apply {
            // Both timeouts are in milliseconds: 1000 * 60 * 60 = 3,600,000, one hour.
            socketTimeout = 1000 * 60 * 60
            connectionTimeout = 1000 * 60 * 60
        }
    }
    internal val s3: AmazonS3Client by lazy {
        val s3Client = AmazonS3Client(aws, Region.getRegion(Regions.CN_NORTH_1), configuration)
        // The endpoint can be overridden with the bs.endpoint system property.
        s3Client.setEndpoint(System.getProperty("bs.endpoint", "ss.bscstorage.com"))
        // Path-style access puts the bucket name in the URL path instead of the host name.
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).disableChunkedEncoding().build())
        return@lazy s3Client
    }

    /**
     * Built on first use with the application context, so it needs BaseApplication to be
     * initialised by then.
     */
    private val util:TransferUtility by lazy { TransferUtility.builder().context(BaseApplication.getApplication()).s3Client(
        s3
    ).build() }
    /**
     * Locale.US forces a '.' separator so the text parses back with toFloat, e.g. 0.12345 gives
     * "0.12".
     */
    internal val format by lazy { DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)) }

    fun upload(file: File) {
        upload(file,object : UploadListener {
            override fun url(url: String, key: String) {
                Log.i(TAG,"file:${file.absoluteFile}, url: $url")
            }

            override fun state(state: TransferState) {
                // The registered name drops the extension while the URL keeps it: "scan.pdf"
                // yields "an-static/ocr-file/scan" and a URL ending in
                // "an-static/ocr-file/scan.pdf".
                if (state == TransferState.COMPLETED) {
                    var file_name = file.name
                    val endIndex = file_name.lastIndexOf(".")
                    // lastIndexOf returns -1 when there is no dot, leaving the name whole.
                    if (endIndex >= 0) {
                        file_name = file_name.substring(0,endIndex)
                    }

                    val key = "an-static/ocr-file/" + file_name

                    val fileKey = "an-static/ocr-file/"+file.name
                    val url = System.getProperty("bs.public.url", "https://ss.bscstorage.com/ijj-static/")+fileKey

                    CloudFileUtil.getInstance().reportFile(
                        key,
                        file.length(),
                        url
                    )
                }
            }

            override fun fail(msg: String) {
                Log.i(TAG,"file:${file.absoluteFile}, msg: $msg")
            }

            override fun load(process: Float) {

            }
        })
    }

    /**
     * Returns the transfer id for cancel, or 0 if starting the upload throws.
     */
    fun upload(file: File, uploadListener: UploadListener): Int {
        return try {
            val path = file.path

            // Only the last path segment is kept, so "/a/b/scan.pdf" becomes
            // "an-static/ocr-file/scan.pdf".
            val strs = path.split("/")
            val key = "an-static/ocr-file/"+strs[strs.size - 1]
            uploadListener.url(System.getProperty("bs.public.url", "https://ss.bscstorage.com/ijj-static/") + key, key)

            // The MIME type is guessed from the text after the last dot, or from the whole name
            // when there is none; the object is made publicly readable.
            util.upload("ijj-static", key, file, ObjectMetadata().apply { contentType = MimeUtils.guessMimeTypeFromExtension(file.name.substringAfterLast(".")) }, CannedAccessControlList.PublicRead, object : TransferListener {

                override fun onStateChanged(id: Int, state: TransferState) {
                    // Only COMPLETED reaches the listener; every other state is dropped.
                    if (state == TransferState.COMPLETED) {
                        uploadListener.state(state)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // The bytesTotal check avoids dividing by zero; 512 of 2048 bytes reports
                    // 0.25.
                    if (bytesTotal > 0) uploadListener.load(format.format(bytesCurrent.toFloat()/bytesTotal).toFloat())
                }

                override fun onError(id: Int, ex: Exception?) {
                    // When ex is null the listener receives the text "null".
                    uploadListener.fail(ex.toString())
                    LogUtils.e(ex?.run {
                        printStackTrace()
                    })
                }
            }).id
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun cancel(id: Int) {
        // 0 is the value upload returns on failure, so it is skipped.
        if (id != 0) {
            util.cancel(id)
        }
    }

    //删除云文件
    suspend fun delete(key: String) {
        // deleteObject blocks, and coroutineScope keeps the caller's dispatcher, so the caller
        // decides which thread does the work.
        coroutineScope {
            s3.deleteObject("ijj-static", key)
        }
    }

    private fun get16code(): String {
        var uuid = UUID.randomUUID().toString()
        uuid = uuid.replace("-", "")
        // Drops the dashes from a random UUID, leaving 32 hex characters, then keeps the 16 at
        // indices 1 through 16.
        uuid = uuid.substring(IntRange(1, 16))
        return uuid
    }
}
