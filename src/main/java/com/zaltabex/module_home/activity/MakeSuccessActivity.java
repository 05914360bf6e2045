/*
 * Success screen that plays a Lottie animation and, when started with the int extra save set to 1,
 * asks once whether to open the save directory. show starts it without that extra, so the prompt
 * appears only for callers that add save=1. The prompt waits for window focus, and confirming it
 * opens the system document picker aimed at the save directory.
 */
package com.zaltabex.module_home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltabex.module_home.R;
import com.alvirix.module_zjz.activity.MakeActivity;
import com.gyf.immersionbar.ImmersionBar;

public class MakeSuccessActivity extends BaseActivity {
    LottieAnimationView animationView;
    private int save=0;
    public static void show(Context context){
        Intent intent = new Intent(context, MakeSuccessActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_make_success;
    }

    @Override
    protected void initView() {
        save=getIntent().getIntExtra("save",0);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.iv_close).setOnClickListener(view -> onBackPressed());
        // The animation is loaded by name from the app's assets.
        animationView = findViewById(R.id.lottie_view);
        //设置动画
        animationView.setAnimation("9888-money-money-money.json");
        animationView.playAnimation();
    }
    boolean promptShown=false;
    /**
     * Waiting for focus means the window is attached, which showAtLocation needs before it can
     * show the popup.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(save==1&&!promptShown){
            showOpenDirPopup();
        }
    }
    //弹出提示框，确认后通过SAF打开保存目录，只弹一次

    private void showOpenDirPopup() {
        View contentView = View.inflate(this, R.layout.delete_pop, null);
        PopupWindow mPopupWindows = new PopupWindow(contentView);
        mPopupWindows.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindows.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindows.setFocusable(true);
        final Button btnSure = contentView.findViewById(R.id.btnSure);
        final Button btnofcouse = contentView.findViewById(R.id.btnofcouse);
        // Set before showing because the focusable popup takes focus and hands it back on dismiss,
        // which calls onWindowFocusChanged again; the flag stops a second popup.
        promptShown=true;
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindows.dismiss();
                openSaveDir();
            }
        });
        btnofcouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindows.dismiss();
            }
        });
        mPopupWindows.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    private void openSaveDir() {
        // The save directory path is parsed as a URI and passed only as the picker's starting
        // location hint.
        Uri uri = Uri.parse(MakeActivity.ZJZ_SAVE_DIR);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        // Request code 1 marks this picker's result.
        startActivityForResult(intent, 1);
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
