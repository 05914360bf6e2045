/*
 * Subclasses supply a layout resource ID and their view setup. Views looked up in initView already
 * exist, because setContentView has run by then.
 */
package com.zaltabex.module_home.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the layout that getLayout names, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        initView();
    }

    protected abstract int getLayout();

    protected abstract void initView();
}
