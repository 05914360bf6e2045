/*
 * Shows its bitmap through a matrix made of two parts: baseMatrix, rebuilt by fit whenever a
 * bitmap is set or the view is laid out, fits the bitmap centred inside the view, and suppMatrix
 * holds the zoom on top of it. getImageViewMatrix combines them, and each change is pushed to the
 * view with setImageMatrix. Pinch gestures go through zoomTo, which clamps to the limits given
 * with the bitmap. A callback passed with a bitmap waits for the first layout with a nonzero
 * width.
 */
package com.alvirix.module_zjz.view.imageviewtouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its bitmap in the centre and lets it be zoomed (pinch, or zoomTo)
 * between a min and a max scale; getImageViewMatrix() maps bitmap pixels to view pixels.
 */
public class ImageViewTouch extends AppCompatImageView {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix reused by getImageViewMatrix; callers receive a copy, so editing the returned
     * matrix does not move the image.
     */
    private final Matrix displayMatrix = new Matrix();
    private float minZoom = 1f;
    private float maxZoom = 2f;
    private Runnable onLayoutDone;
    private final ScaleGestureDetector scaleDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view draw with whatever setImageMatrix supplies instead of
        // fitting the bitmap itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply, so a current zoom of 1.2 and a gesture factor of 1.1
                // request 1.32, which zoomTo then clamps.
                zoomTo(getScale() * detector.getScaleFactor(), 0);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        setImageBitmap(bm, null, 1f, 2f);
    }

    public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minZoom, float maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        // Any previous zoom is dropped; a passed matrix becomes the starting zoom instead.
        suppMatrix.reset();
        if (matrix != null) {
            suppMatrix.set(matrix);
        }
        super.setImageBitmap(bitmap);
        fit();
    }

    /** Sets the bitmap and runs onSet once it is laid out in the view. */
    public void setImageBitmap(Bitmap bitmap, Runnable onSet) {
        setImageBitmap(bitmap, null, 1f, 2f);
        // A nonzero width means layout has already happened, so onSet runs now; otherwise it is
        // kept for onLayout, and a second call before layout replaces the first callback.
        if (getWidth() > 0) {
            onSet.run();
        } else {
            onLayoutDone = onSet;
        }
    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, so the zoom works in view pixels, around the
        // view centre.
        displayMatrix.postConcat(suppMatrix);
        return new Matrix(displayMatrix);
    }

    public float getMinScale() {
        return minZoom;
    }

    public float getMaxScale() {
        return maxZoom;
    }

    public float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        // Reads only suppMatrix's X scale, so this is zoom relative to the fitted size, not
        // bitmap-to-screen scale; it assumes uniform scaling with no rotation.
        return v[Matrix.MSCALE_X];
    }

    /** Zooms about the view's centre to scale (kept within min..max); applied at once. */
    public void zoomTo(float scale, float durationMs) {
        scale = Math.max(minZoom, Math.min(maxZoom, scale));
        // factor is target over current: at zoom 1.5 a request for 3 with max 2 becomes 2, giving
        // factor 1.333.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
        if (onLayoutDone != null && getWidth() > 0) {
            Runnable r = onLayoutDone;
            // The field is cleared before running so that a layout triggered by the callback
            // cannot run it a second time.
            onLayoutDone = null;
            r.run();
        }
    }

    private void fit() {
        baseMatrix.reset();
        // With no drawable or no size yet, baseMatrix stays identity and the bitmap is drawn at
        // its own size from the top-left corner, with only the zoom applied.
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(getImageViewMatrix());
    }
}
