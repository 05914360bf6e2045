/*
 * Uploads a photo to a remote ID photo service and hands the parsed reply back through a callback.
 * postIdPhoto rewrites a rotated image into an upright cache copy, compresses it, Base64-encodes
 * the result into the caller's IdPhotoParameter and passes that to post. post sends it as JSON
 * with the API key header and parses the reply into IdPhotoResult. One shared instance is kept
 * through getInstance until releaseInstance drops it.
 */
package com.alvirix.module_zjz.picup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.alvirix.module_zjz.data.IdPhotoResult;
import com.alvirix.module_zjz.utils.BitmapUtils;
import com.alvirix.module_zjz.utils.FileUtil;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PiCupClient {

    /**
     * Default endpoint; post reads the system property picup.url on every call and falls back to
     * this only when that property is unset.
     */
    private static final String ID_PHOTO_URL = "https://www.picup.shop/api/v1/idphoto/printLayout";
    /**
     * Static and public, so the value sent in the APIKEY header is shared by every instance and
     * can be reassigned at runtime.
     */
    public static String KEY = "YOUR_PICUP_API_KEY";
    /**
     * The 60-second call timeout bounds the whole blocking request in post; setOkHttpClient swaps
     * this client for later calls.
     */
    OkHttpClient okHttpClient = new OkHttpClient.Builder().callTimeout(60, TimeUnit.SECONDS).build();
    private final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    Callback callback;
    private static PiCupClient instance;

    public static PiCupClient getInstance() {
        if (instance == null) {
            instance = new PiCupClient();
        }
        return instance;
    }


    public void postIdPhoto(Context context, String imagePath, IdPhotoParameter idPhotoParameter, final Callback callback) {

        this.callback = callback;

        int degree = BitmapUtils.readPictureDegree(imagePath);
        if (degree != 0) {// 旋转方向不对的，需要旋转后再压缩
            try {
                Bitmap bitmap = BitmapUtils.rotaingImageView(degree, BitmapFactory.decodeFile(imagePath));
                File file = new File(context.getCacheDir().getPath() + File.separator + "CompressCache");
                if (!file.exists()) {
                    file.mkdir();
                }
                // The millisecond timestamp gives each rotated copy its own file name.
                File tempFile = new File(file.getAbsolutePath(), File.separator + System.currentTimeMillis() + ".jpg");
                // From here on the rotated copy, not the original file, is what gets compressed
                // and uploaded.
                imagePath = tempFile.getAbsolutePath();
                FileUtil.saveBitmapToFile(bitmap, imagePath);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFail(e.getMessage());
                return;
            }
        }

        EasyImgCompressSelf.withSinglePic(context, imagePath)
                .maxPx(4000)
                .maxSize(10 * 1024)
                .setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File result) {

                        byte[] buffer = new byte[((int) result.length())];

                        try (FileInputStream in = new FileInputStream(result)) {
                            in.read(buffer);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            callback.onFail(ex.getMessage());
                            return;
                        }

                        String encode = Base64.getEncoder().encodeToString(buffer);

                        // This mutates the caller's parameter object, which then carries the image
                        // into the JSON body.
                        idPhotoParameter.setBase64(encode);

                        // post blocks on the network, so the upload runs on whatever thread
                        // delivers onSuccess.
                        post(idPhotoParameter, callback);
                    }

                    @Override
                    public void onError(String err) {
                        callback.onFail(err);
                    }
                }).start();
    }

    // Each call reports to its own callback, so overlapping requests don't answer each other's.
    private void post(IdPhotoParameter idPhotoParameter, Callback callback) {

        String json = new Gson().toJson(idPhotoParameter);
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(System.getProperty("picup.url", ID_PHOTO_URL))
                .post(body)
                .addHeader("APIKEY", KEY)
                .addHeader("Content-Type", "application/json")
                .build();

        Response response;
        try {

            response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // OkHttp closes the body after string() reads it, so only the failure branch needs
                // the explicit close.
                String string = response.body().string();
                IdPhotoResult idPhotoResult = new Gson().fromJson(string, IdPhotoResult.class);
                callback.onResult(idPhotoResult);
            } else {
                response.close();
                callback.onFail("网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(e.getMessage());
        }
    }

    /**
     * The next getInstance builds a fresh client with a new OkHttpClient, while KEY keeps its
     * value because it is static.
     */
    public static void releaseInstance() {
        instance = null;
    }

    public interface Callback {
        void onFail(String msg);

        void onResult(IdPhotoResult idPhotoResult);
    }

    /**
     * 1002 文件大小必须小于15M
     * 5003 图片处理失败
     * 5004 网络图片下载失败
     * 5008、7001、7002 图片识别人脸失败，请更换图片
     */
    public String getErrMsg(int status) {

        String errMsg;
        // For example, 7001 falls through to the shared face-detection message, while 0 or any
        // unlisted code gets the default guidance text.
        switch (status) {
            case 5008:
            case 7001:
            case 7002: {
                errMsg = "图片识别人脸失败，请更换图片";
                break;
            }
            case 5003: {
                errMsg = "图片处理失败";
                break;
            }
            case 5004: {
                errMsg = "网络图片下载失败";
                break;
            }
            case 1002: {
                errMsg = "文件大小必须小于15M";
                break;
            }
            default: {
                errMsg = "请参考指导重新选取图片或拍照~\n如果多次出现错误，请上报客服处理";
            }
        }
        return errMsg;
    }

    /**
     * Only stores the field; post reports to the callback passed into postIdPhoto instead.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
