/*
 * Shows the logged-in user's orders, each paired with a name taken from a per-order JSON file. One
 * request fetches up to 1000 orders. Then one download per order number saves a file in the app's
 * external pictures folder, reads it back and parses it in Json. Network callbacks run on OkHttp
 * threads, so results go to mHandler, which runs on the main thread. Its codes 1, 2 and 3 build
 * the list, switch between the empty view and the list, and hide the loading dialog. Json counts
 * processed files and builds the list once that count reaches total.
 */
package com.zaltabex.module_home.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.viewmodel.OrderModel
import com.zaltabex.module_home.adapter.PhotosAdapter
import com.zaltabex.module_home.databinding.ActivityPhotosBinding
import com.zaltabex.module_home.model.Product
import com.google.gson.Gson
import com.alvirix.module_zjz.view.LoadingDialog
import com.gyf.immersionbar.ImmersionBar
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray

class PhotosActivity : AppCompatActivity() {
    private var binding: ActivityPhotosBinding? = null

    var list: MutableList<Product> = ArrayList()
    /**
     * Order numbers in server order; index i here matches the download index i and the adapter
     * position of the same order.
     */
    var order: ArrayList<String> = ArrayList<String>()
    /**
     * Filled by Json as downloads finish in any order, keyed by the order's index rather than by
     * arrival.
     */
    var names = HashMap<Int, String>()
    var nums = 0

    // Number of order files processed so far
    var processedFiles = 0
    /**
     * Order count reported by the server; null until the order response arrives, then compared
     * with processedFiles to detect the last file.
     */
    var total: Int? = null

