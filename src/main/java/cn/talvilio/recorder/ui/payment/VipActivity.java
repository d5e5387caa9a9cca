/*
 * Runs the VIP purchase screen: the presenter loads price tiers and payment methods, the user
 * picks one of each, and the bottom bar shows the price with an optional coupon deduction before
 * an order is created. The order response is sent to an in-app web page, the WeChat app or a
 * WeChat mini program. The result then comes back either from a status query made on resume or
 * from the WeChat notifier, and it is handled in dealQueryResult. The selection, coupon, order
 * number, query and paid flags are shared across these steps. finish() is overridden so that
 * closing the page can first offer a retention coupon.
 */
package cn.talvilio.recorder.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.ImageHolderCreator;
import cn.talvilio.recorder.adapter.PayWayGridAdapter;
import cn.talvilio.recorder.adapter.VipTypeAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.dialog.DialogBuyFailure;
import cn.talvilio.recorder.engine.VipEngine;
import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.engine.callback.PaymentResultCallback;
import cn.talvilio.recorder.engine.callback.VipPriceCallBack;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.entity.CouponsEntity;
import cn.talvilio.recorder.entity.MemberEntity;
import cn.talvilio.recorder.entity.OrderEntity;
import cn.talvilio.recorder.entity.PayResultEntity;
import cn.talvilio.recorder.entity.PayWayEntity;
import cn.talvilio.recorder.entity.ProductEntity;
import cn.talvilio.recorder.entity.VipPriceInfo;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.center.BindPhoneActivity;
import cn.talvilio.recorder.ui.center.FeedBackActivity;
import cn.talvilio.recorder.ui.center.UserProtocolActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.ArithUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.CouponManager;
import cn.talvilio.recorder.utils.DensityUtil;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;
import cn.talvilio.recorder.utils.wx.INotifyMessage;
import cn.talvilio.recorder.utils.wx.NotifyMessageManager;
import cn.talvilio.recorder.view.MyGridView;
import cn.talvilio.recorder.view.VipCouponView;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * vip购买页
 */
public class VipActivity extends BaseActivity implements UserContract.PaymentView {
    /***横向滚动控件***/
    private RecyclerView vipTypeRecyclerView;
    /***单选框***/
    private MyGridView payTypeGridView;
    /**
     * paymentAgreeLL is bound to top_right_btn in initWidget; both buttons get onBtnClickListenrer
     * in setOnClick.
     */
    private Button commitBtn, paymentAgreeLL;
    private LinearLayout backBtn;
    private TextView contact;
    private TextView bottomPrice, bottomDiscount, bottomCoupon;
    private VipCouponView mVipCouponView;
    /**
     * 跳转至VIP页面的源头activity判断标志
     ***/
    private int mFlag;

    /**
     * Used for the price request, order creation and order queries, so it must be set before
     * init() runs.
     */
    private UserContract.Presenter mPresenter;
    /***价格ID***/
    private int mTypeId;
    /***支付方式ID***/
    private int mWayId;
    /***时间数据集合***/
    private List<ProductEntity> productEntities = new ArrayList<>();
    /***支付方式数据集合***/
    private List<PayWayEntity> payWayEntities = new ArrayList<>();
    private PayWayGridAdapter payWayGridAdapter;
    private VipTypeAdapter vipTypeAdapter;
    /***进度条相关***/
    private FrameLayout frameLayout;
    private ProgressBar progressBar;
    private Activity mContext;
    /***折扣方案***/
    private boolean isDiscount;

