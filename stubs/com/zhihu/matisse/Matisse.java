// Stand-in for Matisse (not served by the registry): picks images through the system picker
// (ACTION_GET_CONTENT) and hands back their paths; content the picker returns is copied to the cache.
// The options that only style Matisse's own grid (theme, counts, thumbnails, engine) have no grid here.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All options go into one ACTION_GET_CONTENT request, and picked items are filtered only
 * afterwards in obtainPathResult, whereas Matisse applies filters inside its grid as items are
 * chosen.
 */
public final class Matisse {
    private static Context appContext;
    private static final List<Filter> filters = new ArrayList<>();
    private final Activity activity;
    private final Fragment fragment;
    private Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
        filters.clear();
    }

    public static Matisse from(Activity activity) { return new Matisse(activity, null); }

    public static Matisse from(Fragment fragment) { return new Matisse(null, fragment); }

    public Matisse choose(Set<MimeType> types) { mimeTypes = types; return this; }

    /**
     * This only turns multi-select on or off: the system picker has no cap, unlike Matisse, which
     * stops at this count.
     */
    public Matisse maxSelectable(int max) { maxSelectable = max; return this; }

    public Matisse addFilter(Filter filter) { filters.add(filter); return this; }

    public Matisse theme(int style) { return this; }

    public Matisse countable(boolean countable) { return this; }

    /**
     * Ignored: no camera entry is offered, while Matisse adds one when capture is on.
     */
    public Matisse capture(boolean enable) { return this; }

    public Matisse showSingleMediaType(boolean single) { return this; }

    public Matisse captureStrategy(CaptureStrategy strategy) { return this; }

    public Matisse gridExpectedSize(int size) { return this; }

    public Matisse restrictOrientation(int orientation) { return this; }

    public Matisse thumbnailScale(float scale) { return this; }

    public Matisse imageEngine(GlideEngine engine) { return this; }

    public Matisse originalEnable(boolean enable) { return this; }

    public Matisse maxOriginalSize(int size) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (mimeTypes != null) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType t : mimeTypes) types[i++] = t.toString();
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        if (activity != null) activity.startActivityForResult(intent, requestCode);
        else fragment.startActivityForResult(intent, requestCode);
    }

    /** The paths of the picked images that pass the filters (file URIs as they are, content copied to the cache). */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data != null && data.getData() != null) uris.add(data.getData());
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (rejected(uri)) continue;
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            File dir = new File(appContext.getCacheDir(), "matisse");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                paths.add(out.getAbsolutePath());
            } catch (Exception e) {
                // A copy that fails leaves that item out of the paths instead of failing the whole
                // result.
                e.printStackTrace();
            }
        }
        return paths;
    }

    private static boolean rejected(Uri uri) {
        String type = "file".equals(uri.getScheme()) ? MimeType.guess(uri.getPath()) : appContext.getContentResolver().getType(uri);
        for (Filter f : filters) {
            for (MimeType t : f.constraintTypes()) {
                if (t.toString().equals(type) && f.filter(appContext, uri) != null) return true;
            }
        }
        return false;
    }
}
