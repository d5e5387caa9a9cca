/*
 * Shows a discounted VIP offer built from a serialized price object and plan index passed in the
 * launching intent, plus a discount id and amount kept in shared preferences. It shows the
 * original, discount and final prices and runs a three-minute countdown that closes the screen.
 * Buy places an order with the chosen plan, payment way and discount id. The order callback opens
 * a web pay page or a mini program, then stores the order number and sets isQuery. The next
 * onResume queries that order once; if paid, it refreshes and stores VIP status, posts a sticky
 * event and closes.
 */
package cn.talvilio.recorder.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.DiscountPayWayGridAdapter;
import cn.talvilio.recorder.engine.VipEngine;
import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.engine.callback.QueryOrderCallBack;
import cn.talvilio.recorder.engine.callback.VipOrderCallBack;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.entity.OrderStatus;
import cn.talvilio.recorder.entity.VipOrderInfo;
import cn.talvilio.recorder.entity.VipPriceInfo;
import cn.talvilio.recorder.entity.WXInfo;
import cn.talvilio.recorder.entity.WxAPPInfo;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.MathUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.view.MyGridView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * vip挽留
 */
public class VipDiscountDigAct extends Activity {


    /** 关闭按钮 */
    private ImageButton cancel;

    /** 购买按钮 */
    private Button confirm;
    /**
     * Holds this activity itself; it is used as the context for engine, preference and toast
     * calls.
     */
    private Context mContext;

    /**
     * Stays null if the extra is missing or the cast throws, in which case setDiscountInfo shows
     * nothing and the countdown never starts.
     */
    private VipPriceInfo mVipDiscount;
    /**
     * Index into the pay price list; it defaults to 0 and must be within that list's bounds, or
     * get() throws.
     */
    private int mVipTypePosition;

    private MyGridView payGridView;
    /** 支付方式返回列表 */
    private List<VipPriceInfo.DataBean.PayWaysBean> mPayWaysBeans;
    private DiscountPayWayGridAdapter discountPayWayGridAdapter;

    /** 描述信息*/
    private TextView descriptionTxt;
    /** 折扣信息*/
    private TextView discountTxt;
    /** 原价信息*/
    private TextView initPriceTxT;
    /** 折扣价信息*/
    private TextView discountPriceTxt;
    /** 倒计时信息*/
    private TextView timeCountTxt;

