package cn.talvilio.recorder.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.daldero.library.ad.AdContentData;

import java.util.List;

/**
 * Response of /api/ad/view/{slot}: the ads configured for one slot.
 */
public class ADInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ad, or a local banner picture: type 0 = ad, 1 = local picture shown from resId.
     */
    public static class DataBean extends AdContentData {
        private int type;
        private int resId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        /** fastjson would map the key "isJump" to no setter: Kotlin names it setJump. */
        @JSONField(name = "isJump")
        public void setIsJump(int isJump) {
            setJump(isJump);
        }

        @JSONField(name = "isWebview")
        public void setIsWebview(int isWebview) {
            setWebview(isWebview);
        }
    }
}
