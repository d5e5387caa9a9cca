/*
 * Holds the translated pieces of one response in order; the list starts empty, so an absent key
 * still gives an empty list.
 */
package cn.talvilio.recorder.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu translate response: the translated pieces.
 */
public class TranslateResult {
    /**
     * The underscore name and its getter and setter match the response key trans_result.
     */
    private List<TransResultBean> trans_result = new ArrayList<>();

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public void setTrans_result(List<TransResultBean> trans_result) {
        this.trans_result = trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }
    }
}
