// Stand-in for leo618 AndroidZip's ZipManager (not served by the registry): zips the files into the archive
// with java.util.zip on a background thread; onStart runs on the caller's thread, the rest on the main thread.
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipManager {

    public static void zip(ArrayList<File> files, String targetPath, IZipCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        new Thread(() -> {
            boolean ok = false;
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(targetPath))) {
                long total = 0, done = 0;
                for (File f : files) total += f.length();
                byte[] buf = new byte[8192];
                for (File f : files) {
                    out.putNextEntry(new ZipEntry(f.getName()));
                    try (InputStream in = new FileInputStream(f)) {
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                        }
                    }
                    out.closeEntry();
                    int percent = total == 0 ? 100 : (int) (done * 100 / total);
                    main.post(() -> callback.onProgress(percent));
                }
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean success = ok;
            main.post(() -> callback.onFinish(success));
        }).start();
    }
}
