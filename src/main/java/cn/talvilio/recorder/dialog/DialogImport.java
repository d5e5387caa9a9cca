package cn.talvilio.recorder.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.talvilio.recorder.utils.AdControlerUtils;

import com.daldero.library.ad.api.AdManagerHolder;

/**
 * Import result / exit dialog: DialogMain with an ad area below it, filled from the ad slot
 * adPosition when that is not empty and ads are on.
 */
public class DialogImport extends DialogMain {

    public DialogImport(Context context, String adPosition) {
        super(context);
        ViewGroup root = binding.getRoot();
        ((ViewGroup) root.getParent()).removeView(root);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(root);
        FrameLayout adContainer = new FrameLayout(context);
        box.addView(adContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(box);
        if (!TextUtils.isEmpty(adPosition)) {
            AdControlerUtils.getInstance(context).ctrlAd(adPosition, data -> new AdManagerHolder().loadAdAndShow(data, adContainer));
        }
    }
}
