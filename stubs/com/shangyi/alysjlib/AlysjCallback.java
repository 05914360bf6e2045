// Stand-in for the maker's Aliyun segmentation helper's callback (see FgktHelper).
package com.shangyi.alysjlib;

public interface AlysjCallback {
    void onStart();

    void onSucceed(String json);

    void onFailed(String msg);
}
