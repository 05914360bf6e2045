package com.alvirix.module_zjz.entity;

import androidx.annotation.DrawableRes;

/**
 * A portrait pose: sex (0 male, 1 female), its thumbnail and its large picture.
 */
public class Posture {
    public int sex;
    @DrawableRes
    public int thumb;
    @DrawableRes
    public int big;

    public Posture(int sex, @DrawableRes int thumb, @DrawableRes int big) {
        this.sex = sex;
        this.thumb = thumb;
        this.big = big;
    }
}
