package com.zaltabex.lib_pictureselect.entity;

import android.net.Uri;

/** A picked photo: the file path it can be read from and its size in bytes. */
public class MediaEntity {
    private final Uri uri;
    private final String path;
    private final long size;

    public MediaEntity(Uri uri, String path, long size) {
        this.uri = uri;
        this.path = path;
        this.size = size;
    }

    public Uri getUri() { return uri; }
    public String getPath() { return path; }
    public long getSize() { return size; }
}
