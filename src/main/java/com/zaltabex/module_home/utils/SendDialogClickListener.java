/*
 * Callback that receives the text a user confirmed in a dialog.
 */
package com.zaltabex.module_home.utils;

public interface SendDialogClickListener {
    public void sureClick(String content);
}
