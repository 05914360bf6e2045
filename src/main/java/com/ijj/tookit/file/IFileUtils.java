package com.ijj.tookit.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.zaltabex.libbasecoreui.BaseApplication;

import java.io.File;

/** File helpers: read a bitmap, put an image file into the gallery. */
public class IFileUtils {
    private static final IFileUtils INSTANCE = new IFileUtils();

    public static IFileUtils getInstance() {
        return INSTANCE;
    }

    public Bitmap readBitmapByPath(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Puts the image file into the gallery under its own name: a file already under Pictures is
     * registered where it is, any other is copied to Pictures. Returns its Uri, or null.
     */
    public Uri saveImage2GalleryByPath(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return null;
        }
        String pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String parent = file.getParentFile().getAbsolutePath();
        String relative = parent.startsWith(pictures) ? parent.substring(pictures.length()).replaceFirst("^/", "") : null;
        return MediaExt.INSTANCE.copyToAlbum(file, BaseApplication.getApplication(), file.getName(), relative);
    }
}
