/*
 * Serializable value holder for a card size: a name, a pixel width and height, a separate w and h
 * pair, and an id and icon resource int that only setters fill. The pixel size has two
 * getter/setter pairs, getwPx/setwPx and getWPx/setWPx (likewise for hPx), and both pairs read and
 * write the same fields.
 */
package com.example.lib_common.bean;

import java.io.Serializable;

public class Card implements Serializable {
    public Card(){}

    /**
     * Leaves id and resIcon at 0; set them afterwards through their setters if needed.
     */
    public Card(String name, int wPx, int hPx, int w, int h) {
        this.name = name;
        this.wPx = wPx;
        this.hPx = hPx;
        this.w = w;
        this.h = h;
    }

    /**
     * Kept fixed so that already serialized Cards still deserialize while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1083529594311787112L;
    private int id;
    private String name;
    private int wPx;//像素
    private int hPx;
    private int resIcon;
    private int w;
    private int h;

    public int getH() {
        return h;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getW() {
        return w;
    }

    public int gethPx() {
        return hPx;
    }

    public int getwPx() {
        return wPx;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void sethPx(int hPx) {
        this.hPx = hPx;
    }

    public void setwPx(int wPx) {
        this.wPx = wPx;
    }

    // The same size under the names Kotlin reads as the properties wPx / hPx.
    public int getWPx() { return wPx; }
    public void setWPx(int wPx) { this.wPx = wPx; }
    public int getHPx() { return hPx; }
    public void setHPx(int hPx) { this.hPx = hPx; }
}
