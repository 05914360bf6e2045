/*
 * Keeps stickers in an insertion-ordered map keyed by a rising id and paints each bitmap through
 * its own matrix, so later entries cover earlier ones. getBank hands out the live map, so matrix
 * changes made through it appear on the next draw once the view is invalidated.
 */
package com.alvirix.module_zjz.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * The layer of stickers over the photo, kept in the order they were added (later on top).
 */
public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    /**
     * The pre-increment makes ids start at 1, and the counter is never reset, so ids are not
     * reused even after clear.
     */
    private int nextId = 0;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker centred in the view. */
    public void addBitImage(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Centring uses the current view size; if the view is not laid out yet (0 by 0), the
        // bitmap's centre lands on the top-left corner instead.
        matrix.postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        bank.put(++nextId, new StickerItem(bitmap, matrix));
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void clear() {
        bank.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }
}