    /**
     * 跳转外部支付之后需要查询一次状态
     **/
    private boolean isQuery;
    /**
     * Selects how a failed payment result is shown: -1 shows nothing, 0 shows the failure dialog
     * and 1 shows the re-query window. It is written before each query so the asynchronous result
     * can read it.
     */
    private int queryFlag = -1;
    /**
     * Filled from the order response in dealPay; while it is empty, isNeedQuery skips the status
     * query.
     */
    private String mOrderNo;
    /***
     * 计时器
     ***/
    private TimeCount timer;
    /***返回接口***/
    private static PaymentResultCallback mPaymentResultCallback;
    /**
     * VIP购买页倒计时
     ***/
    private long VIP_COUNTDOWN_TIME;
    private String mVipTypeName;
    /**
     * Index into productEntities of the selected tier. It is read by the bottom price, the
     * analytics events, the discount page and finish().
     */
    private int vipTypePosition;
    /**
     * Stays -1 until the user presses buy; finish() uses it to choose between the "couple4" and
     * "couple3" coupons.
     */
    private int lastPayPostion = -1;
    /**
     * Recorded in the same units as ProductEntity prices, which setBottomPrice divides by 100 for
     * display.
     */
    private int mPrice;
    private int mInitPrice;
    /**
     * Stays null until getVipPrice succeeds; the discount page opened from onDestroy receives
     * whatever it holds at that time.
     */
    private VipPriceInfo mVipPriceInfo;
    private TextView tv_voice2text;
    /**
     * Set only by a successful payment result; it decides the discount page and the outcome
     * reported in onDestroy.
     */
    private boolean isPaid;
    private RelativeLayout couponCountDownTimeRLayout;
    private TextView couponCountDownTimeTxtBottom;// 优惠券倒计时
    private Banner banner;
    private List<Integer> bannerDataList;
    private View.OnClickListener onBtnClickListenrer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the commit and back ids have cases here; a click from any other view registered
            // with this listener falls through the switch.
            switch (v.getId()) {
                case R.id.activity_vip_commit_btn:
                    AppMobclickExt.INSTANCE.onEvent("Mine_vippage_buy");
                    // Extra analytics events are sent only for tiers 0 and 2.
                    if (vipTypePosition == 0) {
                        AppMobclickExt.INSTANCE.onEvent("Mine_vippage_1_buy");
                    } else if (vipTypePosition == 2) {
                        AppMobclickExt.INSTANCE.onEvent("Mine_vippage_2_buy");
                    }
                    boolean isShowVipLogin = SharedPreferencesUtil.getInstance().getIsShowVipLogin();
                    // When the show-vip-login preference is on, guest accounts are sent to login
                    // instead of buying. The null check on getData() short-circuits, so missing
                    // config lets the purchase go on.
                    if (isShowVipLogin && (ConfigInfo.getInstance().getData() != null && ConfigInfo.getInstance().getData().getIsGuest() == 1)) {
                        ToastUtils.showLong("为了防止您的账号丢失，需要使用其他登录方式后才能购买!");
                        LoginActivity.actionStart(VipActivity.this, 0);
                        return;
                    }
                    dealVipBuy();
                    break;
                case R.id.ivBack:
                    // Goes through the overridden finish(), so a retention coupon may appear
                    // instead of the page closing.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        mContext = this;
        // presenter 通过 setPresenter 回传
        new UserPresenter(this);
        AppMobclickExt.INSTANCE.onEvent("Mine_vippage");
        init();
    }

    private void init() {
        // Order matters: setOnClick registers listeners on views that initWidget looks up, so
        // swapping them would leave null fields.
        initParam();
        initWidget();
        getVipBuyInfo();
        setOnClick();
        // Both callbacks recompute the bottom price so the coupon deduction matches the user's
        // choice. setBottomPrice needs productEntities to already hold the selected tier.
        CouponManager.INSTANCE.isShowCoupon1or2(mContext, "couple2");
        CouponManager.INSTANCE.setCouponCallback(new CouponManager.Coupon2Callback() {
            @Override
            public void onConfirm() {
                setBottomPrice();
            }

            @Override
            public void onClose() {
                setBottomPrice();
            }
        });
    }

