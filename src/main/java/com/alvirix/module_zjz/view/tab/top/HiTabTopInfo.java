package com.alvirix.module_zjz.view.tab.top;

import androidx.annotation.DrawableRes;

/**
 * One top tab: its name and its icon.
 */
public class HiTabTopInfo {
    public String name;
    @DrawableRes
    public int res;

    public HiTabTopInfo(String name, @DrawableRes int res) {
        this.name = name;
        this.res = res;
    }
}
