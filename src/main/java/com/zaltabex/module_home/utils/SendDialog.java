package com.zaltabex.module_home.utils;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaltabex.libbasecoreui.listener.OnBaseClick;

/**
 * Each getInstance call builds a new object whose constructor shows a dialog at once; the static
 * instance is replaced every time and cleared when its dialog closes.
 */
public class SendDialog {
    private CommonInputsDialog inputDialog;
    private static SendDialog instance;
    public static synchronized SendDialog getInstance(FragmentActivity context, int type,SendDialogClickListener clickListener) {
        instance = new SendDialog(context, type,clickListener);
        return instance;
    }
    public SendDialog(FragmentActivity context, int type,SendDialogClickListener clickListener) {
        showInputDialog(context, type,clickListener);
    }
    private void showInputDialog(FragmentActivity context, int type,SendDialogClickListener clickListener) {
        hideInputDialog();
        inputDialog = new CommonInputsDialog(context);
        inputDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setConfirmListener(new OnBaseClick<String>() {
            @Override
            public void onClick(String param) {
                // CommonInputsDialog has already dismissed itself; a second dismiss on a closed
                // Dialog does nothing.
                inputDialog.dismiss();
                // clickListener must be non-null here; it gets the trimmed, non-empty text.
                clickListener.sureClick(param);
            }
        });
        // Once closed, the static instance lets go of the dialog and its activity.
        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                instance = null;
            }
        });
        inputDialog.show();
    }
    private void hideInputDialog() {
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }
}
