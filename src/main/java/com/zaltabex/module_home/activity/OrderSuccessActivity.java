/*
 * Shows a finished ID-photo order and lets the user have its photo zip mailed. onCreate reads the
 * order extras, fills the views, loads two preview images and starts doDownload, whose background
 * callback saves the order JSON, reads it through ReadFile and parses it in Json. Json stores
 * title and guige, then posts messages to mHandler, which sets the text on the main thread. Every
 * remote file is named from one base URL plus the order number bianhao. The send button opens the
 * email dialog and then calls doDownloadzip, which mails the zip and moves on to
 * MakeSuccessActivity.
 */
package com.zaltabex.module_home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zaltabex.module_home.databinding.ActivityOrderSuccessBinding;
import com.zaltabex.module_home.email.SendMailUtil;
import com.zaltabex.module_home.utils.SendDialog;
import com.zaltabex.module_home.utils.SendDialogClickListener;
import com.alvirix.module_zjz.view.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderSuccessActivity extends AppCompatActivity {
    private ActivityOrderSuccessBinding binding;
    private LoadingDialog lodingDialog;  //加载显示控件
    private String title;
    private String guige;
    private int type;
    private String onepath;
    private String paipath;
    private String jsonpath;
    private String zippath;
    /**
     * Order number from the intent; every remote file name is built from it, e.g. bianhao 123
     * gives com.syzw.zjz_123.json, _1.jpg, _2.jpg and .zip under the same base URL.
     */
    private String bianhao;
    private String times;
    private String price;
    private String good_name;

    /**
     * Created as a field on the main thread, so handleMessage runs there; Json posts to it from
     * the OkHttp callback thread because views may only be changed on the main thread. The message
     * what is the JSON array index: 0 shows title, 1 shows guige, and any other index changes
     * nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                binding.title.setText(title);
            } else if (msg.what == 1) {
                binding.guige.setText(guige);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderSuccessBinding.inflate(getLayoutInflater());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); //防止截屏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(binding.getRoot());

        // Extras from the launching screen; good_name is compared with equals below, so that extra
        // must be set.
        bianhao = getIntent().getStringExtra("bianhao");
        times = getIntent().getStringExtra("times");
        price = getIntent().getStringExtra("price");
        good_name = getIntent().getStringExtra("good_name");

        binding.tvprice.setText("￥" + price);
        binding.heji.setText("￥" + price);
        // The six-background section is visible only for the 保存6种背景 product; any other name hides
        // it.
        if (good_name.equals("保存6种背景")) {
            binding.sixLinear.setVisibility(View.VISIBLE);
        } else {
            binding.sixLinear.setVisibility(View.GONE);
        }
        binding.time.setText(times + "");

        // The base comes from the bs.public.url system property, falling back to the built-in
        // default. skipMemoryCache(true) keeps Glide from using its in-memory copy; image _1 fills
        // ivOne and _2 fills ivPai.
        Glide.with(this).load(System.getProperty("bs.public.url", "https://ss.bscstorage.com/ijj-static/") + "an-static/ocr-file/com.syzw.zjz" + "_" + bianhao + "_1.jpg").skipMemoryCache(true).into(binding.ivOne);
        Glide.with(this).load(System.getProperty("bs.public.url", "https://ss.bscstorage.com/ijj-static/") + "an-static/ocr-file/com.syzw.zjz" + "_" + bianhao + "_2.jpg").skipMemoryCache(true).into(binding.ivPai);

        binding.bianhao.setText(bianhao);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //领取证件照，跳转到发送邮箱界面
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog passes the entered email to sureClick. The wait dialog is shown first,
                // and the download's callbacks hide it after mailing or on a failure.
                SendDialog.getInstance(OrderSuccessActivity.this, 0, new SendDialogClickListener() {
                    @Override
                    public void sureClick(String email) {
                        showWaitDialog();
                        doDownloadzip(email);
                    }
                });
            }
        });

        binding.copyDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty order number puts nothing on the clipboard; only a non-empty number is
                // copied.
                if (binding.bianhao.getText().toString().equals("")) {
                    ToastUtils.showShort("粘贴板不为空");
                } else {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("simple text", binding.bianhao.getText().toString()); // 创建一个新的文本clip对象
                    cm.setPrimaryClip(mClipData); // 把clip对象放在剪贴板中
                    ToastUtils.showShort("复制成功");
                }

            }
        });


        // Runs after binding is set up, because its callback ends in Json posting to mHandler,
        // which writes into binding.
        doDownload();

    }

    /**
     * 下载订单的json文件并读取
     */
    public void doDownload() {
        OkHttpClient client = new OkHttpClient();
        // Fetches <base>an-static/ocr-file/com.syzw.zjz_<bianhao>.json asynchronously; the body is
        // saved under a new millisecond-stamped name on each call, so copies from earlier calls
        // remain in the app's external pictures directory.
        Request request = new Request.Builder().get().url(System.getProperty("bs.public.url", "https://ss.bscstorage.com/ijj-static/") + "an-static/ocr-file/com.syzw.zjz" + "_" + bianhao + ".json").build();//得到下载内容的request对象
        Call call = client.newCall(request);
        call.enqueue(new Callback() {//异步方式加到请求队列
            @Override
            public void onFailure(Call call, IOException e) {//请求失败时回调方法
                // A failed fetch is only logged; the title and spec views are then left unchanged.
                Log.e("onFailure: ", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {//请求成功时回调方法，只能回调到子线程
                Log.e("onResponse: ", "ennnnnn");

                //注意此处这个body()现在就别再用string()方法了，要用byteStream()
                InputStream is = response.body().byteStream();
                //这个File将是下载下来的文件对象
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".json");
                // Copies in 128-byte chunks; read returns -1 at end of stream, and the finally
                // block closes both streams even if a write throws.
                byte[] buf = new byte[128];
                int len = 0;
                //以流的方式读取服务器响应的response
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    while ((len = is.read(buf)) != -1) {
                        //持续写入硬盘
                        fos.write(buf, 0, len);
                    }
                    //刷新
                    fos.flush();
                } finally {
                    fos.close();
                    is.close();
                }
                // Parsing runs on this callback thread; Json hands the view updates to mHandler.
                ReadFile(file);
            }
        });
    }


    /**
     * 下载证件照压缩包并发送到邮箱
     */
    public void doDownloadzip(String email) {
        // The zip is saved under a fixed name built from bianhao, so a repeat for the same order
        // overwrites the earlier file. On failure nothing is mailed and "下载失败" is shown.
        OkHttpClient client = new OkHttpClient();
        // Same base and name as the JSON, with the .zip suffix.
        Request request = new Request.Builder().get().url(System.getProperty("bs.public.url", "https://ss.bscstorage.com/ijj-static/") + "an-static/ocr-file/com.syzw.zjz" + "_" + bianhao + ".zip").build();//得到下载内容的request对象
        Call call = client.newCall(request);
        call.enqueue(new Callback() {//异步方式加到请求队列
            @Override
            public void onFailure(Call call, IOException e) {//请求失败时回调方法
                Log.e("onFailure: ", String.valueOf(e.getMessage()));
                e.printStackTrace();
                ToastUtils.showShort("下载失败");
                hideWaitDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {//请求成功时回调方法，只能回调到子线程
                Log.e("onResponse: ", "ennnnnn");
                // An error status carries no zip, so it fails like a lost connection.
                if (!response.isSuccessful()) {
                    // The body is never read on this path, so closing the response releases the
                    // connection.
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }

                //注意此处这个body()现在就别再用string()方法了，要用byteStream()
                InputStream is = response.body().byteStream();
                //这个File将是下载下来的压缩包对象
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "com.syzw.zjz" + "_" + bianhao + ".zip");
                byte[] buf = new byte[128];
                int len = 0;
                //以流的方式读取服务器响应的response
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    while ((len = is.read(buf)) != -1) {
                        //持续写入硬盘
                        fos.write(buf, 0, len);
                    }
                    //刷新
                    fos.flush();
                } catch (IOException e) {
                    // A copy error goes through the same toast and dialog hide as a network
                    // failure; the finally block still closes both streams before the return.
                    onFailure(call, e);
                    return;
                } finally {
                    fos.close();
                    is.close();
                }
                zippath = file.getPath();
                // Mailed from this background thread with subject 证件照 and a fixed body, attaching
                // the saved zip.
                SendMailUtil.send(new File(zippath), "证件照", "您的证件照已发送您的邮箱.", email);
                ToastUtils.showShort("邮件已发送！");
                hideWaitDialog();
                // After mailing, the screen moves on to MakeSuccessActivity and finishes, so Back
                // does not return to this order.
                Intent intent = new Intent(OrderSuccessActivity.this, MakeSuccessActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * 读取json文件显示在控件上
     *
     * @param file
     */


    public void ReadFile(File file) {
        try {
            FileInputStream stream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(stream, "utf-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String readString = "";

            StringBuffer sb = new StringBuffer();
            // Lines are joined without their line breaks; for JSON these are only whitespace
            // between tokens, so parsing is unaffected.
            while ((readString = reader.readLine()) != null) {
                sb.append(readString);
            }
            String s = sb.toString();
            Log.e("String :      ", s);
            reader.close();

            // Any read error is printed and Json is not called, leaving the views unchanged.
            Json(s);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析json
     *
     * @param jsonStr json文件中的字符串数据
     */
    public void Json(String jsonStr) {

        try {
            // The text must be a top-level array whose elements each carry a name; by position,
            // element 0 gives title, element 1 gives guige and element 4 gives price, e.g. a
            // five-element array sets all three. getString also converts non-string name values to
            // text.
            JSONArray array = new JSONArray(jsonStr);
            if (jsonStr != null && jsonStr.startsWith("\uFEFF")) {
                jsonStr = jsonStr.substring(1);
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String name = object.getString("name");
                if (i == 0) {  //证件名称
                    title = name;
                } else if (i == 1) {  //规格名称
                    guige = name;
                } else if (i == 4) {  //证件价格
                    // price changes only in the field; no message index updates the price views.
                    price = name;
                }
                // One message per element with what = i; mHandler acts only on 0 and 1.
                Message msg = mHandler.obtainMessage(i);
                mHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            // A parse error stops the loop, but messages already sent still update the views.
            e.printStackTrace();
        }

    }

    /**
     * Does nothing if the dialog was never created or is already closed, so both the failure and
     * success paths can call it.
     */
    protected void hideWaitDialog() {
        if (lodingDialog != null && lodingDialog.isShowing())
            lodingDialog.dismiss();
    }


    /**
     * Creates the dialog once and reuses it; calling again while it shows opens no second one.
     */
    protected void showWaitDialog() {
        if (lodingDialog == null)
            lodingDialog = new LoadingDialog(this);
        if (!lodingDialog.isShowing())
            lodingDialog.show();
    }

    /**
     * 将时间戳转换为时间
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Expects seconds since the epoch as a decimal string and scales to milliseconds: "60"
        // becomes 60000 ms, one minute after the epoch, formatted in the device's default time
        // zone. A non-numeric string throws NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }
}
