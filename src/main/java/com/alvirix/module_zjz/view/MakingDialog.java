/*
 * Builds a modal wait dialog in code, with no layout file: a white, centred column holding an
 * indeterminate spinner above one tip line that callers set and read through the dialog. Because
 * it is not cancelable, the back key leaves it open until code dismisses it.
 */
package com.alvirix.module_zjz.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "photo being made" wait dialog: a spinner with a tip line.
 */
public class MakingDialog extends Dialog {
    private final TextView tvTip;

    public MakingDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Padding is 48 raw pixels rather than dp, so the margin looks smaller on denser screens.
        root.setPadding(48, 48, 48, 48);
        root.setBackgroundColor(Color.WHITE);
        root.addView(new ProgressBar(context));
        tvTip = new TextView(context);
        tvTip.setTextColor(Color.parseColor("#333333"));
        root.addView(tvTip);
        setContentView(root);
        setCancelable(false);
    }

    public void setTipText(String tip) {
        tvTip.setText(tip);
    }

    public String getTipText() {
        return tvTip.getText().toString();
    }
}
