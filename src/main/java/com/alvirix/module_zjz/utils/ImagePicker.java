/*
 * Opens the Matisse gallery picker for images from either an Activity or a Fragment, with optional
 * camera capture, and the chosen items come back to the caller's result handler under
 * REQUEST_CODE_CHOOSE. The two overloads differ: the Activity one shows only one media type,
 * leaves orientation free and hides the original-size option, while the Fragment one locks
 * portrait and enables that option.
 */
package com.alvirix.module_zjz.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.alvirix.module_zjz.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ImagePicker {

    /**
     * Callers must compare the result's request code with this value to tell the picker's result
     * apart from other results.
     */
    public final static int REQUEST_CODE_CHOOSE = 23;

    /**
     * 获取图片地址
     */
    public static void getImagesPath(Activity activity, int maxCount, boolean canCapture) {
        // Camera capture saves through a FileProvider whose authority must match the string passed
        // to CaptureStrategy.
        Matisse.from(activity)
                .choose(MimeType.ofImage()) //选择照片
                .theme(R.style.image_picker)  //样式自定义
                .countable(true)  //显示选择计数
                .capture(canCapture)
                .showSingleMediaType(true)//只加载图片 ，不加载gif和视频
                .captureStrategy(new CaptureStrategy(true, "com.example.app.fileprovider"))//"相机拍照" 图片保存地址
                .maxSelectable(maxCount)  //最大拍照数
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))//文件过滤针对gif类型
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//图片框的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                .thumbnailScale(0.85f)//缩放比例原始尺寸的0.85倍
                .imageEngine(new GlideEngine())//加载图片的引擎
                .originalEnable(false)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);//启动标识

    }

    /**
     * 获取图片地址
     */
    public static void getImagesPath(Fragment fragment, int maxCount, boolean canCapture) {
        // maxCount caps how many images may be picked in one session.
        Matisse.from(fragment)
                .choose(MimeType.ofImage()) //选择照片
                .theme(R.style.image_picker)  //样式自定义
                .countable(true)  //显示选择计数
                .capture(canCapture)
                .captureStrategy(new CaptureStrategy(true, "com.example.app.fileprovider"))//"相机拍照" 图片保存地址
                .maxSelectable(maxCount)  //最大拍照数
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))//文件过滤针对gif类型
                .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//图片框的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕方向
                .thumbnailScale(0.85f)//缩放比例原始尺寸的0.85倍
                .imageEngine(new GlideEngine())//加载图片的引擎
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);//启动标识

    }
}
