/*
 * Entry screen that runs before the ad splash. On the first install it shows a privacy dialog that
 * back presses and outside touches cannot dismiss. Agreeing, either at once or after the
 * re-confirmation tips, initialises analytics, stores the channel and continues, while a second
 * refusal just finishes this activity. It then checks whether the launch intent carries an
 * external file. With storage access it imports the file; otherwise it asks through a tip window
 * and the permission library. Apart from that second refusal, each path ends in gotoSplashADPage,
 * which opens SplashADActivity in normal mode and finishes this activity.
 */
package cn.talvilio.recorder.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.engine.callback.AllowCallback;
import cn.talvilio.recorder.engine.callback.UserAllowCallback;
import cn.talvilio.recorder.engine.callback.UserAllowReTipsCallback;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.ui.dialog.PrivacyPolicyDailog;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.ExtraImportUtils;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;

import com.blankj.utilcode.util.DeviceUtils;
import com.bytedance.hume.readapk.HumeSDK;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 启动页：处理隐私协议和外部文件导入，然后跳转开屏广告页
 */
public class SplashActivity extends BaseActivity implements UserAllowCallback {
    private static String TAG = SplashActivity.class.getName();
    private Activity mContext;
    /**
     * Path of the file to import, saved by the tip window's allow callback. requestPermission's
     * callbacks and onActivityResult read it after the asynchronous request returns.
     */
    private String mFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        mContext = this;
        init();
    }

    /**
     * 处理从其他应用打开文件的情况
     */
    private void otherOpenDeal() {
        Intent intent = getIntent();
        String filePath = ExtraImportUtils.getInstance(mContext).getSystemFilePath(intent, mContext);
        // An empty path means a normal launch. With MANAGE_EXTERNAL_STORAGE already granted the
        // import runs straight away; otherwise the user is asked first.
        if (TextUtils.isEmpty(filePath)) {
            gotoSplashADPage();
        } else {
            if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                importOuter(filePath);
            } else {
                importExtras(filePath);
            }
        }
    }

    private void importExtras(final String filePath) {
        // The tip window reports back through allowCallback, which receives the same file path.
        TipsUtil.getInstance().showPermissionTipWin(this, filePath, allowCallback);
    }

    /**
     * 总控制方法
     */
    private void init() {
        // A stored 0 means the privacy terms have not been accepted yet. Any other value skips the
        // dialog and goes straight to the file check.
        if (SharedPreferencesUtil.getInstance().getIsFirstInstall(mContext) == 0) {
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PrivacyPolicyDailog(SplashActivity.this, new PrivacyPolicyDailog.PrivacyCallback() {
                        @Override
                        public void onConfirm() {
                            // The flag is written before analytics start, so later launches skip
                            // the dialog.
                            SharedPreferencesUtil.getInstance().setIsFirstInstall(SplashActivity.this, 1);
                            AppMobclickExt.INSTANCE.onEvent("Privacy_agree");
                            initUM();
                        }

                        @Override
                        public void onCancel() {
                            showUserAllowReTips();
                        }
                    }))
                    .show();

        } else {
            otherOpenDeal();
        }
    }


    /**
     * 导入外部文件
     *
     * @param filePath
     */
    private void importOuter(String filePath) {
        String fileFormat = FileTools.getInstance().getFormatName(filePath);
        // The import result is only checked for null. A non-null result sends event 10103, and the
        // page moves on whether the import produced a result or not.
        if (ExtraImportUtils.getInstance(mContext).importExtras(mContext, filePath, fileFormat) != null) {
            EveBusUtil.sendStickyEvent(new Eve<>(10103));
        }
        gotoSplashADPage();
    }

    /**
     * Requests the storage permission group. Each outcome either imports the saved mFilePath or
     * moves on to the ad page with a toast.
     */
    private void requestPermission() {
        XXPermissions.with(mContext)
                .permission(PERMISSION.permissions_storage)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            TipsUtil.getInstance().showToast("授权成功!");
                            importOuter(mFilePath);
                        } else {
                            TipsUtil.getInstance().showToast("部分权限未正常授予,导入失败!");
                            gotoSplashADPage();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // When the permission is permanently denied, the settings page is opened,
                        // but the flow still moves on right away without waiting for the user.
                        if (doNotAskAgain) {
                            TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予【存储】权限");
                            // 被永久拒绝，跳转到权限设置页
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            TipsUtil.getInstance().showToast("获取权限失败,导入失败!");
                        }
                        gotoSplashADPage();
                    }
                });
    }

    /**
     * Answers from the permission tip window. allow keeps the path and starts the runtime request,
     * while refuse skips the import.
     */
    private AllowCallback allowCallback = new AllowCallback() {
        @Override
        public void allow(String filePath) {
            mFilePath = filePath;
            requestPermission();
        }

        @Override
        public void refuse() {
            TipsUtil.getInstance().showToast("您拒绝了权限，导入失败!");
            gotoSplashADPage();
        }
    };

    private void gotoSplashADPage() {
        Activity activity = SplashActivity.this;
        // Stores the device Android ID only when none is saved yet. The ad page is then opened
        // without the isBackground extra, so it runs its full config path.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getAndroidId(activity))) {
            SharedPreferencesUtil.getInstance().setAndroidId(mContext, DeviceUtils.getAndroidID());
        }
        ActivityOpenUtil.getInstance().gotoPage(mContext, SplashADActivity.class);
        // The fade applies to the start just made, and it is called before finish.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        SplashActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case XXPermissions.REQUEST_CODE:
                if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    TipsUtil.getInstance().showToast("授权成功!");
                    // importOuter 内部会跳转广告页
                    importOuter(mFilePath);
                } else {
                    TipsUtil.getInstance().showToast("您没有在权限设置页授予权限,保存失败~");
                    gotoSplashADPage();
                }
                break;
        }
    }

    //用户二次确认协议  不同意
    @Override
    public void refuseProtocol() {

    }

    // 用户二次确认协议 同意
    @Override
    public void allowProtocol() {

    }


    /**
     * Second chance after the privacy dialog is declined. Agreeing records the same event and runs
     * initUM, while declining finishes this activity without opening any other page.
     */
    private void showUserAllowReTips() {
        TipsUtil.getInstance().showUserAllowReTips(this, new UserAllowReTipsCallback() {
            @Override
            public void reAllow() {
                AppMobclickExt.INSTANCE.onEvent("Privacy_agree");
                initUM();
            }

            @Override
            public void reRefuse() {
                finish();
            }
        });
    }

    /**
     * Called only from the two consent paths. It starts analytics and saves the channel before the
     * external-file check runs.
     */
    private void initUM() {
        App.instance.initUM();
        //用于分包数据上报。
        SharedPreferencesUtil.getInstance().setSubPackage(mContext, subPackage(mContext));
        otherOpenDeal();
    }

    //提供给UM分包使用
    private String subPackage(Context context) {
        // Reads the channel through HumeSDK, and initUM stores it for the analytics split by
        // package.
        return HumeSDK.getChannel(context);
    }

}