    /**
     * Amounts here are in hundredths of a yuan, as setPriceShow divides them by 100 for display;
     * both stay 0 when the stored values are missing or empty.
     */
    private int discountId;
    private int money;
    /**
     * mTypeId comes from the shown price and mWayId from the pay-way grid; both are sent with the
     * order and stay 0 if never set.
     */
    private int mTypeId;
    private int mWayId;
    /**
     * Null until an order callback stores a number, so doQuery does nothing before the first
     * order.
     */
    private String mOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount_tips);
        mContext = this;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the pay page or the mini program resumes this activity, which is what
        // triggers the order status check.
        doQuery();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 捕获返回按键
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Views must be bound before prices are shown, and the stored discount must be read before
     * setDiscountInfo, because setPriceShow subtracts it.
     */
    private void init(){
        initWidgetAndSetOnClick();
        initVipDiscountInfo();
        getDiscountInfo();
        setDiscountInfo();
    }

    private void setDiscountInfo() {
        if(mVipDiscount == null){
            return;
        }
        List<VipPriceInfo.DataBean.PayWaysBean> payWaysBeans = mVipDiscount.getData().getPayWays();
        if(payWaysBeans != null){
            setPayTypeGridViewValues(payWaysBeans);
        }
        // Assumes getData() and the price list are non-null.
        VipPriceInfo.DataBean.PayPricesBean payPricesBean = mVipDiscount.getData().getPayPrices().get(mVipTypePosition);
        setPriceShow(payPricesBean);
    }


    private void initVipDiscountInfo() {
        try {
            Intent intent = getIntent();
            // An exception here is swallowed and leaves the defaults (null and 0) in place.
            mVipDiscount = (VipPriceInfo) intent.getSerializableExtra("vip_discount_info");
            mVipTypePosition = intent.getIntExtra("vip_discount_position", 0);
        } catch (Exception e) {
        }
    }

    private void getDiscountInfo(){
        Map<String, String> map = SharedPreferencesUtil.getInstance().getHashMapData(mContext,"discount_sf");
        if(map != null){
            String discountIdStr = map.get("discount_id");
            if(!TextUtils.isEmpty(discountIdStr)){
                discountId = Integer.parseInt(discountIdStr);
            }
            String moneyStr = map.get("discount_money");
            if(!TextUtils.isEmpty(moneyStr)){
                money = Integer.parseInt(moneyStr);
            }
        }
    }


    private void initWidgetAndSetOnClick() {

        cancel = (ImageButton) findViewById(R.id.discount_close_btn);
        confirm = (Button) findViewById(R.id.discount_buy_btn);
        cancel.setOnClickListener(onClickListenerImp);
        confirm.setOnClickListener(onClickListenerImp);

        payGridView = (MyGridView) findViewById(R.id.discount_grid);
        descriptionTxt = (TextView)findViewById(R.id.discount_description_txt);
        discountTxt = (TextView)findViewById(R.id.discount_txt);

        discountPriceTxt = (TextView)findViewById(R.id.discount_price_txt);
        initPriceTxT = (TextView)findViewById(R.id.init_price_txt);
        timeCountTxt = (TextView)findViewById(R.id.count_down_tv);

        // A tap both records the pay way to send with the order and moves the highlight in the
        // grid.
        payGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mWayId = mPayWaysBeans.get(position).getId();
                discountPayWayGridAdapter.setClickPosition(position);
            }
        });

    }


    View.OnClickListener onClickListenerImp = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.discount_close_btn:
                    finish();
                    break;
                case R.id.discount_buy_btn:
                    // With no stored session, no order is placed; the user is sent to login with
                    // flag 1.
                    String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
                    if(TextUtils.isEmpty(sessionId)) {//未登录
                        TipsUtil.getInstance().showToast(mContext,"请先登录");
                        gotoLoginPage(1);
                        return;
                    }
                    // The result arrives asynchronously in vipOrderCallBack, which decides between
                    // the web and mini program payment paths.
                    VipEngine.getInstance(mContext).vipOrder(mTypeId, mWayId,discountId, vipOrderCallBack);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Example: initialPrice 3000 and money 1000 show the original as 3000/100, the discount as
     * 1000/100 = 10元, and the final price as 2000/100. Because money/100 is integer division, 1050
     * would show as 10元.
     */
    private void setPriceShow(VipPriceInfo.DataBean.PayPricesBean payPricesBean) {
        if(payPricesBean == null){
            return;
        }
        mTypeId = payPricesBean.getId();
        String name = payPricesBean.getName();

        int initialPrice = payPricesBean.getInitialPrice();
        String initPriceStr = MathUtil.getInstance().div(initialPrice,100.0,2);
        initPriceTxT.setText("原价"+initPriceStr+"元");
        // ORs in the strike-through flag so the other paint flags are kept.
        initPriceTxT.setPaintFlags(initPriceTxT.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountTxt.setText(money/100+"元");
        int yuDiscountPrice = initialPrice - money;
        String yuDiscountPriceStr = MathUtil.getInstance().div(yuDiscountPrice,100.0,2);
        discountPriceTxt.setText(yuDiscountPriceStr+"元");
        descriptionTxt.setText(name);
        // The countdown starts only once a price has been shown.
        timerStart();

    }


    /**
     * Expects a non-empty list, since the first entry is preselected. A pay way already chosen
     * (non-zero mWayId) is kept.
     */
    private void setPayTypeGridViewValues(List<VipPriceInfo.DataBean.PayWaysBean> payWaysBeans) {
        mPayWaysBeans = payWaysBeans;
        discountPayWayGridAdapter = new DiscountPayWayGridAdapter(mContext,payWaysBeans);
        payGridView.setAdapter(discountPayWayGridAdapter);
        payGridView.setSelection(0);
        discountPayWayGridAdapter.setClickPosition(0);
        if(mWayId == 0){
            mWayId = this.mPayWaysBeans.get(0).getId();
        }
    }


    private void gotoLoginPage(int loginFlag){
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // NEW_TASK is added because the intent is started through the stored context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("login_flag",loginFlag);
        mContext.startActivity(intent);
    }



    /**
     * True only after a payment path was launched. doQuery clears it after each check, so a later
     * resume does not query the same order again.
     */
    private boolean isQuery;
    private void doQuery() {
        if(mOrderNo == null){
            return;
        }
        if(isQuery){
            VipEngine.getInstance(mContext).queryOrder(mOrderNo,new QueryOrderCallBack() {
                @Override
                public void success(OrderStatus status) {
                    // Status 1 counts as paid: success toast, VIP refresh, then close. Any other
                    // status shows the failure toast and keeps the screen open so the user can
                    // retry.
                    if(1 == status.getData().getOrderStatus()){
                        showToast(1);
                        getVipInfo();
                        finish();
                    }else{
                        showToast(0);
                    }
                }

                @Override
                public void failure(String msg) {
                    TipsUtil.getInstance().showToast(mContext,msg);
                }
            });
        }
        isQuery = false;
    }

    private void getVipInfo(){
        // A failure message goes to the login-invalid handler rather than a plain toast.
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo configInfo) {
                setVipInfo(3,configInfo);
            }

            @Override
            public void failure(String msg) {
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext,msg);
            }
        });
    }


    /**
     * Stores the VIP expiry and validity code, then posts them as a sticky event with the given
     * flag, so subscribers that register later still receive it.
     */
    private void setVipInfo(int flag, ConfigInfo configInfo){

        String vipTime = configInfo.getData().getVipTime();
        int vipCode = configInfo.getData().getVipIsValid();
        //需要存储vip信息（失效或者有效期）
        VipIsValidUtil.getInstance(mContext).saveVipInfo(vipTime,vipCode);
        //发送粘性事件
        EveBusUtil.sendStickyEvent(new Eve(flag, configInfo));
    }



    VipOrderCallBack vipOrderCallBack = new VipOrderCallBack() {
        @Override
        public void successH5(VipOrderInfo vipOrderInfo, int vipOrderType) {
            if(vipOrderInfo == null){
                return;
            }
            String url = vipOrderInfo.getData().getPayUrl();
            // The order number is saved before the pay page starts, so the onResume that follows
            // can query it.
            mOrderNo = vipOrderInfo.getData().getOrderNo();
            Intent intent =new Intent();
            intent.putExtra("url", url);
            intent.setClass(mContext,VipBuyActivity.class);
            startActivity(intent);
            isQuery = true;
        }

        @Override
        public void successAPP(WxAPPInfo wxAPPInfo, int vipOrderType) {
        }

        @Override
        public void successMini(WXInfo wxInfo, int vipOrderType) {
            if(wxInfo == null){
                return;
            }
            WXInfo.DataBean.PayParamBean  payParamBean= wxInfo.getData().getPayParam();

            // The API is created with the app id taken from the returned pay parameters.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, payParamBean.getOpenAppId());
            if (api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = payParamBean.getReqUserName();// 填小程序原始id

                // 拉起小程序页面的可带参路径
                mOrderNo = wxInfo.getData().getOrderNo();
                // The mini program path carries the order number, amount and body from the pay
                // parameters as a query string.
                req.path = payParamBean.getReqPath() + "?orderNo="+payParamBean.getOrderNo()+"&money="+payParamBean.getMoney()+"&body="+payParamBean.getBody();////拉起的小程序的path

                req.miniprogramType = 0;// 正式版
                api.sendReq(req);
                // Set only when the launch request was sent; when the app is missing, only a toast
                // is shown and no query follows.
                isQuery = true;
            } else {
                TipsUtil.getInstance().showToast(mContext,"该应用未安装");
            }
        }

        @Override
        public void failure(String msg) {
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext,msg);
        }
    };

    private Toast toast = null;

    /**
     * A single Toast is reused, and its view is swapped each time between the success and failure
     * layouts.
     */
    public void showToast(int flag) {
        if (toast == null) {
            toast = new Toast(this);
        }

        if (flag == 1) {
            toastView = LayoutInflater.from(mContext).inflate(R.layout.toast_buy_success, null);
        }else {
            toastView = LayoutInflater.from(mContext).inflate(R.layout.toast_buy_failure, null);
        }
        toast.setView(toastView);
        // Centered, with small negative x and y offsets.
        toast.setGravity(Gravity.CENTER, -2, -2);
        toast.show();
    }

    View toastView = null;



    private TimeCount timer;
    private void timerStart(){
        // 180000 ms is three minutes, with one tick per second (1000 ms).
        timer = new TimeCount(180000,1000);
        timer.start();
    }

    /**
     * Cancelling stops pending ticks, so onFinish cannot call finish() after the activity is
     * destroyed.
     */
    private void timerStop(){
        if(timer != null){
            timer.cancel();
        }
        timer = null;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(timeCountTxt != null){
                // The remaining milliseconds are formatted by TimeUtil for the countdown label.
                timeCountTxt.setText(TimeUtil.getInstance().long2StringTime(millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the offer time runs out, the screen closes whether or not the user paid.
            finish();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The countdown is stopped on destroy so its callbacks no longer touch this activity.
        timerStop();
    }


    public void testActivity(){
    }



}
