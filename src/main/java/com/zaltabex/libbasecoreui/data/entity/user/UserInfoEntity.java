/*
 * Holds the sign-in state that UserInfoUtils stores and reads back as JSON with Gson: a token plus
 * a nested user record, which in turn nests the remaining save times. Gson maps by field name, so
 * renaming a field changes the stored JSON, and a record saved before the rename loads with that
 * field empty.
 */
package com.zaltabex.libbasecoreui.data.entity.user;

/** The signed-in user: the token the server gave and the user's info (users/getUserInfo "data"). */
public class UserInfoEntity {
    private String token;
    private UserInfoBean userInfo;

    public UserInfoEntity() {
    }

    public UserInfoEntity(String token, UserInfoBean userInfo) {
        this.token = token;
        this.userInfo = userInfo;
    }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public UserInfoBean getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfoBean userInfo) { this.userInfo = userInfo; }

    public static class UserInfoBean {
        private String user_id;
        private String user_name;
        private String avatar;
        /** 1 when the server says the user is a VIP. */
        private int is_vip;
        /**
         * UserInfoUtils.isVip reads this as seconds, with 0 meaning no end. For example, 2000
         * counts only while the clock is below 2,000,000 ms.
         */
        private long vip_expire_time;
        /**
         * Stays null when the record carries no times, since nothing here defaults it.
         */
        private UserTimes user_times;

        public String getUser_id() { return user_id; }
        public void setUser_id(String user_id) { this.user_id = user_id; }
        public String getUser_name() { return user_name; }
        public void setUser_name(String user_name) { this.user_name = user_name; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public int getIs_vip() { return is_vip; }
        public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
        public long getVip_expire_time() { return vip_expire_time; }
        public void setVip_expire_time(long vip_expire_time) { this.vip_expire_time = vip_expire_time; }
        public UserTimes getUser_times() { return user_times; }
        public void setUser_times(UserTimes user_times) { this.user_times = user_times; }
    }

    /** The save times the user has left. */
    public static class UserTimes {
        /**
         * Reads 0 when the record had no value for it.
         */
        private int times;

        public int getTimes() { return times; }
        public void setTimes(int times) { this.times = times; }
    }
}
