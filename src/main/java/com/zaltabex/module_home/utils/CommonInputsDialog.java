/*
 * Shows a styled dialog with one text box and cancel and confirm areas, and hands the trimmed text
 * to a caller's callback. The constructors only store settings, and onCreate inflates the layout
 * before initView wires the views, so every view field stays null until the dialog is first shown.
 */
package com.zaltabex.module_home.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.module_home.R;

public class CommonInputsDialog extends Dialog {
    private View.OnClickListener cancelListener;
    private OnBaseClick<String> confirmListener;
    private String cancelName;
    private String confirmName;
    private RelativeLayout tvCancel, tvConfirm;
    private EditText tvContent;
    /**
     * Text to prefill; only the two-argument constructor sets it, and a null or empty value leaves
     * the box as the layout defines it.
     */
    private String oldContent;
    public CommonInputsDialog(Context context) {
        super(context, R.style.StyleBaseDialog);
        this.cancelName = "取消";
        this.confirmName = "发送";
    }
    public CommonInputsDialog(Context context, String oldContent) {
        super(context, R.style.StyleBaseDialog);
        this.cancelName = "取消";
        this.confirmName = "发送";
        this.oldContent = oldContent;
    }
    public CommonInputsDialog(Context context, String cancelName, String confirmName) {
        super(context, R.style.StyleBaseDialog);
        this.cancelName = cancelName;
        this.confirmName = confirmName;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_pop);
        // Must follow setContentView, because initView finds its views in the inflated layout and
        // would get null before it.
        initView();
    }
    private void initView() {
        tvContent = findViewById(R.id.edit_rename);
        tvCancel = findViewById(R.id.rela_navtion);
        tvConfirm = findViewById(R.id.rela_post);
        if(!TextUtils.isEmpty(oldContent)){
            tvContent.setText(oldContent);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog even with no listener set; the listener then gets the
                // clicked view.
                CommonInputsDialog.this.dismiss();
                if(cancelListener!=null) cancelListener.onClick(v);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces counts as empty: "   " becomes "" and is
                // refused, while " a " is sent as "a".
                String content = tvContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showShort("邮箱不可为空！");
                    // Returning here keeps the dialog open so the user can correct the text.
                    return;
                }
                CommonInputsDialog.this.dismiss();
                if(confirmListener!=null) confirmListener.onClick(content);
            }
        });
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
    /**
     * Both listeners are read when a click happens, so setting them before or after show takes
     * effect.
     */
    public void setConfirmListener(OnBaseClick<String> confirmListener) {
        this.confirmListener = confirmListener;
    }
}
