/*
 * Draws two measuring guides for a photo preview: a horizontal line with the width text centred
 * under it, and a vertical line with the height text turned to read upward beside it. setText
 * builds both strings and asks for a redraw. onDraw places everything from the text size alone, so
 * the view needs about two text heights free at its top and left.
 */
package com.alvirix.module_zjz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The size rulers around the photo: the width along the top and the height down the left side,
 * each as "pixels / label" (the label is the millimetres, or the pixels again).
 */
public class PhotoFrame extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String wText = "";
    private String hText = "";

    public PhotoFrame(Context context) {
        this(context, null);
    }

    public PhotoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(2);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setText(String wPx, String wLabel, String hPx, String hLabel) {
        // A label equal to the pixel string is shown once, so ("295", "295") gives "295" while
        // ("295", "25mm") gives "25mm / 295"; a null wPx would throw here.
        wText = wPx.equals(wLabel) ? wPx : wLabel + " / " + wPx;
        hText = hPx.equals(hLabel) ? hPx : hLabel + " / " + hPx;
        invalidate();
    }

    public String getWidthText() {
        return wText;
    }

    public String getHeightText() {
        return hText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every offset is a multiple of the text size t: the lines sit t/2 from the edge and start
        // at 2t, leaving the top-left corner empty where the two rulers would meet.
        float t = paint.getTextSize();
        int w = getWidth();
        int h = getHeight();
        canvas.drawLine(t * 2, t / 2, w, t / 2, paint);
        canvas.drawText(wText, (w - paint.measureText(wText)) / 2, t * 1.5f, paint);
        canvas.drawLine(t / 2, t * 2, t / 2, h, paint);
        canvas.save();
        // Turning the canvas -90 degrees about (1.5t, h/2) makes the text run bottom to top;
        // subtracting half its width centres it on h/2, and restore undoes the turn for later
        // drawing.
        canvas.rotate(-90, t * 1.5f, h / 2f);
        canvas.drawText(hText, t * 1.5f - paint.measureText(hText) / 2, h / 2f, paint);
        canvas.restore();
    }
}
