package com.zaltabex.libbasecoreui.user;

import com.google.gson.Gson;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The sign-in state, stored on the device: nobody is logged in or VIP until a sign-in saves the
 * user the server returned ({@link #saveUserInfoToLocal}).
 */
public class UserInfoUtils {
    private static final String KEY_USER_INFO = "user_info_entity";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    private UserInfoEntity cached;
    private BaseApplication cachedFor;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /** The stored user, or null when nobody is signed in. */
    public synchronized UserInfoEntity getUserInfoEntity() {
        if (cachedFor != BaseApplication.getApplication()) {
            cachedFor = BaseApplication.getApplication();
            String json = MmkvUtils.get(KEY_USER_INFO, (String) null);
            cached = json == null ? null : new Gson().fromJson(json, UserInfoEntity.class);
        }
        return cached;
    }

    /** Stores the user (null signs out). */
    public synchronized void saveUserInfoToLocal(UserInfoEntity entity) {
        cachedFor = BaseApplication.getApplication();
        cached = entity;
        if (entity == null) {
            MmkvUtils.remove(KEY_USER_INFO);
        } else {
            MmkvUtils.save(KEY_USER_INFO, new Gson().toJson(entity));
        }
    }

    public boolean isLogin() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity != null && entity.getToken() != null && !entity.getToken().isEmpty();
    }

    public boolean isVip() {
        if (!isLogin()) {
            return false;
        }
        UserInfoEntity.UserInfoBean info = getUserInfoEntity().getUserInfo();
        if (info == null || info.getIs_vip() != 1) {
            return false;
        }
        // an expiry time (seconds) of 0 means no end
        return info.getVip_expire_time() == 0 || info.getVip_expire_time() * 1000 > System.currentTimeMillis();
    }
}
