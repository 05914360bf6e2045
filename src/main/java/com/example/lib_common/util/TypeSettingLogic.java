/*
 * Tiles one card bitmap into an r-by-c grid on a white sheet and spreads the leftover space evenly
 * as margins around and between the cards. Sizes are in abstract units and are multiplied by radio
 * to get pixels, so cardBitmap and a positive radio must be set before get is called. get also
 * rewrites the container size for two card widths, and that change stays on the object for later
 * calls.
 */
package com.example.lib_common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class TypeSettingLogic {
    private float widthContainer = 15.2f; // 容器的宽度
    private float heightContainer = 10.7f;// 容器的高度
    private float heightCard = 3.5f; // 卡片高度
    private float widthCard = 2.5f;// 卡片宽度
    private Bitmap cardBitmap;//卡片bitmap resource

    public Bitmap get(int r, int c) {
        float totalWidthCard = c * widthCard;
        float totalHeightCard = r * heightCard;
        // Exact float match: only widths set to precisely 5.5f or 8.9f pick the larger sheets.
        if (widthCard == 5.5f) {
            widthContainer = 23.5f;
            heightContainer = 17.2f;
        } else if (widthCard == 8.9f) {
            widthContainer = 36.5f;
            heightContainer = 26.2f;
        }
        // Free space is split into c+1 equal gaps; the defaults with c=5 give (15.2-12.5)/6 =
        // 0.45.
        float marginX = (widthContainer - totalWidthCard) / (c + 1);
        float marginY = (heightContainer - totalHeightCard) / (r + 1);
        // A negative margin means the cards don't fit; callers then get null and must check for
        // it.
        if (marginX < 0 || marginY < 0) {
            System.out.println("不合适生成");
            return null;
        }
        Bitmap resultBitmap = Bitmap.createBitmap((int) (widthContainer*radio), (int) (heightContainer*radio), Bitmap.Config.ARGB_8888);
        resultBitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(resultBitmap);
        for (int i = 0; i < r; i++)
            for (int j = 0; j < c; j++) {
                float gapsX = j + 1;
                float gapsY = i + 1;
                // Card j sits after j+1 gaps and j cards, e.g. j=1: 2*0.45+2.5 = 3.4.
                float x = gapsX * marginX + j * (widthCard);
                float y = gapsY * marginY + i * (heightCard);
                // The bitmap is drawn at its own pixel size, not scaled to widthCard*radio.
                canvas.drawBitmap(cardBitmap, x*radio, y*radio, null);
            }
        canvas.save();
        canvas.restore();
        return resultBitmap;
    }

    public Bitmap getCardBitmap() {
        return cardBitmap;
    }

    public float getHeightCard() {
        return heightCard;
    }

    public float getHeightContainer() {
        return heightContainer;
    }

    public float getRadio() {
        return radio;
    }

    private float radio;

    public float getWidthCard() {
        return widthCard;
    }

    public float getWidthContainer() {
        return widthContainer;
    }

    public void setCardBitmap(Bitmap cardBitmap) {
        this.cardBitmap = cardBitmap;
    }

    public void setHeightCard(float heightCard) {
        this.heightCard = heightCard;
    }

    public void setHeightContainer(float heightContainer) {
        this.heightContainer = heightContainer;
    }

    public void setRadio(float radio) {
        this.radio = radio;
    }

    public void setWidthCard(float widthCard) {
        this.widthCard = widthCard;
    }

    public void setWidthContainer(float widthContainer) {
        this.widthContainer = widthContainer;
    }

}
