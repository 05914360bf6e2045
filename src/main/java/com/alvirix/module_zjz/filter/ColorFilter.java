/*
 * Two static helpers apply the same ColorMatrix either by redrawing a bitmap or by tinting an
 * ImageView in place.
 */
package com.alvirix.module_zjz.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

/**
 * Applies a 4x5 colour matrix to a bitmap or to an ImageView; a null matrix leaves it unchanged.
 */
public class ColorFilter {

    public static Bitmap bitmapColorFilter(Bitmap src, float[] colorMatrix) {
        if (colorMatrix == null) {
            // The source bitmap itself is returned, not a copy, so the caller must not treat the
            // result as a separate bitmap.
            return src;
        }
        // A new ARGB_8888 bitmap of the same size is drawn through the filter, which leaves src
        // unchanged.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(colorMatrix)));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }

    public static void imageViewColorFilter(ImageView imageView, float[] colorMatrix) {
        if (colorMatrix == null) {
            // This removes any filter set earlier, which restores the original look.
            imageView.clearColorFilter();
        } else {
            imageView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(colorMatrix)));
        }
    }
}
