// Image work of the photo replacements (PiCupServer, AliyunServer), on the JVM's java.awt.image / javax.imageio.
// The person cut-out is a plain stand-in: the backdrop is taken to be the area joined to the photo's border whose
// colour is close to the border's mean colour; everything else is the person.
package localserver;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** The decoded image, or null when the bytes are no image. */
    static BufferedImage read(byte[] data) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The middle of src with the aspect of w x h, scaled to w x h. */
    static BufferedImage cropScale(BufferedImage src, int w, int h) {
        int sw = src.getWidth(), sh = src.getHeight(), cw = sw, ch = sh;
        if ((long) sw * h > (long) sh * w) cw = (int) Math.max(1, (long) sh * w / h);
        else ch = (int) Math.max(1, (long) sw * h / w);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        int x = (sw - cw) / 2, y = (sh - ch) / 2;
        g.drawImage(src, 0, 0, w, h, x, y, x + cw, y + ch, null);
        g.dispose();
        return out;
    }

    /** src with its backdrop made transparent; null when no person is left (under 2% of the pixels). */
    static BufferedImage cutOut(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = src.getRGB(0, 0, w, h, null, 0, w);
        long r = 0, g = 0, b = 0, n = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += px[i] >> 16 & 255;
                g += px[i] >> 8 & 255;
                b += px[i] & 255;
                n++;
            }
        }
        int mean = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        boolean[] back = new boolean[px.length];
        ArrayDeque<Integer> todo = new ArrayDeque<>();
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && near(px[i], mean)) {
                back[i] = true;
                todo.add(i);
            }
        }
        while (!todo.isEmpty()) {
            int i = todo.poll(), x = i % w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int j : next)
                if (j >= 0 && j < px.length && !back[j] && near(px[j], mean)) {
                    back[j] = true;
                    todo.add(j);
                }
        }
        int person = 0;
        for (int i = 0; i < px.length; i++) {
            if (back[i]) px[i] = 0;
            else person++;
        }
        if (person < px.length / 50) return null;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    private static boolean near(int c, int mean) {
        if ((c >>> 24) < 128) return true;
        return Math.abs((c >> 16 & 255) - (mean >> 16 & 255)) + Math.abs((c >> 8 & 255) - (mean >> 8 & 255))
                + Math.abs((c & 255) - (mean & 255)) < 96;
    }

    /** A w x h image filled with argb, with img drawn over it at (x, y). */
    static BufferedImage over(int argb, int w, int h, BufferedImage img, int x, int y) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setColor(new java.awt.Color(argb, true));
        g.fillRect(0, 0, w, h);
        if (img != null) g.drawImage(img, x, y, null);
        g.dispose();
        return out;
    }

    /** "rrggbb" (opaque) or "aarrggbb" ("00000000" is transparent), with or without "#"; white when absent. */
    static int color(String hex) {
        if (hex == null || hex.isEmpty()) return 0xffffffff;
        hex = hex.replace("#", "");
        long v = Long.parseLong(hex, 16);
        return (int) (hex.length() <= 6 ? 0xff000000L | v : v);
    }
}
