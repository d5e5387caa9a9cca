package cn.talvilio.recorder.entity;

/**
 * Response of the avatar upload: data.avatar is the new picture's URL.
 */
public class Avatar {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
