package com.alvirix.module_zjz.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One sticker: its bitmap and where it sits on screen.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix;

    public StickerItem(Bitmap bitmap, Matrix matrix) {
        this.bitmap = bitmap;
        this.matrix = matrix;
    }
}
