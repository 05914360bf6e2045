/*
 * Holds the selector settings with their defaults (photos only, one item at least and at most) and
 * turns the mode into a MIME type filter.
 */
package com.zaltabex.lib_pictureselect.config;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/** What the photo selector picks and how its screens look. */
public class PhotoConfig {
    public enum Mode { PHOTO, VIDEO, ALL }

    public Mode mode = Mode.PHOTO;
    public int maxCount = 1;
    public int minCount = 1;
    public boolean copyToPrivate;
    @DrawableRes public int importBtnBg;
    @DrawableRes public int imgSelectorCover;
    @ColorInt public int detailSelBtnTxtColor;
    @DrawableRes public int detailSelBtnCheckBoxBtn;
    public boolean detailShowImgSize;

    public String mimeType() {
        return mode == Mode.PHOTO ? "image/*" : mode == Mode.VIDEO ? "video/*" : "*/*";
    }
}
