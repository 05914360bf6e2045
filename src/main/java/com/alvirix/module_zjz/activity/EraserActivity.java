/*
 * Loads an image from the uri extra into a mutable ARGB_8888 bitmap, and dragging on it clears
 * pixels to transparency over a view tinted with the colour extra. Each touch-down pushes a full
 * copy of the bitmap onto a stack, so undo restores the state before the latest stroke. done()
 * writes the bitmap as a PNG in the cache folder and returns its file uri to whoever called
 * start().
 */
package com.alvirix.module_zjz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.alvirix.module_zjz.databinding.ActivityEraserBinding;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

/**
 * Erases parts of the photo with a round brush (its size on the slider), over the chosen background
 * colour; undo steps back one stroke. "完成" writes the result as a PNG in the cache folder and
 * returns its uri as "BitUri" (request 1).
 */
public class EraserActivity extends BaseActivity {
    /**
     * Request code that start() passes to startActivityForResult; the caller matches the result
     * against it.
     */
    public static final int REQUEST_CODE = 1;
    private ActivityEraserBinding binding;
    /**
     * The bitmap being edited; it is shown in drawingImageView and replaced by a saved copy on
     * undo.
     */
    private Bitmap working;
    /**
     * Stack of bitmap copies, one pushed per touch-down; it has no size limit, so each stroke
     * holds one full-size copy until it is undone.
     */
    private final ArrayDeque<Bitmap> undo = new ArrayDeque<>();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last touch point in bitmap coordinates; each move draws a segment from here to the new
     * point.
     */
    private float lastX, lastY;

    public static void start(Activity activity, Uri src, String bgColor) {
        Intent intent = new Intent(activity, EraserActivity.class);
        intent.putExtra("uri", src);
        intent.putExtra("color", bgColor);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEraserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Uri uri = getIntent().getParcelableExtra("uri");
        try {
            // copy(..., true) returns a mutable bitmap, which Canvas needs to draw into; any
            // exception while reading shows a toast and ends the screen.
            working = MediaStore.Images.Media.getBitmap(getContentResolver(), uri).copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            ToastUtils.showShort("图片读取失败");
            finish();
            return;
        }
        String color = getIntent().getStringExtra("color");
        if (color != null) {
            // Takes the formats Color.parseColor accepts, such as "#RRGGBB".
            binding.backImageView.setBackgroundColor(Color.parseColor(color));
        }
        binding.drawingImageView.setImageBitmap(working);
        // CLEAR mode sets the pixels under the stroke to fully transparent instead of painting a
        // colour, so the background view shows through.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        // The round cap makes a zero-length line, such as a tap, leave a round dot as wide as the
        // stroke.
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // Set before the listener is attached, which is why the brush size is also set directly on
        // the next line.
        binding.sbWidth.setProgress(20);
        binding.brushContainingView.setBrushSize(20);
        binding.sbWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the brush at a size of at least 2, even when the slider sits at 0 or 1.
                binding.brushContainingView.setBrushSize(Math.max(2, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.drawingImageView.setOnTouchListener((v, event) -> erase(event));
        View.OnClickListener undoClick = v -> undo();
        binding.btnUndo.setOnClickListener(undoClick);
        binding.ivUndo.setOnClickListener(undoClick);
        binding.eraserClose.setOnClickListener(v -> finish());
        binding.next.setOnClickListener(v -> done());
    }

    private boolean erase(MotionEvent event) {
        float[] p = binding.drawingImageView.mapToBitmap(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Saved before anything is drawn, so undo() returns to the image as it was before
                // this stroke.
                undo.push(working.copy(Bitmap.Config.ARGB_8888, true));
                lastX = p[0];
                lastY = p[1];
                // fall through: a tap erases a dot
            case MotionEvent.ACTION_MOVE:
                erasePaint.setStrokeWidth(binding.brushContainingView.getBrushSize() * 2
                        * binding.drawingImageView.bitmapScale());
                new Canvas(working).drawLine(lastX, lastY, p[0], p[1], erasePaint);
                lastX = p[0];
                lastY = p[1];
                // The brush indicator moves in view coordinates (the raw event point), unlike the
                // line, which uses the mapped bitmap point.
                binding.brushContainingView.moveTo(event.getX(), event.getY());
                binding.drawingImageView.invalidate();
                break;
            default:
                // Up, cancel and every other action move the indicator to (-1, -1), outside the
                // view's area.
                binding.brushContainingView.moveTo(-1, -1);
        }
        // Consuming every event keeps the rest of the gesture, its move and up events, coming to
        // this listener.
        return true;
    }

    private void undo() {
        if (undo.isEmpty()) {
            return;
        }
        // The popped copy replaces working outright; an undone stroke cannot be redone.
        working = undo.pop();
        binding.drawingImageView.setImageBitmap(working);
    }

    private void done() {
        // The timestamped name keeps earlier results in the cache folder from being overwritten.
        File file = new File(getCacheDir(), "eraser_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the transparent pixels the eraser made; the quality value 100 is ignored
            // for this lossless format.
            working.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            ToastUtils.showShort("保存失败");
            return;
        }
        // The caller reads the file uri from the "BitUri" extra; if saving fails, the screen stays
        // open and no result is set.
        setResult(RESULT_OK, new Intent().putExtra("BitUri", Uri.fromFile(file)));
        finish();
    }
}
