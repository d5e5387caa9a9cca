/*
 * Manages the rating prompt. A ScoreBean persisted through SharedPreferencesUtil records whether
 * the user has rated and whether the prompt should appear, and a DialogScore collects a star
 * rating. givePraise stores a callback in the singleton and shows the dialog; either button
 * reports through that callback and then clears it. A rating of four or more opens the app market,
 * a lower rating opens the feedback page, and both mark the user as having rated.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Context;

import cn.talvilio.recorder.dialog.DialogScore;
import cn.talvilio.recorder.entity.ScoreBean;
import cn.talvilio.recorder.listener.UserInteractionCallback;
import cn.talvilio.recorder.ui.center.FeedBackActivity;

public class ScoreUtils {

    private static ScoreUtils instance = null;
    public static final long PRAISE_LIMITED_TIME = 0L;
    /**
     * Held by the singleton between givePraise and a button press, then set to null, so a callback
     * is notified at most once.
     */
    private UserInteractionCallback mCallback;

    private ScoreUtils() {
    }

    public static ScoreUtils getInstance() {
        if (instance == null) {
            instance = new ScoreUtils();
        }
        return instance;
    }

    /**
     * 初始化 点赞数据
     */
    public void initPraiseData(Context context) {
        ScoreBean scoreBean = SharedPreferencesUtil.getInstance().getScoreBean(context);
        // On the first run no bean is stored, so the prompt is enabled at once and today's date is
        // recorded.
        if (scoreBean == null) {
            scoreBean = new ScoreBean();
            scoreBean.setPraised(false);
            String todayDate = TimeUtil.getInstance().getTodayDate();
            scoreBean.setLastDate(todayDate);
            scoreBean.setLastTime(System.currentTimeMillis());
            scoreBean.setNeedPraise(true);

            SharedPreferencesUtil.getInstance().setScoreBean(context, scoreBean);
        } else {
            if (scoreBean.isPraised() == true) {
                //已经点赞过
                return;
            } else {
                //没有点赞
                String lastDate = scoreBean.getLastDate(); //上次点赞弹窗时间

                // lastDate is rewritten to today below, so the next call measures its gap from
                // this call.
                boolean needPraiseGap = TimeUtil.getInstance().compareTime(lastDate); //true 不需要提示点赞

                if (needPraiseGap == true) {
                    scoreBean.setNeedPraise(false); //不需要提示点赞
                } else {
                    scoreBean.setNeedPraise(true); //需要提示点赞
                }
                //保存点赞状态
                scoreBean.setLastDate(TimeUtil.getInstance().getTodayDate());
                scoreBean.setLastTime(System.currentTimeMillis());

                SharedPreferencesUtil.getInstance().setScoreBean(context, scoreBean);
            }
        }
    }

    /**
     * 控制isNeedPraise
     *
     * @param context
     * @param isNeedPraise true 表示已点赞
     */
    private void ctrlIsNeedPraise(Context context, boolean isNeedPraise) {
        // Builds a new bean instead of updating the stored one, so any field not set here takes
        // ScoreBean's default and replaces what was saved.
        ScoreBean scoreBean = new ScoreBean();
        if (isNeedPraise) {
            scoreBean.setPraised(true); //点赞
            scoreBean.setNeedPraise(false); //不需要再次弹点赞框
        } else {
            scoreBean.setPraised(false); //没点赞
            scoreBean.setNeedPraise(false); //不需要再次弹点赞框
            scoreBean.setLastDate(TimeUtil.getInstance().getTodayDate());
            scoreBean.setLastTime(0l);
        }
        SharedPreferencesUtil.getInstance().setScoreBean(context, scoreBean);
    }

    /**
     * 点赞
     *
     * @param context
     * @param callback
     */
    public void givePraise(boolean isShow, Context context, UserInteractionCallback callback) {
        this.mCallback = callback;
        showScore(isShow, context);
    }

    /**
     * 点赞框
     *
     * @param context
     */
    private void showScore(boolean isShow, Context context) {
        DialogScore score = new DialogScore(context);
        score.setNoOnclickListener(new DialogScore.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                //显示点赞弹窗
                if (isShow) {
                    //不点赞
                    ctrlIsNeedPraise(context, false); //修改isNeedPraise为 不弹窗
                }
                if (mCallback != null) {
                    mCallback.noClick();
                }
                mCallback = null;
                //关闭评分框
                score.dismiss();
            }
        });

        score.setYesOnclickListener(null, new DialogScore.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                int count = score.getStartCount(); //评星数
                // With no stars selected, the dialog stays open so the user can choose a rating.
                if (count == 0) {
                    TipsUtil.getInstance().showToast(context, "请先评星");
                    return;
                }
                if (count >= 4) {
                    //去应用市场评论
                    AppMarketUtils.goAppMarket(context);
                } else {
                    //填写反馈
                    ActivityOpenUtil.getInstance().gotoPage(context, FeedBackActivity.class);

                }
                ctrlIsNeedPraise(context, true);

                if (mCallback != null) {
                    // The callback is told through noClick on this path as well.
                    mCallback.noClick();
                }
                mCallback = null;
                //关闭评分框
                score.dismiss();
            }
        });
        // The dialog is shown only for an Activity that is not finishing; otherwise nothing
        // appears and mCallback stays set until the next givePraise.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                score.show();
            }
        }
    }

}
