/*
 * Wraps the login response, narrowing the shared session payload so its user exposes the extra
 * openid field.
 */
package cn.talvilio.recorder.entity;

/**
 * Response of the login endpoints (fastjson): data is a LoginByUserTokenEntity whose user also
 * carries the WeChat openid.
 */
public class UserEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends LoginByUserTokenEntity {
        @Override
        public UserBean getUser() {
            // The cast holds only when the stored user is this subclass; a base UserBean set
            // through the inherited setter makes this throw ClassCastException.
            return (UserBean) super.getUser();
        }

        /**
         * Overloads the base setter with the narrower type, so a parser using this setter stores a
         * subclass instance.
         */
        public void setUser(UserBean user) {
            super.setUser(user);
        }

        public static class UserBean extends LoginByUserTokenEntity.UserBean {
            private String wxOpenid;

            public String getWxOpenid() {
                return wxOpenid;
            }

            public void setWxOpenid(String wxOpenid) {
                this.wxOpenid = wxOpenid;
            }
        }
    }
}
