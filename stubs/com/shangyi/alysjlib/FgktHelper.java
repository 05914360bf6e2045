// Stand-in for the maker's Aliyun segmentation helper: runs SegmentBody (Advance) on the given
// client with the file on a background thread and reports the response body as JSON; callbacks on the main thread.
package com.shangyi.alysjlib;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.aliyun.imageseg20191230.Client;
import com.aliyun.imageseg20191230.models.SegmentBodyAdvanceRequest;
import com.aliyun.teautil.models.RuntimeOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FgktHelper {

    public static void rtfg2(Client client, File file, AlysjCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        new Thread(() -> {
            try (InputStream in = new FileInputStream(file)) {
                SegmentBodyAdvanceRequest request = new SegmentBodyAdvanceRequest();
                request.imageURLObject = in;
                String json = JSON.toJSONString(client.segmentBodyAdvance(request, new RuntimeOptions().setHttpProxy(System.getProperty("aliyun.proxy"))).body);
                main.post(() -> callback.onSucceed(json));
            } catch (Exception e) {
                main.post(() -> callback.onFailed(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
