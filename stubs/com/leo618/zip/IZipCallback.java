// Stand-in for leo618 AndroidZip's IZipCallback (not served by the registry): start, progress, result.
package com.leo618.zip;

public interface IZipCallback {
    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean success);
}
