// Stand-in for Kongzue dialog's BottomMenu (not served by the registry): a list dialog of the items that
// reports the chosen one's text and index.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;

public class BottomMenu {

    public interface OnMenuItemClickListener {
        void onClick(String text, int index);
    }

    public static AlertDialog show(Context context, String[] menuTexts, OnMenuItemClickListener listener) {
        return new AlertDialog.Builder(context)
                .setItems(menuTexts, (dialog, which) -> listener.onClick(menuTexts[which], which))
                .show();
    }
}
