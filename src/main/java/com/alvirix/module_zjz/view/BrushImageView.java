package com.alvirix.module_zjz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the eraser brush: a circle of the brush's size where the finger is.
 */
public class BrushImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX = -1, centerY = -1;
    private float radius = 20;

    public BrushImageView(Context context) {
        this(context, null);
    }

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#803A7BF7"));
    }

    public void setBrushSize(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getBrushSize() {
        return radius;
    }

    /** Moves the brush circle to (x, y); a negative x hides it. */
    public void moveTo(float x, float y) {
        centerX = x;
        centerY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (centerX >= 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
