/*
 * Shared base for the app's activities that runs common setup and offers hooks to subclasses.
 * onCreate checks connectivity, registers with ActivityControl and, if isRegisterEventBus returns
 * true, with EventBus, styles the status bar, then calls initCreate, binds views and calls
 * initMateView. A connectivity receiver is registered on each resume and removed on each pause; it
 * reports through onNetChange, which either toasts a warning or broadcasts a reload action.
 * getCartTime and uploadRecodeTime call PostApi: the first stores the remaining time in
 * DataRepository and App's LiveData, and the second ends in the uploadSuccess hook.
 */
package cn.talvilio.recorder.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.dialog.CommonProgressDialog;
import cn.talvilio.recorder.entity.CardTimeEntry;
import cn.talvilio.recorder.entity.UserDurationEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.listener.NetEvent;
import cn.talvilio.recorder.network.PostApi;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.DataRepository;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;
import cn.talvilio.recorder.utils.receiver.NetWorkStateReceiver;

import com.arch.demo.network_api.beans.BaseResponse;
import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.arch.demo.network_api.observer.BaseObserver;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity implements NetEvent {
    /**
     * Set first in onCreate, because inspectNet and the toasts read it.
     */
    private Context mContext;
    /**
     * Last network status code, from NetUtil at creation or from the receiver later; isNetConnect
     * reads only this field.
     */
    private int netType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        // inspectNet reads mContext, so this check must stay after the assignment above.
        if (!inspectNet()){
            TipsUtil.getInstance().showToast("请检查网络！");
        }
        Log.e("BaseActivity-------",getClass().getSimpleName());
        ActivityControl.addActivity(this);
        // onDestroy consults isRegisterEventBus again, so an override must return the same value
        // for the whole lifetime, or register and unregister will not pair up.
        if (isRegisterEventBus()) EveBusUtil.register(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // initCreate runs before ButterKnife.bind, so annotated views are populated only by the
        // time initMateView runs.
        initCreate();
        ButterKnife.bind(this);
        initMateView();
    }

    public void initMateView(){}
    public void initCreate(){}

    @Override
    protected void onResume() {
        // The receiver is registered on every resume and unregistered on pause. A new instance
        // is created after each pause.
        registerNetWorkReceiver();
        super.onResume();
    }

    @Override
    protected void onPause() {
        unregisterReceiver();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the receiver if it is still registered.
        unregisterReceiver();
        if (mSubmitDialog != null){
            mSubmitDialog.dismiss();
            mSubmitDialog = null;
        }
        if (isRegisterEventBus()) EveBusUtil.unregister(this);
        ActivityControl.removeActivity(this);
    }

    /**
     * 获取剩余时长
     */
    public void getCartTime() {
        // On success with non-null data, the result is written to DataRepository and App's
        // LiveData, and then an Eve event is posted; onError does nothing, so a failed request
        // leaves the stored values as they were.
        PostApi.getInstance().getCardDruation(new BaseObserver<BaseResponse<CardTimeEntry, String>>() {
            @Override
            public void onSuccess(BaseResponse<CardTimeEntry, String> stringBaseResponse) {
                //更新充值内容
                if (stringBaseResponse.getData() != null) {
                    CardTimeEntry cartTime = stringBaseResponse.getData();
                    LogUtils.json(cartTime);
                    DataRepository.INSTANCE.setUserDurationEntity(new UserDurationEntity(cartTime.getAvailable(),cartTime.getMonthVip(),cartTime.getRecharge()));
                    App.instance.getCardTimeData().setValue(stringBaseResponse.getData());
                    // The event is sticky, so a subscriber that registers after this point still
                    // receives the latest one.
                    EveBusUtil.sendStickyEvent(new Eve(19));
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
            }
        });
    }
    /**
     * 上传录音时长
     */
    public void uploadRecodeTime(long duration) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The value is divided by 1000 and truncated to int, so 90500 is sent as 90.
        stringObjectMap.put("useDuration", (int) (duration / 1000));
        PostApi.getInstance().uploadRecodeTimeUse(stringObjectMap, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> stringObjectBaseResponse) {
                //上传成功后回调
                uploadSuccess();
            }

            @Override
            public void onError(ErrorMessage errorMessage) {

            }
        });
    }
    public void uploadSuccess(){}
    private NetWorkStateReceiver netWorkStateReceiver = null;
    private void registerNetWorkReceiver() {
        // Reuses the field if it is set; after unregisterReceiver clears it, a fresh receiver is
        // built with this activity as its NetEvent.
        if (netWorkStateReceiver == null) netWorkStateReceiver = new NetWorkStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
    }

    private void unregisterReceiver() {
        // The null check skips unregistering when the receiver is not registered.
        if (netWorkStateReceiver != null) {
            unregisterReceiver(netWorkStateReceiver);
            // Clearing the field makes the second call in onDestroy a no-op once onPause has
            // already unregistered.
            netWorkStateReceiver = null;
        }
    }

    private void sendReloadBroadcast() {
        // Sent from onNetChange on every change notification whose new type counts as connected.
        Intent intent = new Intent("talvilio.recorder.reload");
        sendBroadcast(intent);
    }

    /**
     * 判断网络连接方式
     */
    public boolean inspectNet() {
        netType = NetUtil.getInstance().getNetworkStatus(mContext);
        return isNetConnect();
    }

    public boolean isNetConnect() {
        // Only mobile, Wi-Fi and combined Wi-Fi plus mobile count as connected; any other status
        // code returns false.
        if (NetUtil.NETWORK_MOBILE == netType) {
            return true;
        } else if (NetUtil.NETWORK_WIFI == netType) {
            return true;
        } else if (NetUtil.NETWORK_WIFI_MOBILE == netType) {
            return true;
        }
        return false;
    }

    @Override
    public void onNetChange(int netType) {
        this.netType = netType;
        if (!isNetConnect()) {
            TipsUtil.getInstance().showToast(mContext, "亲，网络好像有点问题！");
        } else {
            sendReloadBroadcast();
        }
    }


    /**
     * 接收 EventBus 数据
     *
     * @param eve
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusComeAct(Eve eve) {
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
    public void onStickyEventBusComeAct(Eve eve) {
        if (eve != null) {
            this.receiveStickyEvent(eve);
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

    /**
     * 公共的显示提交对话框
     */
    private CommonProgressDialog mSubmitDialog;

    protected void showCommonSubmitDialog(String msg) {
        // A null or empty message falls back to the default loading text.
        if (TextUtils.isEmpty(msg)) msg = "加载中...";
        // The dialog is created once and then reused; later calls only replace its message and
        // show it again.
        if (mSubmitDialog == null) {
            mSubmitDialog = new CommonProgressDialog(this, msg);
        }
        mSubmitDialog.setMsg(msg);
        mSubmitDialog.show();
    }

    /**
     * 公共的dismiss 提交对话框
     */
    protected void dismissCommonSubmiDialog() {
        if (mSubmitDialog != null && mSubmitDialog.isShowing()) {
            mSubmitDialog.dismiss();
        }
    }

    /**
     * 处理错误异常
     *
     * @param errorMessage
     */
    protected void handleErrorAction(ErrorMessage errorMessage) {
        // A null or empty error is ignored without any toast.
        if (BeanUtils.isEmpty(errorMessage)) {
            return;
        }
        int code = errorMessage.getCode();
        String message = errorMessage.getMessage();
        //需要重新登录的错误码
        if (400001 == code || 1010 == code) {
            LoginActivity.actionStart(mContext, 0);
        } else {
            TipsUtil.getInstance().showToast(mContext, message);
        }
    }

    public View getRootView(Activity context) {
        // Returns the first child of the content frame of the given activity, which is the root of
        // the layout set as its content; ViewGroup.getChildAt returns null when the frame has no
        // child.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }
}
