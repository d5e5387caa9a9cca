/*
 * Plain bean holding a session id, a VIP flag and a nested user record; a parser fills it through
 * the setters, and UserEntity.DataBean extends it so both share these getters.
 */
package cn.talvilio.recorder.entity;

/**
 * A signed-in session: session id, VIP flag (1 = valid) and the user. UserEntity.DataBean is the
 * same payload.
 */
public class LoginByUserTokenEntity {
    private String sessionid;
    /**
     * Stays 0 when the key is absent, which is not the value 1 that marks a valid VIP.
     */
    private int vipIsValid;
    /**
     * Null until set; UserEntity.DataBean narrows it to its own UserBean subclass.
     */
    private UserBean user;

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private int id;
        private String avatar;
        private String nickName;
        private String intro;
        private String mobile;
        /**
         * A string, not a parsed time; callers convert it if they need one.
         */
        private String vipTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVipTime() {
            return vipTime;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }
    }
}
