/*
 * Tiles the given labels across the drawable's bounds as a rotated grid of text. draw turns the
 * canvas about its centre, walks rows from top to bottom taking labels round-robin by row, and
 * repeats each row's label across the width, shifting alternate rows by half a step. setAlpha and
 * setColorFilter change the one shared paint, so they affect every label on the next draw.
 */
package com.alvirix.module_zjz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

/**
 * A watermark drawable: the labels repeated in rows over the whole bounds, turned by the given
 * degrees, in a translucent grey (used as a view's foreground).
 */
public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels;
    private final int degrees;

    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSizeSp) {
        this.labels = labels;
        this.degrees = degrees;
        paint.setColor(Color.parseColor("#50AEAEAE"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSizeSp,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        int width = getBounds().width();
        int height = getBounds().height();
        // Rows are three line heights apart and a line height is 1.5 times the text size, so 30px
        // text gives lineHeight 45 and rows at y = 45, 180, 315 and so on.
        float lineHeight = paint.getTextSize() * 1.5f;
        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        int index = 0;
        // The bound runs one line height past the bottom so that a row partly below the edge is
        // still drawn.
        for (float y = lineHeight; y < height + lineHeight; y += lineHeight * 3) {
            String label = labels.get(index++ % labels.size());
            float step = paint.measureText(label) + lineHeight * 2;
            // index has already been incremented, so odd rows start at -step/2 and even rows at
            // -step; a 100px label with lineHeight 45 gives step 190, with rows starting at -95
            // and -190.
            for (float x = (index % 2) * step / 2 - step; x < width; x += step) {
                canvas.drawText(label, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
