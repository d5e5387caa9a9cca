/*
 * Starts the app's screens from one shared object: each goto method builds an explicit Intent for
 * one target screen, puts that screen's inputs under fixed extra keys, and calls startActivity on
 * the given context. Most methods that take a plain Context add FLAG_ACTIVITY_NEW_TASK so a
 * non-Activity context can start the screen, while the Activity overloads start it in the caller's
 * task. The two chat entry points first pass default HTTP headers to ChatManager, then start the
 * chat screen with values read from SharedPreferencesUtil. getActivity separately unwraps a
 * context to see whether a live activity stands behind it.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.VipPriceInfo;
import cn.talvilio.recorder.ui.audio_file2txt.AudioFile2TxtActivity;
import cn.talvilio.recorder.ui.browser.AdNewsActivity;
import cn.talvilio.recorder.ui.browser.ThirdWebViewActivity;
import cn.talvilio.recorder.ui.cut.CutAudioActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.payment.VipDiscountDigAct;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.ui.translate.TranslateActivity;
import cn.talvilio.recorder.ui.txt2voice.AIActivity;

import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

public class ActivityOpenUtil {
    /**
     * Created lazily by getInstance on first use; the class has no other fields, so callers share
     * one object holding no per-call state.
     */
    public static ActivityOpenUtil instance;
    public static ActivityOpenUtil getInstance(){
        if(instance == null){
            instance = new ActivityOpenUtil();
        }
        return instance;
    }

    public void gotoFeedBackPage(Activity activity) {
        // Headers are handed to the chat library before the screen starts, so its first requests
        // already carry them; gotoCustomerService keeps the same order.
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(activity,null));
        FeedChatActivity.actionStart(activity, SharedPreferencesUtil.getInstance().getTel(activity),SharedPreferencesUtil.getInstance().getUserAvatar(activity));
    }

    public void gotoCustomerService(Activity activity) {
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(activity,null));
        MessageChatActivity.actionStart(activity,SharedPreferencesUtil.getInstance().getUserAvatar(activity));
    }

    /**
     * Chosen by overload resolution whenever the argument's static type is Context;
     * AdControlerUtils passes its Context field with tag 13 and so lands here, and NEW_TASK lets
     * the start work from a non-Activity context.
     */
    public void gotoVIPPage(Context context, int tag){
        Intent intent = new Intent();
        intent.setClass(context, VipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("vip_create_flag", tag);
        context.startActivity(intent);
    }
    /**
     * Picked when the argument is typed as Activity; with no NEW_TASK flag the VIP screen opens in
     * the caller's task, and the tag travels under the same extra key as the Context overload.
     */
    public void gotoVIPPage(Activity activity,int tag){
        Intent intent = new Intent();
        intent.setClass(activity, VipActivity.class);
        intent.putExtra("vip_create_flag", tag);
        activity.startActivity(intent);
    }
    public void gotoAudioFileTransferPage(Context context, int type,RecodeFile recodeFile){
        Intent intent = new Intent();
        intent.setClass(context, AudioFile2TxtActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type_audio2txt_jump_type", type);
        intent.putExtra("type_audio2txt", recodeFile);
        context.startActivity(intent);
    }
    public void gotoPage(Context context,Class mclass){
        Intent intent = new Intent();
        intent.setClass(context, mclass);
        context.startActivity(intent);
    }

    public void gotoCutAudioPage(Activity context, RecodeFile recodeFile){
        Intent intent = new Intent(context, CutAudioActivity.class);
        intent.putExtra("data",recodeFile);
        context.startActivity(intent);

    }

    public void gotoToolsUnlockPage(Context context,String toolsType) {
        Intent intent = new Intent();
        intent.setClass(context, VipUnlockByAdDigAct.class);
        // setFlags on a fresh Intent replaces no earlier flags, so it has the same effect as the
        // addFlags calls in the methods above.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tools_type",toolsType);
        context.startActivity(intent);
    }

    public void gotoAdNewsPage(Context context,String newsName, String newsUrl){
        Intent intent = new Intent();
        intent.setClass(context,AdNewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newsName",newsName);
        intent.putExtra("newsUrl",newsUrl);
        context.startActivity(intent);
    }

    public void gotoThirdPage(Context context,String pageTitle,String url) {
        Intent intent = new Intent();
        intent.setClass(context, ThirdWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("third_url", url);
        context.startActivity(intent);
    }

    public void gotoTranslatePage(Context context,String content,int tag){
        Intent intent = new Intent();
        intent.setClass(context,TranslateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("translate_content", content);
        intent.putExtra("translate_tag", tag);
        context.startActivity(intent);
    }

    public void gotoDiscountPage(Activity activity, VipPriceInfo vipPriceInfo,int discount) {
        Intent intent = new Intent();
        intent.setClass(activity, VipDiscountDigAct.class);
        intent.putExtra("vip_discount_info", vipPriceInfo);
        intent.putExtra("vip_discount_position", discount);
        activity.startActivity(intent);
    }

    public void gotoTxt2voicePage(Activity context,String txt) {
        Intent intent = new Intent(context, AIActivity.class);
        intent.putExtra("txt_type",txt);
        context.startActivity(intent);
    }

    /**
     * Returns a flag rather than an activity: true only when the context leads to an Activity that
     * is not finishing; AdControlerUtils checks it before showing a dialog.
     */
    public boolean getActivity(Context context) {
        // Peels wrapper layers until an Activity or a non-wrapper context is reached; e.g. a theme
        // wrapper around an Activity yields true unless it is finishing, while an application
        // context ends at its non-Activity base and yields false.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (context instanceof Activity)&&!((Activity) context).isFinishing();
    }
}
