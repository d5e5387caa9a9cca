/*
 * Serializable wrapper of updated profile fields, so the whole object can be put in an Intent
 * extra.
 */
package cn.talvilio.recorder.entity;

import java.io.Serializable;

/**
 * Response of /api/user/updateInfo; passed as the Intent extra "user_info".
 */
public class UserInfoUpdate implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must be Serializable too: Java serialization of the outer object writes this nested one and
     * throws NotSerializableException for a member that is not.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String nickName;
        private String intro;
        private String mobile;
        /**
         * A string, not a parsed time.
         */
        private String vipTime;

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
