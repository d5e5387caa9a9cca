/*
 * Shows a VIP purchase screen: it asks the presenter for prices and payment ways, preselects the
 * first of each, and turns a tap on the pay button into an order. The order result picks one of
 * three payment paths: an H5 page, a WeChat mini program, or WeChat app pay. For the first two,
 * onResume queries the order once the user comes back. App pay instead reports through a
 * notify-message listener. A paid result refreshes VIP info, posts a sticky event and shows a
 * success window whose close callback leaves the screen; a five-second countdown then shows the
 * close icon.
 */
package cn.talvilio.recorder.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.ImageHolderCreator;
import cn.talvilio.recorder.adapter.PayWayGridAdapter;
import cn.talvilio.recorder.adapter.RecommendBuyVipTypeAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.dialog.DialogBuyFailure;
import cn.talvilio.recorder.engine.VipEngine;
import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.engine.callback.PaymentResultCallback;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.entity.MemberEntity;
import cn.talvilio.recorder.entity.OrderEntity;
import cn.talvilio.recorder.entity.PayResultEntity;
import cn.talvilio.recorder.entity.PayWayEntity;
import cn.talvilio.recorder.entity.ProductEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.center.BindPhoneActivity;
import cn.talvilio.recorder.ui.center.UserProtocolActivity;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.DensityUtil;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.wx.INotifyMessage;
import cn.talvilio.recorder.utils.wx.NotifyMessageManager;
import cn.talvilio.recorder.view.MyGridView;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class RecommendBuyActivity extends BaseActivity implements View.OnClickListener, UserContract.PaymentView {
    /**
     * Always this activity; used as the context for dialogs, adapters and WeChat API calls.
     */
    private Activity mContext;
    private RecyclerView vipTypeRecyclerView; //VIP会员各种时长及对应的优惠价格
    private MyGridView payTypeGridView; //VIP会员各种支付方式展示框
    private Button commitBtn; //付费按钮
    private ImageView ivClose;
    /**
     * Zero means no payment way is chosen yet; dealVipBuy refuses to create an order while this or
     * mTypeId is zero.
     */
    private int mWayId; //支付方式id
    private int mTypeId; //vip时长类型，如一月，三月
    private String mVipTypeName; //vip时长名，如一月会员，三月会员
    private int mPrice; //vip时长优惠后的总价
    private UserContract.Presenter mPresenter;
    private PayWayGridAdapter payWayGridAdapter; //支付方式展示框的适配器
    private RecommendBuyVipTypeAdapter recommendBuyVipTypeAdapter; //vip时长展示框的适配器
    private String mOrderNo; //订单号
    /**
     * Reset to false on every onResume check, so each H5 or mini-program launch triggers at most
     * one automatic query.
     */
    private boolean isQuery; //是否需要查询支付结果，到支付的详情页面为true,其他页面为false
    private TimeCount timeCount;
    /**
     * 5 * 1000 = 5000 ms; with the 1000 ms interval passed in initData, onTick fires about once a
     * second and onFinish after five seconds.
     */
    private long COUNTDOWN_TIME = 5 * 1000;//倒计时总时间
    /**
     * setDataPrice appends the presenter's lists here, and the grid click handler indexes
     * payWayEntities by the clicked position, so these must stay the same lists handed to the
     * adapters.
     */
    private List<ProductEntity> productEntities = new ArrayList<>();
    private List<PayWayEntity> payWayEntities = new ArrayList<>();
    private Banner banner;
    /**
     * Drawable resource ids fed to the banner as its pages.
     */
    private List<Integer> list;

    /**
     * Starts this screen from the given activity with a plain intent that carries no extras.
     */
    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, RecommendBuyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_buy);
        mContext = this;
        // mPresenter is only assigned in setPresenter, and initData calls it right after this, so
        // the presenter must already be delivered to setPresenter at this point.
        new UserPresenter(this);
        initParam();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, where mOrderNo is still empty and nothing
        // happens.
        isNeedQuery();
    }

    /**
     * 调用h5支付或微信小程序支付后，返回到应用内需要查询
     */
    private void isNeedQuery() {
        // No order has been created yet, so there is nothing to query.
        if (TextUtils.isEmpty(mOrderNo)) {
            return;
        }
        if (isQuery) {
            doQuery(0);
        }
        isQuery = false;
    }

    /**
     * Records why a query was sent: -1 before any query, 0 for the automatic query on resume, 1
     * for the manual refresh in the failure dialog. dealQueryResult uses it to pick the failure
     * reaction; with -1, a failed app-pay result shows nothing.
     */
    private int queryFlag = -1;

    private void doQuery(int flag) {
        queryFlag = flag;
        // The answer comes back through resultData, or through setErrorMessage on error.
        mPresenter.queryOrder(mOrderNo);
    }

    private boolean isFirst = true;

    /**
     * With no stored session id, the first call opens the login page and clears isFirst; any later
     * call finishes this screen instead.
     */
    private void isLoginStatus() {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
            if (!isFirst) {
                finish();
            } else {
                LoginActivity.actionStart(mContext, 0);
                isFirst = false;
            }
        }
    }

    protected void initView() {
        ivClose = findViewById(R.id.iv_close_recommend_buy);
        ivClose.setOnClickListener(this);
        vipTypeRecyclerView = findViewById(R.id.activity_vip_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the duration cards scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipTypeRecyclerView.setLayoutManager(linearLayoutManager);
        payTypeGridView = findViewById(R.id.activity_vip_pay_type_grid);
        commitBtn = findViewById(R.id.activity_vip_commit_btn);
        // The button label is read from shared preferences rather than from a fixed string.
        commitBtn.setText(SharedPreferencesUtil.getInstance().getHomeVipBtnTxt(mContext));
        commitBtn.setOnClickListener(this);
        findViewById(R.id.btn_pay_agreement).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserProtocolActivity.class);
            intent.putExtra("tag", 4);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        initBanner();
    }

    private void initBanner() {
        //创建指示器
        banner = findViewById(R.id.banner);
        IndicatorView indicatorView = new IndicatorView(this)
                .setIndicatorColor(Color.WHITE)
                .setIndicatorSelectorColor(Color.BLUE)
                .setIndicatorRadius(2);

        // The list is cleared before it is filled, so a repeated call still leaves exactly seven
        // pages.
        if (list == null) list = new ArrayList<>();
        list.clear();
        list.add(R.drawable.vip_banner_1);
        list.add(R.drawable.vip_banner_2);
        list.add(R.drawable.vip_banner_3);
        list.add(R.drawable.vip_banner_4);
        list.add(R.drawable.vip_banner_5);
        list.add(R.drawable.vip_banner_6);
        list.add(R.drawable.vip_banner_7);
        // The indicator, holder creator, margins and transformer are set before setPages, and
        // setPages receives the seven drawable ids.
        banner.setIndicator(indicatorView, false)
                .setHolderCreator(new ImageHolderCreator())
                .setPageMargin(DensityUtil.dip2px(this, 18), DensityUtil.dip2px(this, -12))
                .setPageTransformer(true, new ScaleInTransformer())
                .setPages(list);
    }

    protected void initData() {
        // The result arrives asynchronously in setDataPrice, or in setErrorMessage on error.
        mPresenter.getPriceMessage("recommend_page", 0);
        // The close icon is only made visible in TimeCount.onFinish, five seconds after the screen
        // is created.
        timeCount = new TimeCount(COUNTDOWN_TIME, 1000);
        timeCount.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_vip_commit_btn:
                dealVipBuy();
                break;
            case R.id.iv_close_recommend_buy:
                // Opens the main page through the helper; this branch does not call finish itself.
                ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
                break;
            default:
                break;
        }
    }

    private void dealVipBuy() {
        // Both ids become nonzero once setDataPrice has filled the lists. For example, if the
        // first product id is 3 and the first way id is 1, a tap with no other choice orders (3,
        // 1).
        if (0 != mTypeId && 0 != mWayId) {
            LogUtils.e("tag--->mTypeId=" + mTypeId + "|mWayId=" + mWayId);
            mPresenter.createOrder(mTypeId, mWayId, 0, 0);
            // The submit dialog is dismissed in orderData, resultData or setErrorMessage.
            showCommonSubmitDialog("");
            if (!TextUtils.isEmpty(mVipTypeName)) {
                if (mVipTypeName.contains("月费")) {
                }
            }
            return;
        }
        showTips("请选择时长或支付方式");
    }

    private void showTips(String msg) {
        TipsUtil.getInstance().showToast(mContext, msg);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Keeps the presenter after checking it is not null; every later presenter call depends on
        // this.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setDataPrice(MemberEntity memberEntity) {
        if (BeanUtils.isEmpty(memberEntity)) {
            return;
        }
        // If either list is empty, nothing is bound and both ids stay zero, so the pay button only
        // shows the selection tip.
        if (BeanUtils.isEmpty(memberEntity.getPayPrices()) || BeanUtils.isEmpty(memberEntity.getPayWays())) {
            return;
        }
        // The entries are appended, not replaced, so a second delivery would double both lists.
        productEntities.addAll(memberEntity.getPayPrices());
        payWayEntities.addAll(memberEntity.getPayWays());
        setVipTypeRecyclerViewValues(productEntities);
        setPayTypeGridViewValues(payWayEntities);
    }

    @Override
    public void orderData(OrderEntity orderEntity, String payType) {
        // The order callback closes the submit dialog before the payment path is chosen.
        dismissCommonSubmiDialog();
        dealPay(orderEntity, payType);
    }

    /**
     * @Description h5支付，微信app支付，微信小程序支付
     * 生成订单后，调起支付，微信app支付直接在回调中处理后续事宜
     */
    private void dealPay(OrderEntity orderEntity, String payType) {
        // With no payment type, mOrderNo is not stored, so a later resume sends no query.
        if (TextUtils.isEmpty(payType)) {
            return;
        }
        // The order number is stored before dispatching, because both the resume query and the
        // manual refresh query by it.
        mOrderNo = orderEntity.getOrderNo();
        switch (payType) {
            case "h5_pay":
                String url = orderEntity.getPayUrl();
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.setClass(mContext, VipBuyActivity.class);
                startActivity(intent);
                // isQuery is set after starting the page, so the onResume that follows the user's
                // return runs doQuery(0).
                isQuery = true;
                break;
            case "wechat_mini":
                OrderEntity.PayParamBean mPayParamBean = orderEntity.getPayParam();
                // The WeChat API is built with the open app id carried in the order's pay
                // parameters.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, mPayParamBean.getOpenAppId());
                if (!iwxapi.isWXAppInstalled()) {
                    showTips("您未安装微信！");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = mPayParamBean.getReqUserName();
                // Query parameters are appended to the mini-program path. For example, a path
                // "pages/pay" with order "A1", money 30 and body "vip" gives
                // "pages/pay?orderNo=A1&money=30&body=vip".
                req.path = mPayParamBean.getReqPath() + "?orderNo=" + mPayParamBean.getOrderNo() + "&money=" + mPayParamBean.getMoney() + "&body=" + mPayParamBean.getBody();
                // In the WeChat SDK's constants, 0 selects the release build of the mini program.
                req.miniprogramType = 0;
                iwxapi.sendReq(req);
                isQuery = true;
                break;
            case "wechat_app":
                // Dismisses the submit dialog again, although orderData already did so before
                // calling this method.
                dismissCommonSubmiDialog();
                OrderEntity.PayParamBean payParamBean = orderEntity.getPayParam();
                if (payParamBean == null) {
                    return;
                }
                String appId = payParamBean.getAppid();
                // The app id from the order is stored in preferences before WeChat is checked or
                // launched.
                SharedPreferencesUtil.getInstance().setWxAppId(mContext, appId);
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, appId);
                if (!wxapi.isWXAppInstalled()) {
                    showTips("您未安装微信！");
                    return;
                }
                String partnerId = payParamBean.getPartnerid();
                String prepayId = payParamBean.getPrepayid();
                String packages = payParamBean.getPaypackage();
                String nonceStr = payParamBean.getNoncestr();
                String timeStamp = payParamBean.getTimestamp();
                String sign = payParamBean.getSign();
                // The app is registered with this id before the pay request is sent.
                wxapi.registerApp(appId);
                PayReq payReq = new PayReq();
                payReq.appId = appId;
                payReq.partnerId = partnerId;
                payReq.prepayId = prepayId;
                payReq.packageValue = packages;
                payReq.nonceStr = nonceStr;
                payReq.timeStamp = timeStamp;
                payReq.sign = sign;
                wxapi.sendReq(payReq);
                // The listener is installed after sending, and isQuery stays false, so for app pay
                // the result comes only through INotifyMessageImp and not from a resume query.
                NotifyMessageManager.getInstace().setNotifyMessage(new INotifyMessageImp());
                break;
            default:
                break;
        }
    }
    @Override
    public void resultData(PayResultEntity payResultEntity) {
        dismissCommonSubmiDialog();
        dealBuyResult(payResultEntity);
    }

    /**
     * @Description 微信app支付回调中发送通知，由此地接收通知后处理
     */
    private class INotifyMessageImp implements INotifyMessage {
        @Override
        public void sendMessage(int state) {
            switch (state) {
                case 0:
                    dealQueryResult(false);
                    break;
                case 1:
                    dealQueryResult(true);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 支付之后，需要查询一下状态
     */
    private void dealBuyResult(PayResultEntity payResultEntity) {
        // An empty result is ignored, and the submit dialog was already dismissed in resultData.
        if (BeanUtils.isEmpty(payResultEntity)) {
            return;
        }
        // Only an order status of 1 counts as paid; every other status goes down the failure path.
        if (1 == payResultEntity.getOrderStatus()) {
            dealQueryResult(true);
        } else {
            dealQueryResult(false);
        }
    }

    private void dealQueryResult(boolean flag) {
        if (flag) {
            // The success window and VIP refresh are skipped if the activity is already finishing.
            if (!isFinishing()) {
                if (mVipTypeName.contains("月费")) {}
                // The refresh is asynchronous, so the success window opens without waiting for it.
                getVipInfo();
                TipsUtil.getInstance().showSuccessWindow(this, mVipTypeName, paymentResultCallback);
            }
        } else {
            // Failure after the automatic query shows the refresh dialog; failure after a manual
            // refresh shows the re-query window instead, so the refresh dialog is not offered
            // twice in a row.
            if (0 == queryFlag) {
                showFailureWindow();
            } else if (1 == queryFlag) {
                if (!isFinishing()) {
                    TipsUtil.getInstance().reQueryWindow(this);
                }
            }
        }
    }
    /**
     * 获取最新的会员信息
     */
    private void getVipInfo() {
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo configInfo) {
                // Type 3 becomes the code of the sticky event posted in setVipInfo.
                setVipInfo(3, configInfo);
            }

            @Override
            public void failure(String error) {
                // A config error goes to the login-invalid helper with this screen as its context.
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, error);
            }
        });
    }

    private void setVipInfo(int type, ConfigInfo configInfo) {
        String vipTime = configInfo.getData().getVipTime();
        int isValid = configInfo.getData().getVipIsValid();
        //保存vip到期时间vipTime和是否有效vipIsValid
        VipIsValidUtil.getInstance(mContext).saveVipInfo(vipTime, isValid);
        // A sticky event is still delivered to subscribers that register after it is posted.
        EveBusUtil.sendStickyEvent(new Eve<>(type, configInfo));
    }

    private DialogBuyFailure failureWin = null;

    /**
     * One dialog instance is reused, and its title, message and both listeners are set again on
     * every call.
     */
    private void showFailureWindow() {
        if (failureWin == null) {
            failureWin = new DialogBuyFailure(mContext);
        }
        failureWin.setCloseView(1);
        failureWin.setTitle("支付失败");
        SpannableString spannableString = new SpannableString("如果您已付费成功，请手动刷新");
        failureWin.setMessage(spannableString);
        failureWin.setNoOnclickListener(new DialogBuyFailure.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                failureWin.dismiss();
            }
        });
        failureWin.setYesOnclickListener("手动刷新", new DialogBuyFailure.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The refresh query is sent with flag 1, so a still-unpaid answer shows the
                // re-query window rather than this dialog.
                doQuery(1);
                failureWin.dismiss();
            }
        });
        // The dialog only shows when the helper accepts its context; otherwise the call does
        // nothing.
        if (ActivityOpenUtil.getInstance().getActivity(failureWin.getContext())) {
            failureWin.show();
        }
    }
    private PaymentResultCallback paymentResultCallback = new PaymentResultCallback() {
        @Override
        public void closePage() {
            // A user with no stored phone number is sent to bind one; otherwise the user goes to
            // the main page. This screen is finished in both cases.
            if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserMobile(mContext))) {
                showTips("请先绑定手机号，以免账号丢失!");
                BindPhoneActivity.actionStart(mContext, 1);
            } else {
                ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
            }
            finish();
        }

        @Override
        public void failure() {

        }

        @Override
        public void success() {

        }
    };

    private void initParam() {
    }

    /**
     * 设置会员价格
     */
    private void setVipTypeRecyclerViewValues(List<ProductEntity> productArrayList) {
        recommendBuyVipTypeAdapter = new RecommendBuyVipTypeAdapter(mContext, productArrayList);
        vipTypeRecyclerView.setAdapter(recommendBuyVipTypeAdapter);
        // On the first item found, it is highlighted, and it becomes the selection only if no
        // duration was chosen before.
        if (productArrayList.size() > 0) {
            recommendBuyVipTypeAdapter.setClickPosition(0);
            if (0 == mTypeId) {
                mTypeId = productArrayList.get(0).getId();
                mVipTypeName = productArrayList.get(0).getName();
                mPrice = productArrayList.get(0).getDiscountPrice();
            }
        }
        setVipTypeRecyclerViewClickListener();
    }

    private void setPayTypeGridViewValues(List<PayWayEntity> payWayArrayList) {
        payWayGridAdapter = new PayWayGridAdapter(mContext, payWayArrayList);
        payTypeGridView.setAdapter(payWayGridAdapter);
        // get(0) is reached only after setDataPrice has checked that the list is not empty.
        payTypeGridView.setSelection(0);
        payWayGridAdapter.setClickPosition(0);
        if (0 == mWayId) {
            mWayId = payWayArrayList.get(0).getId();
        }
        payTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes payWayEntities, the same list passed to the adapter, so the
                // id matches the tapped cell.
                mWayId = payWayEntities.get(i).getId();
                payWayGridAdapter.setClickPosition(i);
            }
        });
    }

    private void setVipTypeRecyclerViewClickListener() {
        recommendBuyVipTypeAdapter.setOnVipTypeItemClickListener(new RecommendBuyVipTypeAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<ProductEntity> productArrayList) {
                // A position equal to the list size is ignored; any other position must be in
                // range for get to succeed.
                if (productArrayList.size() == position) return;
                mTypeId = productArrayList.get(position).getId();
                mVipTypeName = productArrayList.get(position).getName();
                mPrice = productArrayList.get(position).getDiscountPrice();
                recommendBuyVipTypeAdapter.setClickPosition(position);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For the back key it returns false without calling the base handler, so the base back
            // handling is skipped.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // The submit dialog is closed before the error is handed to the shared handler.
        dismissCommonSubmiDialog();
        handleErrorAction(errorMessage);
    }
    /**
     * Countdown whose only effect is on finish: it sets the close icon visible. Each tick does
     * nothing.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // Guards against the icon field not having been set yet.
            if (ivClose != null) {
                ivClose.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
