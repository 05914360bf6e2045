/*
 * A mutable bean describing one background option, with a plain getter and setter for each field.
 * Because it implements Serializable, every field must stay a primitive or a String.
 */
package com.alvirix.module_zjz.entity;

import java.io.Serializable;

/**
 * One background choice: a swatch image, a colour "#rrggbb" and optionally a background picture.
 */
public class ColorEntity implements Serializable {
    private int bg;
    private String colorArguCode;
    private String name;
    /**
     * This is a per-item selection flag held in the data object, so whoever toggles it must clear
     * the old choice.
     */
    private boolean check;
    private String color;
    /**
     * 0 is the default when no background picture is set.
     */
    private int bgPic = 0;

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public String getColorArguCode() {
        return colorArguCode;
    }

    public void setColorArguCode(String colorArguCode) {
        this.colorArguCode = colorArguCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getBgPic() {
        return bgPic;
    }

    public void setBgPic(int bgPic) {
        this.bgPic = bgPic;
    }
}
