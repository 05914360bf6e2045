/*
 * Reads the rotation recorded in a photo's EXIF data and turns a bitmap by a given angle, the two
 * steps used to stand a camera picture upright.
 */
package com.alvirix.module_zjz.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

/**
 * Orientation of a photo file (EXIF) and rotating a bitmap upright.
 */
public class BitmapUtils {

    public static int readPictureDegree(String path) {
        try {
            // A file without an orientation tag reads as ORIENTATION_NORMAL and so gives 0.
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // createBitmap maps the whole bitmap through this matrix, so for 90 or 270 the width and
        // height swap. The result is a new bitmap, and the caller still owns the old one.
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