    /**
     * 获取参数
     **/
    private void initParam() {
        try {
            // Defaults to 0 when the extra is absent; setResult later echoes 8 or 15 and maps
            // every other value to 10.
            mFlag = getIntent().getIntExtra("vip_create_flag", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化倒计时
     */
    private void initTimeDown() {
        long preTime = SharedPreferencesUtil.getInstance().getVipCountTime(mContext);
        long onTime = System.currentTimeMillis();
        long time = onTime - preTime;
        // If 30 minutes or more have passed since the stored time, the full 30 minutes starts
        // again. A stored time later than now makes the difference negative and the countdown
        // longer than 30 minutes.
        if (time >= 30 * 60 * 1000L) {
            VIP_COUNTDOWN_TIME = 30 * 60 * 1000L;
        } else {
            VIP_COUNTDOWN_TIME = 30 * 60 * 1000L - time;
        }
        // Ticks once per second; each tick rewrites the bottom countdown text.
        timer = new TimeCount(VIP_COUNTDOWN_TIME, 1000); // CountDownTimer 倒计时
        timer.start();
    }

    @SuppressWarnings("unchecked")
    private void getDiscountConfig() {
        // isDiscount becomes true only when discount_id is present and not "0" and is_show_coupon
        // is "1". For example, {"discount_id":"5","is_show_coupon":"1"} enables it and a
        // discount_id of "0" leaves it false.
        Map<String, String> sfMap = SharedPreferencesUtil.getInstance().getHashMapData(mContext, "discount_sf");
        if (sfMap != null) {
            String discountId = sfMap.get("discount_id");
            String isShowCoupm = sfMap.get("is_show_coupon");
            // Both values are checked; if either is missing or empty, isDiscount keeps its earlier
            // value.
            if (TextUtils.isEmpty(discountId) | TextUtils.isEmpty(isShowCoupm)) {
                return;
            }
            boolean isDiscountSet = !"0".equals(discountId);
            boolean isOpenPage = "1".equals(isShowCoupm);
            if (isDiscountSet && isOpenPage) {
                isDiscount = true;
            }
        }
    }

    private void initWidget() {
        tv_voice2text = findViewById(R.id.tv_voice2text);
        tv_voice2text.setText(ConfigInfo.getInstance().getData().getVipPageText());
        couponCountDownTimeRLayout = findViewById(R.id.rl_coupon_countdown_time);
        couponCountDownTimeTxtBottom = findViewById(R.id.tv_coupon_countdown);

        paymentAgreeLL = (Button) findViewById(R.id.top_right_btn);
        vipTypeRecyclerView = (RecyclerView) findViewById(R.id.activity_vip_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The tier list scrolls sideways.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        vipTypeRecyclerView.setLayoutManager(linearLayoutManager);
        payTypeGridView = (MyGridView) findViewById(R.id.activity_vip_pay_type_grid);
        commitBtn = (Button) findViewById(R.id.activity_vip_commit_btn);
        backBtn = (LinearLayout) findViewById(R.id.ivBack);
        frameLayout = (FrameLayout) findViewById(R.id.framlayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Read once here, so the discount decision made in onDestroy uses the preference values
        // from page creation.
        getDiscountConfig();
        bottomPrice = (TextView) findViewById(R.id.bottom_price);
        bottomDiscount = (TextView) findViewById(R.id.bottom_discount);
        bottomCoupon = (TextView) findViewById(R.id.bottom_coupon);
        // Stays hidden until setBottomPrice finds a coupon that applies.
        bottomCoupon.setVisibility(View.GONE);
        initBanner();
        mVipCouponView = findViewById(R.id.vip_coupon_view);
    }

    private void initBanner() {
        banner = findViewById(R.id.banner);
        IndicatorView indicatorView = new IndicatorView(this)
                .setIndicatorColor(Color.WHITE)
                .setIndicatorSelectorColor(Color.BLUE)
                .setIndicatorRadius(2f);
        // The list is cleared before it is refilled, so a repeated call does not duplicate the six
        // banner images.
        if (bannerDataList == null) bannerDataList = new ArrayList<>();
        bannerDataList.clear();
        bannerDataList.add(R.drawable.vip_banner_1);
        bannerDataList.add(R.drawable.vip_banner_2);
        bannerDataList.add(R.drawable.vip_banner_3);
        bannerDataList.add(R.drawable.vip_banner_4);
        bannerDataList.add(R.drawable.vip_banner_5);
        bannerDataList.add(R.drawable.vip_banner_6);
        banner.setIndicator(indicatorView)
                .setIndicator(indicatorView)
                .setHolderCreator(new ImageHolderCreator())
                .setPageMargin(DensityUtil.dip2px(this, 18f), DensityUtil.dip2px(this, -15f))
                .setPageTransformer(true, new ScaleInTransformer())
                .setPages(bannerDataList);
    }

    /**
     * Binds the contact text, underlines it and turns it into a link to the feedback page.
     */
    private void setContactData() {
        contact = (TextView) findViewById(R.id.activity_vip_contact_text);
        //设置文本下划线(paint.setUnderlineText(true)方法非立即生效，故如此使用，达到想要的效果)
        contact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        contact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent().setClass(mContext, FeedBackActivity.class));
                // Closes this page after opening feedback; this also goes through the overridden
                // finish().
                finish();
            }
        });
    }

    /***
     * 获取Vip时间和支付方式信息
     **/
    private void getVipBuyInfo() {
        // The tier and payment-method lists arrive later in setDataPrice, or an error arrives in
        // setErrorMessage.
        mPresenter.getPriceMessage("", 0);
        // the discount page (isDisplayDiscountWindow) is handed these prices
        VipEngine.getInstance(mContext).getVipPrice(new VipPriceCallBack() {
            @Override
            public void success(VipPriceInfo vipPriceInfo) {
                mVipPriceInfo = vipPriceInfo;
            }

            // A failure is ignored, so mVipPriceInfo stays null.
            @Override
            public void failure(String msg) {
            }
        });
    }

    /**
     * 底部支付布局，价格，优惠券，原价
     */
    private void setBottomPrice() {

        // 优惠券显示
        mVipCouponView.showRedPacketPrice(String.valueOf(productEntities.get(vipTypePosition).getInitialPrice()));
        // 需要判断选择哪一种套餐设置相应优惠券
        CouponsEntity.PayCouponsBean mCoupon = CouponManager.INSTANCE.isShowCouponView();
        // Both branches read the tier at vipTypePosition, so an empty product list at this point
        // would throw.
        ProductEntity productEntity = productEntities.get(vipTypePosition);
        /**
         * 优惠券2可选，判断是否展示优惠券
         ***/
        if (mVipCouponView.getVisibility() == View.VISIBLE && mVipCouponView.getCompare() && mCoupon != null) {
            // The coupon applies only when the coupon view is visible, getCompare() is true and
            // the manager returns a coupon. Its id is kept so the next createOrder sends it; the
            // else branch resets it to 0.
            couponId = mCoupon.getId();
            /**
             * 显示优惠价、原价、优惠券信息
             ***/
            bottomCoupon.setVisibility(View.VISIBLE);
            bottomCoupon.setText("已减" + ArithUtil.div(mCoupon.getMoney(), "100", 0));
            // Prices and coupon money are in hundredths. For example, a discount price of 2800 and
            // coupon money of "500" give 2800 - 500 = 2300, divided by 100 shows 23, while the
            // struck-through original shows 28.
            bottomPrice.setText("" + ArithUtil.div((ArithUtil.sub(productEntity.getDiscountPrice() + "", mCoupon.getMoney(), 0)), "100", 0));
            bottomDiscount.setVisibility(View.VISIBLE);
            // OR-ing the flag keeps the existing paint flags, and calling it again does no harm.
            bottomDiscount.setPaintFlags(bottomDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            bottomDiscount.setText("原价:" + ArithUtil.div(productEntity.getDiscountPrice(), 100.0, 0));

        } else {
            // Without a coupon, only the discount price is shown and couponId goes back to 0, so
            // no coupon is sent with the order.
            couponId = 0;
            bottomCoupon.setVisibility(View.GONE);
            bottomPrice.setText("" + ArithUtil.div(productEntity.getDiscountPrice(), 100.0, 0));
            bottomDiscount.setVisibility(View.GONE);
        }
    }

    private void setOnClick() {
        paymentAgreeLL.setOnClickListener(onBtnClickListenrer);
        progressBar.setOnClickListener(onBtnClickListenrer);
        commitBtn.setOnClickListener(onBtnClickListenrer);
        backBtn.setOnClickListener(onBtnClickListenrer);
        // Opens the protocol page with tag 4 as a new task.
        findViewById(R.id.btn_pay_agreement).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UserProtocolActivity.class);
            intent.putExtra("tag", 4);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        payTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the method id for dealVipBuy and moves the highlight to the tapped cell.
                mWayId = payWayEntities.get((int) position).getId();
                payWayGridAdapter.setClickPosition((int) position);
            }
        });
    }

    private void setVipTypeRecyclerViewValues(List<ProductEntity> mData) {
        vipTypeAdapter = new VipTypeAdapter(mContext, mData);
        vipTypeRecyclerView.setAdapter(vipTypeAdapter);
        // The first tier is highlighted whenever the list is not empty. Selection fields are
        // filled only while no tier id is set yet, which also gives the first bottom price.
        if (mData.size() > 0) {
            vipTypeAdapter.setClickPosition(0);
            if (mTypeId == 0) {
                mTypeId = mData.get(0).getId();
                mVipTypeName = mData.get(0).getName();
                mPrice = mData.get(0).getDiscountPrice();
                mInitPrice = mData.get(0).getInitialPrice();
                setBottomPrice();
            }
        }
        // Attached after the adapter is created, because the listener belongs to that adapter
        // instance.
        setVipTypeRecyclerViewClickListener();
    }

    private void setVipTypeRecyclerViewClickListener() {
        vipTypeAdapter.setOnVipTypeItemClickListener(new VipTypeAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, List<ProductEntity> mData) {
                // All selection fields are updated before the price is recomputed, so the coupon
                // is checked against the new tier.
                vipTypePosition = position;
                mTypeId = mData.get(vipTypePosition).getId();
                mVipTypeName = mData.get(vipTypePosition).getName();
                mPrice = mData.get(position).getDiscountPrice();
                mInitPrice = mData.get(position).getInitialPrice();
                vipTypeAdapter.setClickPosition(vipTypePosition);
                setBottomPrice();
            }
        });
    }

    private void setPayTypeGridViewValues(List<PayWayEntity> mData) {
        payWayGridAdapter = new PayWayGridAdapter(mContext, mData);
        payTypeGridView.setAdapter(payWayGridAdapter);
        // The first payment method is highlighted. Its id is taken only when none is set; callers
        // pass a non-empty list, so get(0) is safe to reach.
        payTypeGridView.setSelection(0);
        payWayGridAdapter.setClickPosition(0);
        if (mWayId == 0) {
            mWayId = mData.get(0).getId();
        }
    }

    private void dealVipBuy() {
        // An id of 0 means nothing is selected yet, for example when the price request returned
        // empty lists.
        if (mTypeId == 0 || mWayId == 0) {
            TipsUtil.getInstance().showToast(mContext, "请选择时长或支付方式");
            return;
        }
        int netStatus = NetUtil.getInstance().getNetworkStatus(mContext);
        // A network status of -1 is treated as offline, and no order is sent.
        if (-1 == netStatus) {
            TipsUtil.getInstance().showToast(mContext, "当前网络状态不佳,请稍后再试！");
            return;
        }
        // Records the ordered tier so finish() offers the "couple3" coupon for it.
        lastPayPostion = vipTypePosition;
        showCommonSubmitDialog("");
        // The last argument 0 marks a normal purchase; the coupon callback in finish() passes its
        // own confirmType instead. The response arrives in orderData or setErrorMessage.
        mPresenter.createOrder(mTypeId, mWayId, couponId, 0);
    }

    private void dismissProgress() {
        // Hides the loading overlay only if it is still showing, so repeated calls are harmless.
        if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Returning from the web or mini-program payment resumes this page, and that triggers the
        // status check.
        super.onResume();
        //从外部支付界面返回需要查询一次支付状态
        isNeedQuery();
    }

    private void isNeedQuery() {
        // No order has been created yet, so there is nothing to query.
        if (TextUtils.isEmpty(mOrderNo)) {
            return;
        }
        if (isQuery) {
            doQuery(0);
        }
        // Cleared after one use, so later resumes do not query the same order again.
        isQuery = false;
    }

    private void doQuery(int queryFlag) {
        // Stored before the request because dealQueryResult reads it when the asynchronous result
        // arrives.
        this.queryFlag = queryFlag;
        mPresenter.queryOrder(mOrderNo);
    }

    /**
     * 支付结果通知
     **/
    public void notifyPaymentResult(boolean isSuccess) {
        // Does nothing when no external callback has been set.
        if (mPaymentResultCallback != null) {
            if (isSuccess) {
                mPaymentResultCallback.success();
            } else {
                mPaymentResultCallback.failure();
            }
        }
    }

    public static void setPaymentResultCallback(PaymentResultCallback callback) {
        mPaymentResultCallback = callback;
    }

    /**
     * VIP购买返回时 支付结果回调接口
     ***/
    private PaymentResultCallback paymentResultCallback = new PaymentResultCallback() {

        @Override
        public void success() {

        }

        @Override
        public void failure() {

        }

        // 关闭页面
        @Override
        public void closePage() {
            // 购买成功，如果手机号为空需要绑定手机号
            if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserMobile(mContext))) {
                // A successful buyer with no stored mobile number is sent to bind one before the
                // page closes.
                showTips("请先绑定手机号，以免账号丢失!");
                BindPhoneActivity.actionStart(mContext, 1);
            }
            // Goes through the overridden finish(), which may still show a retention coupon.
            finish();
        }
    };

    /***支付失败弹框***/
    private DialogBuyFailure failureWin = null;

    private void showFailureWindow() {
        // Created once and reused; the listeners and texts are set again on every showing.
        if (failureWin == null) {
            failureWin = new DialogBuyFailure(mContext);
        }
        failureWin.setCloseView(1);
        failureWin.setTitle("支付失败");
        failureWin.setMessage(new SpannableString("如果您已付费成功，请手动刷新"));
        failureWin.setNoOnclickListener(new DialogBuyFailure.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                failureWin.dismiss();
            }
        });
        failureWin.setYesOnclickListener("手动刷新", new DialogBuyFailure.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Queries with flag 1, so a result that is still unpaid opens the re-query window
                // instead of this dialog again.
                doQuery(1);
                failureWin.dismiss();
            }
        });
        // Shown only when ActivityOpenUtil.getActivity returns true for the dialog's context.
        if (ActivityOpenUtil.getInstance().getActivity(failureWin.getContext())) {
            failureWin.show();
        }
    }

    /**
     * 设置vip时间和过期时间
     */
    private void getVipInfo() {
        // Refreshes the account config after a purchase so the new VIP period is stored and
        // broadcast.
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {

            @Override
            public void success(ConfigInfo configInfo) {
                setVipInfo(3, configInfo);
            }

            @Override
            public void failure(String errorCode) {
                // The error code is passed on for login-invalid handling.
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errorCode);
            }
        });
    }

    /**
     * 开通VIP成功后的返回
     **/
    private void setResult() {
        // The result code tells the opening page where the purchase started: 8 and 15 are passed
        // back unchanged and any other flag gives 10.
        if (8 == mFlag) {
            setResult(8);
        } else if (15 == mFlag) {
            setResult(15);
        } else {
            setResult(10);
        }
        // Marks VIP as valid locally without waiting for the config refresh.
        SharedPreferencesUtil.getInstance().putVipValid(this, 1);
    }

    /**
     * 设置VIP时间
     **/
    private void setVipInfo(int eveCode, ConfigInfo info) {
        String vipTime = info.getData().getVipTime();
        int vipIsValid = info.getData().getVipIsValid();
        // The VIP time and validity are saved before the event is posted, so any subscriber that
        // reacts sees the stored values.
        VipIsValidUtil.getInstance(mContext).saveVipInfo(vipTime, vipIsValid);
        Eve<ConfigInfo> eve = new Eve<>(eveCode, info);
        // Sent sticky, so subscribers that register later still receive the latest config.
        EveBusUtil.sendStickyEvent(eve);
    }

    /**
     * 跳转折扣页面
     **/
    private void isDisplayDiscountWindow() {
        // Runs from onDestroy and opens the discount page only for users who did not pay and whose
        // discount preference is enabled.
        if (!isPaid) {
            if (isDiscount) {
                ActivityOpenUtil.getInstance().gotoDiscountPage(mContext, mVipPriceInfo, vipTypePosition);
            }
        }
    }

    @Override
    public void setDataPrice(MemberEntity data) {
        // The overlay is hidden first, so it also goes away when the response is empty.
        dismissProgress();
        if (BeanUtils.isEmpty(data)) {
            return;
        }
        // Both lists must be present; otherwise the page keeps empty lists and pressing buy shows
        // the selection toast.
        if (BeanUtils.isEmpty(data.getPayPrices()) || BeanUtils.isEmpty(data.getPayWays())) {
            return;
        }
        // addAll appends to the existing lists.
        productEntities.addAll(data.getPayPrices());
        payWayEntities.addAll(data.getPayWays());
        setVipTypeRecyclerViewValues(productEntities);
        setPayTypeGridViewValues(payWayEntities);

    }

    @Override
    public void orderData(OrderEntity orderEntity, String payType) {
        // The submit dialog shown in dealVipBuy is closed before payment starts.
        dismissCommonSubmiDialog();
        dealPay(orderEntity, payType);
    }

    @Override
    public void resultData(PayResultEntity resultEntity) {
        // Then the paid or failed handling runs on the order status.
        dismissCommonSubmiDialog();
        dealBuyResult(resultEntity);
    }

    private void dealPay(OrderEntity orderEntity, String payType) {
        // With no pay type, nothing is launched and mOrderNo is left as it was.
        if (TextUtils.isEmpty(payType)) {
            return;
        }
        // Stored before branching so the later status query and manual refresh use this order.
        mOrderNo = orderEntity.getOrderNo();
        switch (payType) {
            case "h5_pay":
                String payUrl = orderEntity.getPayUrl();
                Intent intent = new Intent();
                intent.putExtra("url", payUrl);
                intent.setClass(mContext, VipBuyActivity.class);
                startActivity(intent);
                // Makes the next onResume query the order once the web page is closed.
                isQuery = true;
                break;
            case "wechat_app":
                dismissCommonSubmiDialog();
                OrderEntity.PayParamBean wxPayParamBean = orderEntity.getPayParam();
                if (wxPayParamBean == null) {
                    return;
                }
                String appId = wxPayParamBean.getAppid();
                // The app id is kept in preferences as well as being used for this request.
                SharedPreferencesUtil.getInstance().setWxAppId(mContext, appId);
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                // Without WeChat installed, only a toast is shown, while mOrderNo stays set and
                // isQuery stays false.
                if (!api.isWXAppInstalled()) {
                    showTips("您未安装微信！");
                    return;
                }
                String partnerid = wxPayParamBean.getPartnerid();
                String prepayid = wxPayParamBean.getPrepayid();
                String packageValue = wxPayParamBean.getPaypackage();
                String noncestr = wxPayParamBean.getNoncestr();
                String wxTimeStamp = wxPayParamBean.getTimestamp();
                String wxSign = wxPayParamBean.getSign();
                // The app id is registered before sendReq, and every signed field from the server
                // is copied unchanged into the request.
                api.registerApp(appId);
                PayReq req = new PayReq();
                req.appId = appId;
                req.partnerId = partnerid;
                req.prepayId = prepayid;
                req.packageValue = packageValue;
                req.nonceStr = noncestr;
                req.timeStamp = wxTimeStamp;
                req.sign = wxSign;
                api.sendReq(req);
                // The WeChat app result comes back through this notifier, not through a query on
                // resume.
                NotifyMessageManager.getInstace().setNotifyMessage(new INotifyMessageImp());
                break;
            case "wechat_mini":
                OrderEntity.PayParamBean miniPayParamBean = orderEntity.getPayParam();
                // Unlike the app branch, the pay parameters are not null-checked here.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, miniPayParamBean.getOpenAppId());
                if (!wxApi.isWXAppInstalled()) {
                    showTips("您未安装微信！");
                    return;
                }
                WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                req1.userName = miniPayParamBean.getReqUserName(); // 填小程序原始id
                // Values are joined without encoding. For example, path "pages/pay", orderNo "A1",
                // money "100" and body "VIP" give "pages/pay?orderNo=A1&money=100&body=VIP".
                req1.path = miniPayParamBean.getReqPath() + "?" + "orderNo=" + miniPayParamBean.getOrderNo() + "&money=" + miniPayParamBean.getMoney() + "&body=" + miniPayParamBean.getBody();  //拉起小程序页面的可带参路径
                req1.miniprogramType = 0;
                //拉起微信小程序
                wxApi.sendReq(req1);
                // The mini program returns to this page, and that triggers the status query in
                // onResume.
                isQuery = true;
                break;
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage message) {
        dismissProgress();
        // Error handling is left to BaseActivity after the overlay is hidden.
        handleErrorAction(message);
    }

    /**
     * Turns the WeChat notifier's code into a result: 1 is success, 0 is failure with the failure
     * dialog, and any other value is ignored.
     */
    private class INotifyMessageImp implements INotifyMessage {
        @Override
        public void sendMessage(int payResult) {
            switch (payResult) {
                case 1:
                    dealQueryResult(true);
                    break;
                case 0:
                    // Forces the failure dialog whatever flag an earlier query left.
                    queryFlag = 0;
                    dealQueryResult(false);
                    break;
            }
        }
    }

    private void dealBuyResult(PayResultEntity resultEntity) {
        // An empty result causes no dialog and no state change.
        if (BeanUtils.isEmpty(resultEntity)) {
            return;
        }
        int orderStatus = resultEntity.getOrderStatus();
        // Only order status 1 counts as paid; every other status goes to the failure path.
        if (1 == orderStatus) {
            dealQueryResult(true);
        } else {
            dealQueryResult(false);
        }
    }

    private void dealQueryResult(boolean payResult) {
        if (payResult) {
            // Set first, so onDestroy reports success and the discount page is skipped even if the
            // page is already finishing.
            isPaid = true;
            /**关闭优惠券弹框**/
            CouponManager.INSTANCE.dismissCoupon3or4();
            AppMobclickExt.INSTANCE.onEvent("Mine_vippage_buy_successful");
            // Uses the tier selected now, which is the bought tier unless the selection changed
            // after ordering.
            if (vipTypePosition == 0) {
                AppMobclickExt.INSTANCE.onEvent("Mine_vippage_1_buy_successful");
            } else if (vipTypePosition == 2) {
                AppMobclickExt.INSTANCE.onEvent("Mine_vippage_2_buy_successful");
            }
            // Skipped once the page is finishing. The success dialog's closePage finishes the page.
            if (!isFinishing()) {
                getVipInfo();
                setResult();
                TipsUtil.getInstance().showSuccessWindow(this, mVipTypeName, paymentResultCallback);
            }
        } else {
            // queryFlag keeps its last value. After a manual refresh it stays 1 until another
            // query or the WeChat notifier changes it.
            if (queryFlag == 0) {
                showFailureWindow();
            } else if (1 == queryFlag && !isFinishing()) {
                TipsUtil.getInstance().reQueryWindow(this);
            }
        }
    }

    /**
     * 计时器
     **/
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            String coutTimeStr = TimeUtil.getInstance().long2StringTime(millisUntilFinished);
            String coutTimeStr2 = TimeUtil.getInstance().long2StringTime2(millisUntilFinished);
            couponCountDownTimeTxtBottom.setText("距优惠结束：\n" + coutTimeStr2);
        }
    }

    private void showTips(String message) {
        // A context-free toast, unlike the toasts in dealVipBuy.
        TipsUtil.getInstance().showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The discount page opens as this page is destroyed, using the tier selected at that
        // moment.
        isDisplayDiscountWindow();
        if (timer != null) {
            // Cancelled so ticks stop writing into the views of a destroyed page.
            timer.cancel();
            timer = null;
        }
        if (mPaymentResultCallback == null) {
            return;
        }
        // The external callback gets success only if a payment result was confirmed during this
        // page's life.
        if (isPaid) {
            notifyPaymentResult(true);
        } else {
            notifyPaymentResult(false);
        }
    }

    /**
     * 0 means no coupon; setBottomPrice sets it, and both createOrder calls send it.
     */
    private int couponId = 0;

    @Override
    public void finish() {
        // The page only closes here when the coupon manager reports that it shows no retention
        // coupon. Otherwise closing waits on its callback: confirming places a new order with the
        // chosen coupon type, and closing calls finish() again. Every finish() in this class goes
        // through this check, including back and the success dialog. "couple4" is
        // used while no order has been attempted (lastPayPostion == -1) and "couple3" after one.
        // The tier passed is the last ordered tier, or the currently selected tier if no order was
        // attempted.
        if (!CouponManager.INSTANCE.isShowCoupon3or4(mContext, lastPayPostion == -1 ? "couple4" : "couple3", lastPayPostion == -1 ? vipTypePosition : lastPayPostion, productEntities, payWayEntities)) {
            // Only this call actually closes the activity.
            super.finish();
        } else {
            CouponManager.INSTANCE.setCoupon3or4Callback(new CouponManager.Coupon3or4Callback() {
                @Override
                public void onConfirm(int confirmType) {
                    // A coupon-confirmed order uses the current tier, method and coupon, and its
                    // response goes through orderData like a normal purchase.
                    mPresenter.createOrder(mTypeId, mWayId, couponId, confirmType);
                }

                @Override
                public void onClose() {
                    // Calls the override again, so the coupon manager decides once more whether to
                    // show a coupon or let the page close.
                    finish();
                }
            });
        }
    }
}
