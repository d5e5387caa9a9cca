/*
 * Checks for an app update by fetching the remote config through VipEngine and reading its update
 * entry. If the entry exists, a dialog shows its description and offers to open the app market. If
 * the entry is absent, a "no update" dialog is shown only when the caller passes is as true. A
 * failed config fetch or a null config produces no dialog at all. Both dialogs appear only for an
 * Activity that is not finishing.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Context;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.dialog.DialogUpdateCheck;
import cn.talvilio.recorder.engine.VipEngine;
import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.entity.ConfigInfo;

/**
 * 版本更新
 */
public class CheckUpdateUtils
{
    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static CheckUpdateUtils instance;

    private CheckUpdateUtils()
    {
    }

    public static CheckUpdateUtils getInstance()
    {
        if (instance == null)
        {
            instance = new CheckUpdateUtils();
        }
        return instance;
    }

    public void checkUpdate(Context context, boolean is)
    {
        getVipInfo(context, is);

    }

    //获取vip相关信息
    private void getVipInfo(Context context, final boolean is)
    {
        // The result arrives through the callback, so checkUpdate returns before any dialog can
        // appear.
        VipEngine.getInstance(context).getConfig(new ConfigInfoCallBack()
        {
            @Override
            public void success(ConfigInfo configInfo)
            {
                if (configInfo == null)
                {
                    return;
                }
                // The update entry alone decides which dialog follows: present means an update is
                // offered, null means none.
                ConfigInfo.DataBean.AppUpdateInfoBean appUpdateInfo = configInfo.getData().getAppUpdateInfo();
                isNeedUpdate(context, is, appUpdateInfo);

            }

            @Override
            public void failure(String errorMsg)
            {
            }
        });
    }

    private void isNeedUpdate(Context context, boolean is, ConfigInfo.DataBean.AppUpdateInfoBean bean)
    {

        // With no update entry, is decides whether the user is told anything. For example, is =
        // false with a null entry shows nothing.
        if (bean == null)
        {
            showNoUpdate(context, is);
        } else
        {
            showUpdate(context, bean);
        }
    }

    private void showUpdate(final Context context, ConfigInfo.DataBean.AppUpdateInfoBean bean)
    {
        String desc = bean.getDesc();
        bean.getUrl();

        final DialogUpdateCheck dialogUpdateCheck = new DialogUpdateCheck(context);

        // The dialog message is the description from the config, shown as given.
        dialogUpdateCheck.setMessage(desc);

        dialogUpdateCheck.setNoOnclickListener(context.getString(R.string.update_later), new DialogUpdateCheck.onNoOnclickListener()
        {
            @Override
            public void onNoClick()
            {
                dialogUpdateCheck.dismiss();
            }
        });

        dialogUpdateCheck.setYesOnclickListener(context.getString(R.string.update_immediate), new DialogUpdateCheck.onYesOnclickListener()
        {
            @Override
            public void onYesClick()
            {
                // Confirming sends the user to the app market through AppMarketUtils, then closes
                // the dialog.
                AppMarketUtils.goAppMarket(context);
                dialogUpdateCheck.dismiss();
            }
        });

        // A dialog needs a live window. Passing an application context, or an Activity that is
        // finishing, means nothing is shown.
        if (context instanceof Activity)
        {
            if (!((Activity) context).isFinishing())
            {
                dialogUpdateCheck.show();
            }
        }
    }

    private void showNoUpdate(final Context context, boolean is)
    {
        if (is == true)
        {
            final DialogUpdateCheck dialogUpdateCheck = new DialogUpdateCheck(context);
            dialogUpdateCheck.setMessage(context.getString(R.string.check_update_no));

            // setYesButIsHind(true) is called, and the no button, labelled with R.string.ok, only
            // dismisses the dialog.
            dialogUpdateCheck.setYesButIsHind(true);

            dialogUpdateCheck.setNoOnclickListener(context.getString(R.string.ok), new DialogUpdateCheck.onNoOnclickListener()
            {
                @Override
                public void onNoClick()
                {
                    dialogUpdateCheck.dismiss();
                }
            });

            if (context instanceof Activity)
            {
                if (!((Activity) context).isFinishing())
                {
                    dialogUpdateCheck.show();
                }
            }
        }

    }
}
