/*
 * Gives each screen that extends it one lazily created loading dialog, a short toast helper, and
 * dismissal of that dialog when the screen is destroyed.
 */
package com.alvirix.module_zjz.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alvirix.module_zjz.view.LoadingDialog;

/**
 * Base of the editor screens: a loading dialog that subclasses show and hide.
 */
public class BaseActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;

    /**
     * Creates the dialog on first use and reuses it after that; a finishing screen or a dialog
     * already showing is skipped, so repeated calls show it only once.
     */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) { android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show(); }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
