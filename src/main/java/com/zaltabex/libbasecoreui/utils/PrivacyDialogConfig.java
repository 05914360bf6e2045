/*
 * Holds the dialog style constant and the callback interface that PrivacyDialogBuilder calls for
 * cancel, confirm and taps on either title.
 */
package com.zaltabex.libbasecoreui.utils;

public class PrivacyDialogConfig {
    public static final int DIALOG_STYLE_WHITE_1 = 1;

    public interface PrivacyDialogListener {
        void cancel();

        void confirm();

        void clickAgreementText();

        void clickPrivacyText();
    }
}
