/*
 * Runs a portrait camera preview on a SurfaceView; the camera opens when the surface is created
 * and is released when the surface is destroyed or the screen ends. The shutter, with an optional
 * 3-second countdown, saves the JPEG to the cache folder, and the album button picks one photo
 * instead. Both results go through onConfirmId, which subclasses override. The card, mode and
 * types extras are set by show().
 */
package com.alvirix.module_zjz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import androidx.viewbinding.ViewBinding;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.databinding.ActivityCameraBinding;
import com.alvirix.module_zjz.databinding.CarmeraGuideFiveBinding;
import com.alvirix.module_zjz.databinding.CarmeraGuideFourBinding;
import com.alvirix.module_zjz.databinding.CarmeraGuideOneBinding;
import com.alvirix.module_zjz.databinding.CarmeraGuideSixBinding;
import com.alvirix.module_zjz.databinding.CarmeraGuideThreeBinding;
import com.alvirix.module_zjz.databinding.CarmeraGuideTwoBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lib_common.bean.Card;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The camera screen: a preview of the device camera (front or back, torch, a 3 s timer), the
 * shooting guide pages and the album; the photo taken or picked is handed to onConfirmId, which
 * by default opens the editor with the card.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * The size card from the intent; when it is null, the size line is left unset.
     */
    protected Card curCard;
    /**
     * Mode from the intent; 1 shows the posture hint, and any other value hides it.
     */
    protected int mode;
    /**
     * Type from the intent; only the first show() sets it, so a screen started by the other
     * overload reads 0.
     */
    protected int types;
    protected ActivityCameraBinding binding;
    private Camera camera;
    /**
     * Starts on the front camera; switchCamera flips between front and back.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Torch state as this screen last set it; it is flipped before the parameters are applied.
     */
    private boolean torch;
    /**
     * Countdown length in seconds, either 0 or 3, toggled by the timer button.
     */
    private int delaySeconds;
    /**
     * True from the shutter tap until the JPEG callback, so extra taps during a countdown or
     * capture are ignored.
     */
    private boolean taking;
    /**
     * Main-thread handler for the countdown ticks; it is cleared in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts this screen with the card, mode and type extras.
     */
    public static void show(Context context, Card card, int mode, int type) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("mode", mode);
        intent.putExtra("types", type);
        context.startActivity(intent);
    }

    /**
     * Starts the given activity class with only the card and mode extras; a screen that reads
     * types the way onCreate does gets 0.
     */
    public static void show(Context context, Card card, int mode, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("card", card);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        curCard = (Card) getIntent().getSerializableExtra("card");
        mode = getIntent().getIntExtra("mode", 0);
        types = getIntent().getIntExtra("types", 0);
        if (curCard != null) {
            // Shows the name, two spaces, then width x height in mm; a 25 by 35 card ends in
            // "25x35mm".
            binding.tvSize.setText(curCard.getName() + "  " + curCard.getW() + "x" + curCard.getH() + "mm");
        }
        binding.tvPosture.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // The camera opens only once the surface exists, through surfaceCreated below.
        binding.surfaceView.getHolder().addCallback(this);
        binding.cameraClose.setOnClickListener(v -> finish());
        binding.imgCamera.setOnClickListener(v -> shoot());
        binding.cameraFrontback.setOnClickListener(v -> switchCamera());
        binding.flashLight.setOnClickListener(v -> toggleTorch());
        binding.cameraactivityDaojishi.setOnClickListener(v -> {
            // Toggles between no countdown and 3 seconds.
            delaySeconds = delaySeconds == 0 ? 3 : 0;
            ToastUtils.showShort(delaySeconds == 0 ? "倒计时已关闭" : "倒计时3秒");
        });
        binding.paiSheZhiNan.setOnClickListener(v -> showGuide(0));
        // The album picker is limited to exactly one photo, copied into app-private storage; its
        // path goes to onConfirmId the same way a camera shot does.
        binding.tvAlbumImage.setOnClickListener(v -> PhotoSelectorBuilder.builder(this)
                .mode(PhotoConfig.Mode.PHOTO)
                .maxCount(1).minCount(1).isCopyToPrivate(true)
                .importBtnBg(R.drawable.shape_import_btn_bg)
                .imgSelectorCover(R.drawable.shape_select_cover_bg)
                .detailSelBtnTxtColor(Color.parseColor("#ffffff"))
                .detailSelBtnCheckBoxBtn(R.drawable.selector_cb)
                .detailShowImgSize(true)
                .listener(list -> {
                    // An empty selection is ignored and the camera screen stays open.
                    if (!list.isEmpty()) {
                        onConfirmId(list.get(0).getPath());
                    }
                }));
    }

    /** Where a photo goes once taken or picked; subclasses pick their own editor. */
    public void onConfirmId(String path) {
        // finish() takes the camera off the back stack, so pressing back in the editor does not
        // return here.
        MakeActivity.show(this, curCard, path);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The preview needs a surface, so opening waits for this callback rather than happening in
        // onCreate.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Frees the camera whenever the surface goes away; surfaceCreated reopens it when the
        // surface comes back.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so none of them fires after the camera is released.
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
        super.onDestroy();
    }

    private void openCamera() {
        // Releasing first lets switchCamera reopen the camera with the other facing.
        releaseCamera();
        try {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Keeps the last camera whose facing matches; if none matches, id stays 0, the first
            // camera.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    id = i;
                }
            }
            camera = Camera.open(id);
            // Turns the preview 90 degrees clockwise for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(binding.surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
            ToastUtils.showShort("相机打开失败");
        }
    }

    private void releaseCamera() {
        // The null check makes repeated calls harmless, since openCamera, surfaceDestroyed and
        // onDestroy all call this.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Cleared so that the next torch tap turns the torch on for the newly opened camera.
        torch = false;
        openCamera();
    }

    private void toggleTorch() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            torch = !torch;
            p.setFlashMode(torch ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
        } catch (Exception e) {
            // A camera that cannot take the torch mode makes getParameters or setParameters throw,
            // and that is reported with this toast.
            ToastUtils.showShort("不支持闪光灯");
        }
    }

    private void shoot() {
        if (camera == null) {
            // Retries a camera that failed to open earlier; if it still fails, the tap does
            // nothing.
            openCamera();
        }
        if (camera == null || taking) {
            return;
        }
        taking = true;
        countDown(delaySeconds);
    }

    private void countDown(int left) {
        // Counts down one step per second: with 3 it shows 3, 2 and 1 and shoots about 3 seconds
        // after the tap; with 0 it shoots at once.
        if (left > 0) {
            binding.cameraDelayedNum.setVisibility(View.VISIBLE);
            binding.cameraDelayedNum.setText(String.valueOf(left));
            handler.postDelayed(() -> countDown(left - 1), 1000);
            return;
        }
        binding.cameraDelayedNum.setVisibility(View.GONE);
        // The third callback receives the JPEG bytes; the shutter and raw callbacks are not used.
        camera.takePicture(null, null, (data, cam) -> {
            // Cleared before saving, so a failed save still lets the user shoot again.
            taking = false;
            // The timestamped name gives each shot its own cache file.
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (Exception e) {
                ToastUtils.showShort("照片保存失败");
                return;
            }
            onConfirmId(file.getAbsolutePath());
        });
    }

    private void showGuide(int page) {
        // Guide pages are laid over the whole screen as extra children of the root view.
        ViewGroup root = binding.getRoot();
        ViewBinding guide;
        switch (page) {
            // Inflated against root to get its layout params but not attached; addView below
            // attaches it.
            case 0: guide = CarmeraGuideOneBinding.inflate(getLayoutInflater(), root, false); break;
            case 1: guide = CarmeraGuideTwoBinding.inflate(getLayoutInflater(), root, false); break;
            case 2: guide = CarmeraGuideThreeBinding.inflate(getLayoutInflater(), root, false); break;
            case 3: guide = CarmeraGuideFourBinding.inflate(getLayoutInflater(), root, false); break;
            case 4: guide = CarmeraGuideFiveBinding.inflate(getLayoutInflater(), root, false); break;
            case 5: guide = CarmeraGuideSixBinding.inflate(getLayoutInflater(), root, false); break;
            // Page 6 and beyond end the sequence, so once the sixth page is tapped no overlay
            // remains.
            default: return;
        }
        View view = guide.getRoot();
        root.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Tapping a page removes it and shows the next one, from page 0 through page 5.
        view.setOnClickListener(v -> {
            root.removeView(view);
            showGuide(page + 1);
        });
    }
}
