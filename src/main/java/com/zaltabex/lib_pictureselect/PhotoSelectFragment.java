/*
 * A headless fragment that expects config and listener to be set on it before it is added; without
 * config it removes itself. onCreate opens the system content picker, and onActivityResult gathers
 * the picked Uris, removes the fragment, and on a background thread turns each Uri into a
 * MediaEntity with a readable file, copying content into app storage when no usable path exists or
 * copyToPrivate asks for it. The listener is called on the main thread, and only if enough items
 * survive.
 */
package com.zaltabex.lib_pictureselect;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** A view-less fragment that runs the system picker and turns its answer into MediaEntity items. */
public class PhotoSelectFragment extends Fragment {
    static final String TAG = "PhotoSelectFragment";
    /**
     * Results carrying any other request code are passed over.
     */
    private static final int REQUEST_PICK = 0x5e1;
    PhotoConfig config;
    PhotoSelectorBuilder.OnSelectListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) { // re-created by the system without its caller: nothing to answer to
            remove();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(config.mimeType()).addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxCount > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A multiple pick arrives as ClipData and a single pick may come only through getData;
            // ClipData wins when both are present.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // Context, config and listener are copied to locals before removal because the worker
        // thread outlives the fragment; the application context keeps the activity from being
        // held.
        Context ctx = requireContext().getApplicationContext();
        PhotoConfig cfg = config;
        PhotoSelectorBuilder.OnSelectListener l = listener;
        remove();
        // A cancelled or empty pick never calls the listener.
        if (uris.isEmpty() || l == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<MediaEntity> list = new ArrayList<>();
            // Picks beyond maxCount are dropped and a maxCount of 0 or less counts as 1, so with
            // maxCount 3 and five picks only the first three are converted.
            for (int i = 0; i < uris.size() && i < Math.max(cfg.maxCount, 1); i++) {
                MediaEntity e = toMedia(ctx, uris.get(i), cfg.copyToPrivate, i);
                if (e != null) list.add(e);
            }
            // Failed conversions are dropped, and if fewer than minCount remain the listener is
            // not called: with minCount 2, one failure out of two picks yields no answer.
            if (list.size() >= cfg.minCount) main.post(() -> l.onSelect(list));
        }).start();
    }

    private void remove() {
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state.
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    static MediaEntity toMedia(Context ctx, Uri uri, boolean copyToPrivate, int index) {
        try {
            File file = null;
            // file Uris are used directly; for content Uris without copyToPrivate, the MediaStore
            // DATA path is tried and kept only if it can be read.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                file = new File(uri.getPath());
            } else if (!copyToPrivate) {
                String data = queryPath(ctx, uri);
                if (data != null && new File(data).canRead()) file = new File(data);
            }
            // With copyToPrivate, a file outside getFilesDir is copied in; content Uris always
            // reach the copy in the next branch, because file stays null for them.
            if (file != null && copyToPrivate && !file.getAbsolutePath().startsWith(ctx.getFilesDir().getAbsolutePath())) {
                file = copy(ctx, ctx.getContentResolver().openInputStream(Uri.fromFile(file)), uri, index);
            } else if (file == null) {
                file = copy(ctx, ctx.getContentResolver().openInputStream(uri), uri, index);
            }
            // Any failure, such as no stream or an I/O error, ends in null, which the caller
            // drops.
            return new MediaEntity(uri, file.getAbsolutePath(), file.length());
        } catch (Exception e) {
            return null;
        }
    }

    private static String queryPath(Context ctx, Uri uri) {
        try (Cursor c = ctx.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A missing row, a missing or null DATA value and any query error all mean no path.
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static File copy(Context ctx, InputStream in, Uri uri, int index) throws Exception {
        // The extension comes from the picked Uri's MIME type, even when copying from a resolved
        // file, and falls back to jpg when unknown.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(ctx.getContentResolver().getType(uri));
        if (ext == null) ext = "jpg";
        File dir = new File(ctx.getFilesDir(), "photo_select");
        if (!dir.exists()) dir.mkdirs();
        // Names are "<millis>_<index>.<ext>", so files copied in the same batch differ at least by
        // their index.
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "." + ext);
        // try-with-resources closes both streams, including the InputStream passed in by the
        // caller.
        try (InputStream input = in; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) > 0) os.write(buf, 0, n);
        }
        return out;
    }
}
