// Stand-in for EasyImgCompress's single-picture listener (not served by the registry); the project's own
// com.alvirix.module_zjz.picup.EasyImgCompressSelf calls it.
package com.zs.easy.imgcompress.listener;

import java.io.File;

public interface OnCompressSinglePicListener {
    void onStart();

    void onSuccess(File file);

    void onError(String error);
}
