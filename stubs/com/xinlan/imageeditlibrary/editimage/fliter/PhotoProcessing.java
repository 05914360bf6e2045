// Stand-in for xinlan's image editor's PhotoProcessing (a native library, not served by the registry),
// written in Java: smooths and whitens the bitmap in place. The amounts run from 0 (none) to 100 (most).
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float s = Math.min(Math.max(smooth, 0), 100) / 100f;
        if (s > 0) smooth(px, w, h, s);
        float wh = Math.min(Math.max(white, 0), 100) / 100f;
        if (wh > 0) {
            // brightening curve log(1 + x(b-1)) / log(b): lifts the darker tones most
            double b = 1 + 4 * wh, lb = Math.log(b);
            int[] lut = new int[256];
            for (int i = 0; i < 256; i++) lut[i] = (int) Math.round(255 * Math.log(1 + i / 255.0 * (b - 1)) / lb);
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = (c & 0xff000000) | lut[(c >> 16) & 0xff] << 16 | lut[(c >> 8) & 0xff] << 8 | lut[c & 0xff];
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Edge-keeping blur: each channel moves toward its box mean, less where it differs much (edges). */
    private static void smooth(int[] px, int w, int h, float s) {
        int r = Math.max(1, Math.round(s * Math.min(w, h) / 60f));
        int[] ch = new int[px.length], tmp = new int[px.length], out = new int[px.length];
        for (int i = 0; i < px.length; i++) out[i] = px[i] & 0xff000000;
        for (int shift = 16; shift >= 0; shift -= 8) {
            for (int i = 0; i < px.length; i++) ch[i] = px[i] >> shift & 0xff;
            box(ch, tmp, h, w, w, 1, r);
            box(tmp, ch, w, 1, h, w, r);
            for (int i = 0; i < px.length; i++) {
                int v = px[i] >> shift & 0xff, mean = ch[i];
                float keep = Math.max(0f, 1f - Math.abs(mean - v) / 48f);
                out[i] |= Math.round(v + (mean - v) * s * keep) << shift;
            }
        }
        System.arraycopy(out, 0, px, 0, px.length);
    }

    /** Mean over the window [i-r, i+r] along each of the lines (clipped at the ends). */
    private static void box(int[] src, int[] dst, int lines, int lineStep, int len, int step, int r) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep, acc = 0;
            for (int i = 0; i < Math.min(r, len); i++) acc += src[base + i * step];
            for (int i = 0; i < len; i++) {
                if (i + r < len) acc += src[base + (i + r) * step];
                if (i > r) acc -= src[base + (i - r - 1) * step];
                dst[base + i * step] = acc / (Math.min(len - 1, i + r) - Math.max(0, i - r) + 1);
            }
        }
    }
}
