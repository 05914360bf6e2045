// Stands in for the ID-photo server PiCupClient posts to (api/v1/idphoto/printLayout): takes the posted
// IdPhotoParameter JSON (base64 photo, bgColor, dpi, mm size, print sheet size and colour), cuts the photo to the mm
// size at the dpi, puts the requested background behind the person (Images.cutOut: a plain stand-in, no clothes
// change for "dress"), lays the photo out on the print sheet and answers IdPhotoResult {code, msg, time, data
// {idPhotoImage, printLayoutImage, idPhotoCount}} with both images served from here. The codes are those
// PiCupClient.getErrMsg knows: 1002 over 15 MB, 5003 not an image or no size, 7001 no person found.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PiCupServer extends LocalHttpServer {
    /** The last 100 images answered, by file name. */
    private final Map<String, byte[]> images = new LinkedHashMap<>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> e) {
            return size() > 100;
        }
    };
    private int last;

    PiCupServer() throws IOException {
    }

    String printLayoutUrl() {
        return url + "api/v1/idphoto/printLayout";
    }

    @Override
    void serve(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/images/")) {
            byte[] png;
            synchronized (this) {
                png = images.get(path.substring(8));
            }
            if (png == null) send(ex, 404, "text/plain", "no such image".getBytes());
            else send(ex, 200, "image/png", png);
            return;
        }
        if (!ex.getRequestMethod().equals("POST") || !path.equals("/api/v1/idphoto/printLayout")) {
            send(ex, 404, "text/plain", "not found".getBytes());
            return;
        }
        JsonObject p = JsonParser.parseString(new String(body(ex), "UTF-8")).getAsJsonObject();
        json(ex, 200, layout(p));
    }

    private Map<String, Object> layout(JsonObject p) throws IOException {
        byte[] photo;
        try {
            photo = Base64.getDecoder().decode(text(p, "base64", ""));
        } catch (IllegalArgumentException e) {
            return fail(5003, "图片处理失败");
        }
        if (photo.length > 15 * 1024 * 1024) return fail(1002, "文件大小必须小于15M");
        BufferedImage src = Images.read(photo);
        int dpi = number(p, "dpi", 300), w = px(number(p, "mmWidth", 0), dpi), h = px(number(p, "mmHeight", 0), dpi);
        if (src == null || w <= 0 || h <= 0) return fail(5003, "图片处理失败");
        BufferedImage person = Images.cutOut(Images.cropScale(src, w, h));
        if (person == null) return fail(7001, "图片识别人脸失败");
        BufferedImage id = Images.over(Images.color(text(p, "bgColor", null)), w, h, person, 0, 0);

        int sw = px(number(p, "printMmWidth", 150), dpi), sh = px(number(p, "printMmHeight", 210), dpi), gap = px(2, dpi);
        int cols = Math.max(0, (sw - gap) / (w + gap)), rows = Math.max(0, (sh - gap) / (h + gap));
        BufferedImage sheet = Images.over(Images.color(text(p, "printBgColor", null)), sw, sh, null, 0, 0);
        Graphics2D g = sheet.createGraphics();
        int x0 = (sw - cols * (w + gap) + gap) / 2, y0 = (sh - rows * (h + gap) + gap) / 2;
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < cols; c++) {
                int x = x0 + c * (w + gap), y = y0 + r * (h + gap);
                g.drawImage(id, x, y, null);
                g.setColor(Color.LIGHT_GRAY);
                g.drawRect(x - 1, y - 1, w + 1, h + 1);
            }
        g.dispose();
        return map("code", 0, "msg", "成功", "time", System.currentTimeMillis(),
                "data", map("idPhotoImage", save(id), "printLayoutImage", save(sheet), "idPhotoCount", rows * cols));
    }

    private synchronized String save(BufferedImage img) throws IOException {
        String name = "idphoto_" + (++last) + ".png";
        images.put(name, Images.png(img));
        return url + "images/" + name;
    }

    private static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg, "time", System.currentTimeMillis());
    }

    private static int px(int mm, int dpi) {
        return Math.round(mm * dpi / 25.4f);
    }

    private static String text(JsonObject p, String name, String def) {
        JsonElement e = p.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static int number(JsonObject p, String name, int def) {
        JsonElement e = p.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }
}
