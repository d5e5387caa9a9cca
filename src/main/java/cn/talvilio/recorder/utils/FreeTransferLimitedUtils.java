/*
 * Gates audio conversion by duration and file size. Each check either lets the caller go ahead or
 * shows a dialog whose buttons route the user's choice back through a callback.
 * freeTryDurationLimited reports through its return value whether it showed the VIP prompt, so a
 * free conversion should start only on false. transferFileSizeLimited returns nothing: it calls
 * ignore() when the file is within limits and otherwise leaves the next step to the dialog's cut
 * and PC buttons. The single instance keeps no per-call state, so calls can come in any order.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.dialog.DialogFreeTry;
import cn.talvilio.recorder.dialog.DialogMain;
import cn.talvilio.recorder.engine.callback.SizeLimitedCallBack;
import cn.talvilio.recorder.engine.callback.VipClickCallBack;

public class FreeTransferLimitedUtils {

    private static FreeTransferLimitedUtils instance;

    private FreeTransferLimitedUtils() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static FreeTransferLimitedUtils getInstance() {
        if (instance == null) {
            instance = new FreeTransferLimitedUtils();
        }
        return instance;
    }

    /**
     * 音频时长超过60秒时弹出开通VIP提示
     *
     * @return true:超出免费时长并已弹窗，false:可免费转换
     */
    public boolean freeTryDurationLimited(Context context, long duration, VipClickCallBack clickCallBack) {
        // The test is strictly greater, so exactly 60000 ms (60 s) stays free and 60001 ms shows
        // the prompt.
        if (60000L < duration) {
            DialogMain vipTipDig = new DialogMain(context);
            vipTipDig.setTitle("开通VIP");
            vipTipDig.setMessage("您要转换的音频超过60s，无法免费转换，请开通VIP");
            vipTipDig.setMessage2("永久VIP，限时促销0.01/天");
            vipTipDig.setNoOnclickListener("放弃转换", new DialogMain.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    vipTipDig.dismiss();
                }
            });
            vipTipDig.setYesOnclickListener("开通VIP   ", new DialogMain.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // With a null callback the click returns before dismiss, so the dialog stays
                    // open.
                    if (clickCallBack == null) return;
                    clickCallBack.vipOpenClick();
                    vipTipDig.dismiss();
                }
            });
            vipTipDig.show();
            return true;
        }
        return false;
    }

    private DialogFreeTry dialogFreeTry = null;

    /**
     * 文件大小限制：不超过300M且时长不超过2小时可直接转码，否则弹窗提示
     *
     * @param fileSize 文件大小
     * @param duration 音频时长（毫秒）
     */
    public void transferFileSizeLimited(Activity activity, long fileSize, long duration, SizeLimitedCallBack callBack) {
        // Both limits are inclusive. 314572800 bytes is 300 × 1024 × 1024 and 7200000 ms is two
        // hours, so a 300 MiB, 2 h file passes, while one more byte or millisecond opens the
        // dialog.
        if (314572800L >= fileSize && 7200000L >= duration) {
            // Within the limits, a null callback means nothing happens at all.
            if (callBack == null) return;
            callBack.ignore();
        } else {
            DialogFreeTry dialogSizeLimited = new DialogFreeTry(activity);
            dialogSizeLimited.setTitle("音频过长");
            dialogSizeLimited.setMessage(new SpannableString(activity.getString(R.string.transfer_file_size_limited_tips)));
            dialogSizeLimited.setMessage2(activity.getString(R.string.transfer_file_size_limited_tips_2));
            dialogSizeLimited.setCloseOnclickListener(new DialogFreeTry.onCloseOnclickListener() {
                @Override
                public void onCloseClick() {
                    dialogSizeLimited.dismiss();
                }
            });
            dialogSizeLimited.setLeftOnclickListener("裁剪音频", new DialogFreeTry.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    // The dialog is dismissed before navigating. A null callback skips both steps
                    // and leaves the dialog up, and the PC button below behaves the same way.
                    if (callBack == null) return;
                    dialogSizeLimited.dismiss();
                    callBack.toCutPage();
                }
            });
            dialogSizeLimited.setRightOnclickListener("PC版", new DialogFreeTry.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    if (callBack == null) return;
                    dialogSizeLimited.dismiss();
                    callBack.toPcPage();
                }
            });
            dialogSizeLimited.show();
        }
    }

}
