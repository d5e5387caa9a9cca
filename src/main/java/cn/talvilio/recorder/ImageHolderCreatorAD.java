package cn.talvilio.recorder;

import android.content.Context;
import android.view.View;

import cn.talvilio.recorder.adapter.ImageHolderCreator;
import cn.talvilio.recorder.entity.ADInfo;

/**
 * Banner pages for ADInfo.DataBean items: the local picture resId for type 1, else the ad image
 * URL. Taps are left to the banner's page click listener.
 */
public class ImageHolderCreatorAD extends ImageHolderCreator {
    @Override
    public View createView(Context context, int index, Object o) {
        ADInfo.DataBean bean = (ADInfo.DataBean) o;
        Object image = bean.getType() == 1 ? bean.getResId() : bean.getAdImageUrl();
        View view = super.createView(context, index, image);
        view.setOnClickListener(null);
        view.setClickable(false);
        return view;
    }
}
