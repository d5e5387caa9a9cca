/*
 * Shows the signed-in user's profile from SharedPreferencesUtil and sends each row or button tap
 * to an edit screen, a phone bind or verify flow, or a confirmation for signing out or deleting
 * the account. setValues runs on every onResume, so values saved by other screens appear when the
 * user comes back. The nickname and intro screens also return a UserInfoUpdate through
 * onActivityResult, which is applied to the views directly and announced with an Eve(2) event.
 * Signing out and deleting the account share dealLogout, which runs only after UserEngine reports
 * success, clears the stored user fields and closes every activity.
 */
package cn.talvilio.recorder.ui.center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.dialog.SelectDialog;
import cn.talvilio.recorder.dialog.UnBindPhoneDialog;
import cn.talvilio.recorder.engine.UserEngine;
import cn.talvilio.recorder.engine.callback.AvatarCallBack;
import cn.talvilio.recorder.engine.callback.ResultCallBack;
import cn.talvilio.recorder.entity.Avatar;
import cn.talvilio.recorder.entity.UserInfoUpdate;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.GlideLoadCircleUtils;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.TxtUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;

/**
 * 个人信息界面
 * 昵称..... 设置
 * 简介..... 设置
 * 手机号... 绑定/更换
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate before any listener can fire, then used as the Context for
     * preferences, toasts, dialogs and UserEngine.
     */
    private Activity mContext;
    private ImageView avatarImg, back;

    private TextView nickName;
    private TextView introduce;
    private RelativeLayout avatarRLayout, nickNameRLayout, introduceRLayout;
    private RelativeLayout rlBindPhone;
    private TextView tvBindPhone;
    private SelectDialog selectDialog;
    private Button exit, logout;

    /**
     * Created on the first tap on the phone row and reused on later taps, so the layout is
     * inflated only once.
     */
    private UnBindPhoneDialog unBindPhoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        mContext = this;

        // Views must be looked up here, before the first onResume, because setValues writes into
        // them.
        init$setClick();
    }

    /**
     * Registers this activity as the single click listener for the rows, the back arrow and both
     * buttons, so onClick has to tell them apart by view id.
     */
    private void init$setClick() {

        back = findViewById(R.id.activity_user_info_back_iv);

        avatarImg = findViewById(R.id.activity_user_info_avatar_iv);
        nickName = findViewById(R.id.activity_user_info_name_tv);
        introduce = findViewById(R.id.activity_user_info_intro_tv);

        avatarRLayout = findViewById(R.id.activity_user_info_avatar_rl);
        nickNameRLayout = findViewById(R.id.activity_user_info_name_rl);
        introduceRLayout = findViewById(R.id.activity_user_info_intro_rl);
        rlBindPhone = findViewById(R.id.rl_bindphone);
        tvBindPhone = findViewById(R.id.tv_bindphone);

        avatarRLayout.setOnClickListener(this);
        nickNameRLayout.setOnClickListener(this);
        introduceRLayout.setOnClickListener(this);
        rlBindPhone.setOnClickListener(this);

        back.setOnClickListener(this);

        exit = findViewById(R.id.activity_setting_exit_btn);
        logout = findViewById(R.id.activity_setting_logout_btn);
        exit.setOnClickListener(this);
        logout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume rather than once in onCreate lets changes stored by the bind or
        // modify screens show up as soon as they finish.
        setValues();
    }

    /**
     * The name, intro and avatar are applied only when a user name is stored, so with an empty
     * name the views keep their layout defaults. The phone row shows a placeholder when no mobile
     * is stored and otherwise shows the number formatted by TxtUtil.setTelNumber.
     */
    void setValues() {

        String userAvatar = SharedPreferencesUtil.getInstance().getUserAvatar(mContext);
        String userName = SharedPreferencesUtil.getInstance().getUserName(mContext);
        String userIntro = SharedPreferencesUtil.getInstance().getUserIntro(mContext);

        if (!TextUtils.isEmpty(userName)) {
            nickName.setText(userName);
            introduce.setText(userIntro);
            GlideLoadCircleUtils.getInstance().glideLoad(this, userAvatar, avatarImg);
        }

        String userMobile = SharedPreferencesUtil.getInstance().getUserMobile(mContext);
        if (BeanUtils.isEmpty(userMobile)) {
            tvBindPhone.setText("尚未绑定");
        } else {
            TxtUtil.setTelNumber(userMobile, tvBindPhone);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_setting_exit_btn:
                exitTips();
                break;
            case R.id.activity_setting_logout_btn:
                logoutTips();
                break;
            case R.id.rl_bindphone:
                // With no stored mobile the user binds one directly through BindPhoneActivity.
                // With a stored mobile the user goes through the unbind dialog, which first
                // requires verifying the current number.
                if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserMobile(mContext))){
                    BindPhoneActivity.actionStart(this, 0);
                }else{
                    unBindPhone();
                }

                break;
            case R.id.activity_user_info_back_iv:
                finish();
                break;

            case R.id.activity_user_info_name_rl:
                gotoModifyNickNamePage();
                break;

            case R.id.activity_user_info_intro_rl:
                gotoModifyIntroPage();
                break;

            default:
                break;
        }
    }

    private void unBindPhone() {

        if (unBindPhoneDialog == null) {
            unBindPhoneDialog = new UnBindPhoneDialog(this, R.layout.dialog_unbind_phone, new int[]{R.id.tv_unbind_phone, R.id.tv_cancle});

        }
        // Each call replaces the listener on the cached dialog. Choosing unbind opens
        // VerifyPhoneActivity, and either choice closes the dialog.
        unBindPhoneDialog.setOnCenterItemClickListener(new UnBindPhoneDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(UnBindPhoneDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_unbind_phone:
                        VerifyPhoneActivity.actionStart(UserInfoActivity.this);
                        unBindPhoneDialog.dismiss();
                        break;
                    case R.id.tv_cancle:
                        unBindPhoneDialog.dismiss();
                        break;
                }
            }
        });
        unBindPhoneDialog.showDialog(Gravity.BOTTOM);
    }

    private void gotoModifyNickNamePage() {
        Intent intent = new Intent();
        intent.setClass(mContext, ModifyNickNameActivity.class);

        // Both edit screens use request code 1234, and onActivityResult does not tell them apart;
        // it applies whatever UserInfoUpdate comes back.
        startActivityForResult(intent, 1234);
    }

    private void gotoModifyIntroPage() {
        Intent intent = new Intent();
        intent.setClass(mContext, ModifyIntroActivity.class);

        startActivityForResult(intent, 1234);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 1234, so a cancelled edit or any other result code leaves the views
        // untouched.
        if (1234 == requestCode && 1234 == resultCode) {
            UserInfoUpdate info = (UserInfoUpdate) data.getSerializableExtra("user_info");

            updateSettingUserInfoUI(info);
        }

        // Handles the return from the permission settings page: a toast reports whether the
        // storage permission group is granted now.
        if(requestCode==XXPermissions.REQUEST_CODE){
            // 检查权限
            if(XXPermissions.isGranted(this, Permission.Group.STORAGE)){
                TipsUtil.getInstance().showToast("授权成功!");
            }
            else{
                TipsUtil.getInstance().showToast("您没有在权限设置页授予权限,保存失败~");
            }
        }
    }


    /**
     * A null info returns without sending an event. A non-null info with null data still sends
     * Eve(2) but leaves the views as they are; with data present, all three fields are
     * overwritten, including empty ones.
     */
    private void updateSettingUserInfoUI(UserInfoUpdate info) {
        if (info == null) {
            return;
        }

        UserInfoUpdate.DataBean data = info.getData();

        if (data != null) {
            String nickName1 = data.getNickName();
            String intro1 = data.getIntro();
            String avatar1 = data.getAvatar();

            nickName.setText(nickName1);
            introduce.setText(intro1);
            GlideLoadCircleUtils.getInstance().glideLoad(this, avatar1, avatarImg);
        }

        sendMstForUpdateSettingUserInfo(info);
    }

    // 通知更新用户名称、头像
    private void sendMstForUpdateSettingUserInfo(UserInfoUpdate info) {
        // Sends the same event code 2 that avatarEvent sends, so a receiver cannot tell a name or
        // intro change from an avatar change. The info argument is not part of the event.
        EveBusUtil.sendStickyEvent(new Eve(2));

    }


    private void doUploadAvatar(File file) {
        // onFinish closes the submit dialog and passes any non-null result to dealAvatarResult.
        // onError hands the message to LoginInvalidDealUtil together with this activity.
        UserEngine.getInstance(mContext).uploadFile(file, new AvatarCallBack() {
            @Override
            public void onFinish(Avatar avatar) {
                dismissCommonSubmiDialog();
                if (avatar != null) {
                    dealAvatarResult(avatar);
                }
            }

            @Override
            public void onError(String message) {
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, message);
            }
        });
    }

    /**
     * The image is shown and the toast raised first. The new URL is then saved to preferences
     * before the event goes out, so the next setValues on resume loads the new avatar.
     */
    private void dealAvatarResult(Avatar avatar) {
        if (avatar == null) {
            return;
        }

        String userAvatar = avatar.getData().getAvatar();

        GlideLoadCircleUtils.getInstance().dealAvatar(mContext, userAvatar, avatarImg);

        TipsUtil.getInstance().showToast(mContext, "头像上传成功！");

        SharedPreferencesUtil.getInstance().putUserAvatar(mContext, userAvatar);
        avatarEvent();
    }

    /**
     * After the user confirms, the confirmation is closed and a progress dialog is shown while
     * UserEngine.exit runs. On success the local session is cleared through dealLogout. On failure
     * the server message is shown and the user stays signed in.
     */
    private void exitTips() {

        final DialogMain2 dialog = new DialogMain2(mContext);
        dialog.setTitle("退出登录");
        dialog.setMessage("确定要退出当前账号和APP吗？");
        dialog.setYesOnclickListener("确定", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();

                // Both callbacks dismiss this dialog, so it closes whether the request succeeds or
                // fails.
                final ProgressDialog processDialog = new ProgressDialog(mContext);
                processDialog.show();

                UserEngine.getInstance(mContext).exit(new ResultCallBack() {
                    @Override
                    public void success() {
                        processDialog.dismiss();
                        TipsUtil.getInstance().showToast(mContext, "退出登录成功！");
                        dealLogout();
                    }

                    @Override
                    public void fail(String message) {
                        processDialog.dismiss();
                        TipsUtil.getInstance().showToast(mContext, message);
                    }
                });
            }
        });

        dialog.setNoOnclickListener("取消", new DialogMain2.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Follows the same confirm, progress and callback flow as exitTips, but calls
     * UserEngine.logout, which the message describes as permanently deleting the account. A
     * successful deletion also ends in dealLogout.
     */
    private void logoutTips() {
        final DialogMain2 dialog = new DialogMain2(mContext);
        dialog.setTitle("注销账户");

        String message = "确定要删除当前账号？\n" +
                "*删除后账号信息不可恢复，并退出App";

        dialog.setMessage(message);

        dialog.setYesOnclickListener("确定", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();

                final ProgressDialog processDialog = new ProgressDialog(mContext);
                processDialog.show();

                UserEngine.getInstance(mContext).logout(new ResultCallBack() {
                    @Override
                    public void success() {
                        processDialog.dismiss();
                        TipsUtil.getInstance().showToast(mContext, "注销成功!");
                        dealLogout();
                    }

                    @Override
                    public void fail(String message) {
                        processDialog.dismiss();
                        TipsUtil.getInstance().showToast(mContext, message);
                    }
                });
            }
        });

        dialog.setNoOnclickListener("取消", new DialogMain2.onNoOnclickListener() {
            @Override
            public void onNoClick() {

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Runs only from a success callback, so local data is cleared only after the server has
     * confirmed the exit or deletion.
     */
    private void dealLogout() {
        setLoginStatus();

        finish();

    }

    /**
     * Resets the session, mobile, name, intro, open id and VIP duration to empty strings, the user
     * id to 0 and the VIP validity to -1, then finishes every activity in the app through
     * ActivityUtils.
     */
    private void setLoginStatus() {
        SharedPreferencesUtil.getInstance().putSessionId(mContext, "");
        SharedPreferencesUtil.getInstance().putUserId(mContext, 0);
        SharedPreferencesUtil.getInstance().putUserMobil(mContext, "");
        SharedPreferencesUtil.getInstance().putUserName(mContext, "");
        SharedPreferencesUtil.getInstance().putUserIntro(mContext, "");
        SharedPreferencesUtil.getInstance().putWXOpenId(mContext, "");
        SharedPreferencesUtil.getInstance().putVipDuration(mContext, "");
        SharedPreferencesUtil.getInstance().putVipValid(mContext, -1);

        //退出所有activity
        ActivityUtils.finishAllActivities();

    }

    /**
     * Sends event code 2 after an avatar change, the same code used for name and intro updates.
     */
    private void avatarEvent() {
        EveBusUtil.sendStickyEvent(new Eve(2));
    }

}
