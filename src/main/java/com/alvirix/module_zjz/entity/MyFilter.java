package com.alvirix.module_zjz.entity;

/**
 * A named 4x5 colour matrix (android.graphics.ColorMatrix layout); null means no filter.
 */
public class MyFilter {
    public String name;
    public float[] filter;

    public MyFilter(String name, float[] filter) {
        this.name = name;
        this.filter = filter;
    }
}
