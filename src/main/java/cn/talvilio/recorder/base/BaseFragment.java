/*
 * Shared base for the app's fragments, with a reusable progress dialog, optional EventBus
 * subscription, remaining-time fetch and error handling. onAttach caches the host activity, which
 * getContext and the dialog both use. EventBus registration happens in onCreate and unregistration
 * in onDestroy, both only when isRegisterEventBus returns true. The event callbacks pass non-null
 * events on to receiveEvent or receiveStickyEvent. getCartTime writes the fetched values to
 * DataRepository and App's LiveData but, unlike the activity version, posts no event.
 */
package cn.talvilio.recorder.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.dialog.CommonProgressDialog;
import cn.talvilio.recorder.entity.CardTimeEntry;
import cn.talvilio.recorder.entity.UserDurationEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.network.PostApi;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.DataRepository;
import cn.talvilio.recorder.utils.TipsUtil;

import com.arch.demo.network_api.beans.BaseResponse;
import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.arch.demo.network_api.observer.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {
    /**
     * Set in onAttach and not cleared anywhere in this class.
     */
    private Activity activity;
    @Override
    public Context getContext() {
        ContextWrapper context = activity;
        // Returns the cached activity once attached, and the application instance before that.
        return context != null ? context : App.instance;
    }

    protected void showCommonSubmitDialog(String msg) {
        if (TextUtils.isEmpty(msg)) msg = "加载中...";
        if (mSubmitDialog == null) {
            // The dialog is built on the cached activity, so this must be called after onAttach
            // has run.
            mSubmitDialog = new CommonProgressDialog(activity, msg);
        }
        mSubmitDialog.setMsg(msg);
        mSubmitDialog.show();
    }
    /**
     * 公共的显示提交对话框
     */
    private CommonProgressDialog mSubmitDialog;
    /**
     * 获取剩余时长
     */
    public void getCartTime() {
        // On success with non-null data, the values are stored in DataRepository and LiveData;
        // onError does nothing, so a failure leaves them unchanged.
        PostApi.getInstance().getCardDruation(new BaseObserver<BaseResponse<CardTimeEntry, String>>() {
            @Override
            public void onSuccess(BaseResponse<CardTimeEntry, String> stringBaseResponse) {
                //更新充值内容
                if (stringBaseResponse.getData() != null) {
                    CardTimeEntry cartTime = stringBaseResponse.getData();
                    DataRepository.INSTANCE.setUserDurationEntity(new UserDurationEntity(cartTime.getAvailable(),cartTime.getMonthVip(),cartTime.getRecharge()));
                    App.instance.getCardTimeData().setValue(stringBaseResponse.getData());
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
            }
        });
    }
    /**
     * 公共的dismiss 提交对话框
     */
    public void dismissCommonSubmiDialog() {
        // Dismisses only a dialog that exists and is showing; otherwise it does nothing.
        if (mSubmitDialog != null && mSubmitDialog.isShowing()) {
            mSubmitDialog.dismiss();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same isRegisterEventBus result is checked in onDestroy, so an override must return a
        // constant value.
        if (isRegisterEventBus()) EveBusUtil.register(this);
        getContext();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the host so that getContext and the dialog can use it.
        this.activity = getActivity();
    }


    /**
     * 接收 EventBus 数据
     *
     * @param eve
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Eve eve) {
        if (eve != null) {
            this.receiveEvent(eve);
        }
    }

    /**
     * 接收EventBus数据(粘性)
     *
     * @param eve
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(Eve eve) {
        if (eve != null) {
            this.receiveStickyEvent(eve);
        }
    }
    /**
     * 处理错误异常
     *
     * @param errorMessage
     */
    protected void handleErrorAction(ErrorMessage errorMessage) {
        // A null or empty error returns without any toast.
        if (BeanUtils.isEmpty(errorMessage)) {
            return;
        }
        int code = errorMessage.getCode();
        String message = errorMessage.getMessage();
        //需要重新登录的错误码
        if (400001 == code || 1010 == code) {
            LoginActivity.actionStart(getActivity(), 0);
        } else {
            TipsUtil.getInstance().showToast(null, message);
        }
    }
    /**
     * 接收 EventBus 数据
     *
     * @param eve
     */
    protected void receiveEvent(Eve eve) {
    }

    /**
     * 接收EventBus数据(粘性)
     */
    protected void receiveStickyEvent(Eve eve) {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) EveBusUtil.unregister(this);
        // The dialog is dismissed and its reference dropped, so it does not stay attached to the
        // destroyed fragment.
        if (mSubmitDialog != null){
            mSubmitDialog.dismiss();
            mSubmitDialog = null;
        }
    }
    /**
     * 是否注册事件分发
     *
     * @return true 绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法返回true.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }
}
