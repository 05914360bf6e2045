// Stand-in for the secret-key service (not rebuilt): hands back the segmentation key held in the setting
// (System property) app.secretkey, "keyId/keySecret", which the local server replacements set; no key, no success.
package com.sy.lib_secretkey;

import java.util.Collections;

public class SecretkeyUtils {
    public static final String KEY_PROPERTY = "app.secretkey";

    public static void getSecretkeyList(BaseCallBackListener listener) {
        listener.onHandlerStart();
        String key = System.getProperty(KEY_PROPERTY);
        if (key == null || key.isEmpty()) listener.onFailed("no secret key");
        else listener.onSuccess(Collections.singletonList(new SecretKeyBean(key)));
    }
}
