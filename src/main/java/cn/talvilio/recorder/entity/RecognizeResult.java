package cn.talvilio.recorder.entity;

/**
 * Response of /api/recorder/query: statusStr is waiting, doing, failed or success; content is a
 * JSON array of RecognizeContentEntity.
 */
public class RecognizeResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String statusStr;
        private String content;

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
