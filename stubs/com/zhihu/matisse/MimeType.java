// Stand-in for Matisse's MimeType (not served by the registry): the image types the picker asks for.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg"), PNG("image/png", "png"), GIF("image/gif", "gif"), BMP("image/bmp", "bmp"), WEBP("image/webp", "webp");

    private final String mime;
    private final String extension;

    MimeType(String mime, String extension) {
        this.mime = mime;
        this.extension = extension;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** The mime type of a file path by its extension, or null. */
    static String guess(String path) {
        String p = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".jpeg")) return JPEG.mime;
        for (MimeType t : values()) if (p.endsWith("." + t.extension)) return t.mime;
        return null;
    }

    @Override
    public String toString() {
        return mime;
    }
}