    private var lodingDialog: LoadingDialog? = null
    var orderModel: OrderModel? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityPhotosBinding.inflate(layoutInflater)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setContentView(binding!!.root)
        showWaitDialog()
        binding!!.ivBack.setOnClickListener { finish() }
        // Logged-out users get the empty view at once and no request is made.
        if (UserInfoUtils.getInstance().isLogin()) {
            loadOrders()
        } else {
            hideWaitDialog()
            binding!!.relaCg.visibility = View.VISIBLE
            binding!!.recyleCg.visibility = View.GONE
        }
    }

    /**
     * The dialog is created once and reused, so repeated calls never stack dialogs.
     */
    protected fun showWaitDialog() {
        if (lodingDialog == null) {
            lodingDialog = LoadingDialog(this)
        }
        if (!lodingDialog!!.isShowing) {
            lodingDialog!!.show()
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already dismissed.
     */
    protected fun hideWaitDialog() {
        if (lodingDialog != null) {
            if (lodingDialog!!.isShowing) {
                lodingDialog!!.dismiss()
            }
        }
    }

    /**
     * Requests page 1 with page_size 1000, authenticated by the stored token sent as a header.
     */
    fun loadOrders() {
        val token = UserInfoUtils.getInstance().userInfoEntity.token
        val mOkHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(AppConfigInfo.BASE_RELEASE_URL + "times/getOrder?page=1&page_size=1000").get()
            .addHeader("token", token)
            .build()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(
                call: Call,
                response: okhttp3.Response
            ) {
                // response.body.string() consumes the body, so it can be read only this once.
                orderModel = Gson().fromJson(response.body!!.string(), OrderModel::class.java)
                // A refused request (e.g. an expired login, code 401) carries no data.
                if (orderModel!!.data == null) return hideWaitDialog()
                total = orderModel!!.data.total

                // All order numbers are stored before any download starts, so order[i] exists by
                // the time Json builds the list.
                for (i in orderModel!!.data.data_list.indices) {
                    order.add(orderModel!!.data.data_list[i].getOrder_no())
                }
                for (i in orderModel!!.data.data_list.indices) {
                    // One JSON file per order number. Each download, failed or not, ends in Json
                    // under the order's index, which advances the counter.
                    doDownload(System.getProperty("bs.public.url", "https://ss.bscstorage.com/ijj-static/") + "an-static/ocr-file/com.syzw.zjz_" + orderModel!!.data.data_list[i].getOrder_no() + ".json", i)
                }
                // Message 2 goes out once every download is queued, not once they finish; it only
                // picks a view from total.
                val message = mHandler.obtainMessage(2)
                mHandler.sendMessage(message)
            }

            override fun onFailure(call: Call, e: IOException) {
                // On a network failure only the dialog is hidden; both views keep their layout
                // state.
                hideWaitDialog()
            }
        })
    }

    /**
     * Builds a new client per call; i is the order's index in data_list and travels through
     * ReadFile to Json.
     */
    fun doDownload(url: String?, i: Int) {
        val mOkHttpClient = OkHttpClient()
        mOkHttpClient.newCall(
            Request.Builder()
                .get().url(url!!).build()
        )
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e("onFailure: ", e.message.toString())
                    e.printStackTrace()
                    Json(null, i)
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    Log.e("onResponse: ", "ennnnnn")
                    val `is` = response.body!!.byteStream()
                    // The name joins the current millisecond count and the index, e.g.
                    // <millis>_3.json for order 3, so parallel downloads write separate files.
                    val file = File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        System.currentTimeMillis().toString() + "_" + i + ".json"
                    )
                    // The body is copied in 128-byte chunks until read returns -1 at end of
                    // stream.
                    val buf = ByteArray(128)
                    var len: Int
                    val fos = FileOutputStream(file)
                    try {
                        while (`is`.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                        }
                        fos.flush()
                    } catch (e: IOException) {
                        // A download cut off in the body counts as failed, like onFailure.
                        e.printStackTrace()
                        return Json(null, i)
                    } finally {
                        fos.close()
                        `is`.close()
                    }
                    // Runs only after both streams are closed in finally, so the file is complete
                    // when read.
                    ReadFile(file, i)
                }
            })
    }

    /**
     * Lines are appended without separators, so line breaks in the file are dropped before
     * parsing. An exception here is only printed and Json is not called.
     */
    fun ReadFile(files: File, i: Int) {
        val jsonStr: String
        try {
            val fis = FileInputStream(files)
            val isr = InputStreamReader(fis, "utf-8")
            val br = BufferedReader(isr)
            var line: String? = ""
            val sb = StringBuilder()
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }
            Log.e("String :      ", sb.toString())
            br.close()
            jsonStr = sb.toString()
            Json(jsonStr, i)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Synchronized because download callbacks can call it at the same time from different OkHttp
     * threads, and all of them update processedFiles, names and list. The counter rises before
     * parsing, so a file that fails to parse still counts toward total.
     */
    @Synchronized
    fun Json(json: String?, i: Int) {
        try {
            processedFiles = processedFiles + 1
            // Expects a JSON array whose first element is an object; any parse error ends in the
            // catch below.
            val oj = JSONArray(stripBom(json)).getJSONObject(0)
            // The value is discarded, but getString throws when "id" is missing, so such a file
            // counts as failed.
            oj.getString("id")
            val name = oj.getString("name")
            names[i] = name
        } catch (e: Exception) {
            e.printStackTrace()
            // Code 3 hides the dialog on a failure, while the remaining files still count toward
            // total.
            val message = mHandler.obtainMessage(3)
            mHandler.sendMessage(message)
        }
        // Example: total 3, files 0 and 2 parse and file 1 fails; the third call to finish sees
        // processedFiles == 3 and builds [name0/order0, ""/order1, name2/order2].
        if (processedFiles == total) {
            // Clearing first keeps a rebuild from appending duplicates.
            list.clear()
            // Product i pairs the name of order i (blank when its file failed) with order[i].
            for (i in 0 until order.size) {
                list.add(Product(names[i] ?: "", order[i]))
            }
            val message = mHandler.obtainMessage(1)
            mHandler.sendMessage(message)
        }
    }

    // Strips a leading byte order mark
    fun stripBom(str_json: String?): String? {
        var str_json = str_json
        if (str_json != null && str_json.startsWith("\ufeff")) {
            str_json = str_json.substring(1)
        }
        return str_json
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, the
     * main thread, so views may be touched in handleMessage.
     */
    private val mHandler: Handler = object : Handler() {
        public override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                hideWaitDialog()
                val adapter = PhotosAdapter(this@PhotosActivity, list)
                binding!!.recyleCg.layoutManager = LinearLayoutManager(this@PhotosActivity)
                binding!!.recyleCg.adapter = adapter
                // position indexes data_list directly, which holds because list was built in
                // data_list's order.
                adapter.setOnItemClickListener { _, position ->
                    startActivity(
                        Intent(
                            this@PhotosActivity, OrderSuccessActivity::class.java
                        ).putExtra(
                            "bianhao",
                            orderModel!!.data.data_list[position].getOrder_no()
                        ).putExtra("times", orderModel!!.data.data_list[position].getPay_time())
                            .putExtra(
                                "price", orderModel!!.data.data_list[position].getGoods_price()
                                    .toString()
                            )
                            .putExtra(
                                "good_name",
                                orderModel!!.data.data_list[position].getGoods_name()
                            )
                    )
                }
            } else if (msg.what == 2) {
                // With total 0 no download was queued and code 1 never arrives, so this branch
                // hides the dialog itself. Otherwise the dialog stays up until code 1 or 3.
                if (total == 0) {
                    hideWaitDialog()
                    binding!!.relaCg.visibility = View.VISIBLE
                    binding!!.recyleCg.visibility = View.GONE
                } else {
                    binding!!.relaCg.visibility = View.GONE
                    binding!!.recyleCg.visibility = View.VISIBLE
                }
            } else if (msg.what == 3) {
                hideWaitDialog()
            }
        }
    }
}
