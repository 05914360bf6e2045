// Stand-in for the secret-key service's listener (see SecretkeyUtils).
package com.sy.lib_secretkey;

import java.util.List;

public interface BaseCallBackListener {
    void onHandlerStart();

    void onSuccess(List<SecretKeyBean> list);

    void onFailed(String msg);
}
