// Stand-in for the secret-key service's entry: val holds "keyId/keySecret".
package com.sy.lib_secretkey;

public class SecretKeyBean {
    private String val;

    public SecretKeyBean(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
