/*
 * Setters collect labels, texts and a listener, and build assembles a new Dialog from them. build
 * formats the consent text with the app and company names and the two titles. The agreement and
 * policy titles inside that text are then made tappable through link. Confirm and cancel both
 * dismiss the dialog and then call the listener if one is set. A title tap always reaches the
 * listener, and unless customJump is set it also opens the matching full text in an AlertDialog.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.BaseApplication;
import com.example.app.R;

/**
 * The privacy consent dialog of the first start. Agreeing is stored (key
 * {@link BaseApplication#KEY_PRIVACY_AGREED}) before the listener hears of it, so a later start
 * skips the dialog.
 */
public class PrivacyDialogBuilder {
    private final Activity activity;
    private int dialogStyle = PrivacyDialogConfig.DIALOG_STYLE_WHITE_1;
    /**
     * Default button labels; setCancelName and setConfirmName replace them.
     */
    private String cancelName = "拒绝";
    private String confirmName = "同意";
    /**
     * Empty unless setDialogTitle is called, so the title view shows nothing by default.
     */
    private String title = "";
    /**
     * Both names are substituted into the consent text and into both full texts, and stay empty
     * strings if never set.
     */
    private String companyName = "";
    private String appName = "";
    private boolean customJump;
    /**
     * May stay null; each call on it is guarded, so the dialog works without a listener.
     */
    private PrivacyDialogConfig.PrivacyDialogListener listener;

    private PrivacyDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to get a builder. The activity is kept
     * both for the dialog and for the full-text popups.
     */
    public static PrivacyDialogBuilder create(Activity activity) {
        return new PrivacyDialogBuilder(activity);
    }

    public PrivacyDialogBuilder setDialogStyle(int style) { this.dialogStyle = style; return this; }
    public PrivacyDialogBuilder setCancelName(String name) { this.cancelName = name; return this; }
    public PrivacyDialogBuilder setConfirmName(String name) { this.confirmName = name; return this; }
    public PrivacyDialogBuilder setDialogTitle(String title) { this.title = title; return this; }
    public PrivacyDialogBuilder setReplayCompanyName(String name) { this.companyName = name; return this; }
    public PrivacyDialogBuilder setReplayAppName(String name) { this.appName = name; return this; }
    /** true: the listener handles taps on the agreement texts; false: the dialog shows them itself. */
    public PrivacyDialogBuilder setCustomJump(boolean customJump) { this.customJump = customJump; return this; }
    public PrivacyDialogBuilder setPrivacyDialogListener(PrivacyDialogConfig.PrivacyDialogListener l) { this.listener = l; return this; }

    /**
     * Every call creates a new Dialog and does not show it; the caller calls show.
     */
    public Dialog build() {
        Dialog dialog = new Dialog(activity, R.style.BaseDialogStyle);
        dialog.setContentView(R.layout.base_dialog_privacy);
        ((TextView) dialog.findViewById(R.id.tvPrivacyTitle)).setText(title);
        TextView content = dialog.findViewById(R.id.tvPrivacyContent);
        String agreement = activity.getString(R.string.base_user_agreement_title);
        String privacy = activity.getString(R.string.base_privacy_policy_title);
        // The arguments go in this order: app name, company name, agreement title, policy title.
        // The string resource decides where each one appears.
        String text = activity.getString(R.string.base_privacy_dialog_content, appName, companyName, agreement, privacy);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        link(sb, text, agreement, true);
        link(sb, text, privacy, false);
        content.setText(sb);
        // Without LinkMovementMethod the TextView passes no taps to its ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView cancel = dialog.findViewById(R.id.tvPrivacyCancel);
        TextView confirm = dialog.findViewById(R.id.tvPrivacyConfirm);
        cancel.setText(cancelName);
        confirm.setText(confirmName);
        // Cancel writes nothing to MMKV, so any consent flag stored earlier is left as it was.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.cancel();
        });
        confirm.setOnClickListener(v -> {
            MmkvUtils.save(BaseApplication.KEY_PRIVACY_AGREED, true);
            dialog.dismiss();
            if (listener != null) listener.confirm();
        });
        return dialog;
    }

    private void link(SpannableStringBuilder sb, String text, String part, boolean isAgreement) {
        // Only the first occurrence of the title becomes a link. If the formatted text does not
        // contain the title, nothing is linked.
        int start = text.indexOf(part);
        if (start < 0) return;
        // The span covers start up to start plus length, exclusive. A 6-character title at index
        // 10 spans indices 10 to 15, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // out of the link.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener hears of the tap whatever customJump is set to.
                if (listener != null) {
                    if (isAgreement) listener.clickAgreementText(); else listener.clickPrivacyText();
                }
                // With customJump false, the built-in popup takes the tapped title as its heading.
                // Its message is the matching full text, formatted with the app and company names.
                if (!customJump) {
                    new AlertDialog.Builder(activity).setTitle(part)
                            .setMessage(activity.getString(isAgreement ? R.string.base_user_agreement_text : R.string.base_privacy_policy_text, appName, companyName))
                            .setPositiveButton("知道了", null).show();
                }
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
