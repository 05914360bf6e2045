// Stand-in for Matisse's Filter (not served by the registry): a check on a picked file of the given types;
// Matisse.obtainPathResult leaves out each file a filter gives a reason for.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

import com.zhihu.matisse.MimeType;

import java.util.Set;

public abstract class Filter {
    public static final int MIN = 0;
    public static final int MAX = Integer.MAX_VALUE;
    public static final int K = 1024;

    /** The types this filter checks; files of other types pass. */
    public abstract Set<MimeType> constraintTypes();

    /** Why the file can't be used, or null when it can. */
    public abstract String filter(Context context, Uri uri);
}
