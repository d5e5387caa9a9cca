/*
 * Single-method callback that receives a list of ADInfo.DataBean entries in one call.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.ADInfo;

import java.util.List;

public interface AdParamsCallBack {
    void adParams(List<ADInfo.DataBean> data);
}
