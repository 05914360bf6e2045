/*
 * Decoding, scaling and re-encoding happen in start(), which sends its outcome through the
 * listener's onStart, onSuccess or onError. Settings are chained after withSinglePic() and must be
 * set before start(), and the listener must be set before start(). A successful result is either
 * the source file or a new JPEG in the cache's CompressCache folder.
 */
package com.alvirix.module_zjz.picup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Compresses one picture on the caller's thread: the longer side is brought down to maxPx and the JPEG
 * quality (then the size) is lowered until the file is at most maxSize KB. A picture already within both
 * limits is handed on unchanged. The listener is called on the caller's thread.
 */
public class EasyImgCompressSelf {
    private final Context context;
    private final String path;
    /**
     * These are the defaults when maxPx() or maxSize() are not called.
     */
    private int maxPx = 1200;
    private int maxSizeKb = 200;
    private OnCompressSinglePicListener listener;

    private EasyImgCompressSelf(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public static EasyImgCompressSelf withSinglePic(Context context, String path) {
        return new EasyImgCompressSelf(context, path);
    }

    public EasyImgCompressSelf maxPx(int maxPx) {
        this.maxPx = maxPx;
        return this;
    }

    public EasyImgCompressSelf maxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public EasyImgCompressSelf setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // onStart fires before the file is even checked, so onError can follow it straight away.
        listener.onStart();
        File source = new File(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the width and height are read here; no pixels are loaded.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A missing file, or one BitmapFactory cannot parse, leaves outWidth or outHeight at or
        // below 0.
        if (!source.isFile() || bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            listener.onError("图片不存在或无法读取: " + path);
            return;
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // When both limits are already met, the original file is returned, so a caller that
        // deletes the result would delete the source.
        if (longer <= maxPx && source.length() <= maxSizeKb * 1024L) {
            listener.onSuccess(source);
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (longer / (options.inSampleSize * 2) >= maxPx) options.inSampleSize *= 2;
            Bitmap bm = BitmapFactory.decodeFile(path, options);
            // Following the same example, scale is 1200 / 2000 = 0.6; a decode already within
            // maxPx keeps 1.
            float scale = Math.min(1f, maxPx / (float) Math.max(bm.getWidth(), bm.getHeight()));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality drops 90, 80, … 10 and then stays at 10. From then on, every round that is
            // still too big shrinks the scale by 20%, so the output keeps getting smaller until it
            // fits maxSizeKb.
            for (int quality = 90; ; quality -= 10) {
                Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(bm, Math.max(1, Math.round(bm.getWidth() * scale)),
                        Math.max(1, Math.round(bm.getHeight() * scale)), true) : bm;
                // One buffer is reused, and only the last attempt is kept, so it can be written
                // out after the loop.
                out.reset();
                scaled.compress(Bitmap.CompressFormat.JPEG, Math.max(quality, 10), out);
                if (out.size() <= maxSizeKb * 1024L) break;
                if (quality <= 10) scale *= 0.8f;
            }
            File dir = new File(context.getCacheDir(), "CompressCache");
            dir.mkdirs();
            // The file is named by the current millisecond, so results from two calls in the same
            // millisecond would share a name.
            File result = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(result)) {
                out.writeTo(fos);
            }
            listener.onSuccess(result);
        } catch (Exception | OutOfMemoryError e) {
            listener.onError(String.valueOf(e.getMessage()));
        }
    }
}
