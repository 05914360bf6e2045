/*
 * A Matisse picker filter that applies only to GIFs. filter opens the picked uri twice: once to
 * read just the image bounds and once for its byte length. It then checks the pixel size before
 * the byte size, and returns the message to show, or null to accept the picture.
 */
package com.alvirix.module_zjz.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

/**
 * Refuses a picked GIF that is smaller than minWidth x minHeight px or larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public String filter(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only width and height are filled in; no pixels are decoded.
        options.inJustDecodeBounds = true;
        long size;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            BitmapFactory.decodeStream(in, null, options);
            size = fd.getLength();
        } catch (Exception e) {
            // Any failure opening or reading either stream refuses the picture.
            return "无法读取该图片";
        }
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight) {
            return "图片尺寸不能小于 " + mMinWidth + "x" + mMinHeight;
        }
        if (size > mMaxSize) {
            // Integer division shows whole megabytes: 5242880 bytes gives "5M", and 1572864 gives
            // "1M".
            return "图片不能大于 " + mMaxSize / (1024 * 1024) + "M";
        }
        return null;
    }
}
