/*
 * Sells recording-time packages: it shows the user's saved nickname and avatar, loads total and
 * remaining card time into a LiveData shared through App, and fills a package grid and a pay-way
 * grid from one price request. A buy click creates an order, and the order's fields pick one of
 * three channels: an H5 page opened in VipBuyActivity, a WeChat mini program, or WeChat in-app
 * pay. The H5 and mini-program paths set isQuery, so the next onResume queries the order by
 * mOrderNo. The in-app path instead gets its result through an INotifyMessage listener. Both
 * routes end in dealQueryResult, which refreshes card time and shows a success window, or shows a
 * failure or re-query window chosen by queryFlag.
 */
package cn.talvilio.recorder.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.PayWayGridAdapter;
import cn.talvilio.recorder.adapter.TimeVipAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.dialog.DialogBuyFailure;
import cn.talvilio.recorder.engine.callback.PaymentResultCallback;
import cn.talvilio.recorder.entity.CardTimeEntry;
import cn.talvilio.recorder.entity.MemberEntity;
import cn.talvilio.recorder.entity.OrderEntity;
import cn.talvilio.recorder.entity.PayResultEntity;
import cn.talvilio.recorder.entity.PayWayEntity;
import cn.talvilio.recorder.entity.ProductEntity;
import cn.talvilio.recorder.network.PostApi;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.GlideLoadCircleUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimesUtils;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;
import cn.talvilio.recorder.utils.wx.INotifyMessage;
import cn.talvilio.recorder.utils.wx.NotifyMessageManager;
import cn.talvilio.recorder.view.MyGridView;

import com.arch.demo.network_api.beans.BaseResponse;
import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.arch.demo.network_api.observer.BaseObserver;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeCardActivity extends BaseActivity{

    @BindView(R.id.rv_time_pkg)
    RecyclerView rv_time_pkg;
    @BindView(R.id.gv_pay_way)
    MyGridView gv_pay_way;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_show_all_time)
    TextView tv_show_all_time;
    @BindView(R.id.tv_show_surplus)
    TextView tv_show_surplus;
    @BindView(R.id.iv_buy)
    ImageView iv_buy;
    @BindView(R.id.ivBack)
    LinearLayout ivBack;

    /**
     * Price id of the selected package, sent as payPriceId; it stays 0 until a package list
     * arrives, and dealVipBuy refuses to order while it is 0.
     */
    private int mTypeId;
    /**
     * Selected pay-way id, sent as payWayId; 0 means none, and dealVipBuy then stops with a toast.
     */
    private int mWayId;
    private TimeVipAdapter timeVipAdapter;
    private PayWayGridAdapter payWayGridAdapter;
    //结算后返回的订单号码
    private String mOrderNo;

    /**
     * Set by the H5 and mini-program paths so that returning to this screen triggers an order
     * query; isNeedQuery clears it after each check.
     */
    private boolean isQuery;
    /**
     * Decides what a failed result shows: 0 shows the failure dialog and 1 shows the re-query
     * window. The initial -1 matches neither, so a failure arriving before any query shows
     * nothing.
     */
    private int queryFlag = -1;
    /**
     * Created on first failure and reused afterwards, with its texts and listeners reset on each
     * show.
     */
    private DialogBuyFailure failureWin = null;

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, TimeCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initCreate() {
        super.initCreate();
        setContentView(R.layout.activity_time_card_layout);
    }

    /**
     * Header values come first, then the observers and network loads in initData.
     */
    @Override
    public void initMateView() {
        super.initMateView();

        setDefault();
        initData();
    }

    /**
     * 默认值
     * */
    private void setDefault(){
        // Nickname and avatar are read from SharedPreferences, not fetched, so they show whatever
        // was last saved.
        String nickName = SharedPreferencesUtil.getInstance().getUserName(this);
        String userAvatar = SharedPreferencesUtil.getInstance().getUserAvatar(this);
        GlideLoadCircleUtils.getInstance().glideLoad(this,userAvatar,civ_head);
        tv_nick.setText(nickName);
    }

    @OnClick({R.id.iv_buy,R.id.ivBack})
    public void click(View v){
        switch(v.getId()){
            case R.id.iv_buy:
                dealVipBuy();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * 开始创建订单
     * */
    private void dealVipBuy(){
        //先判断Id是否正确
        if(mTypeId == 0 || mWayId == 0){
            ToastUtils.showShort("请选择时长或支付方式");
            return;
        }
        // A network status of -1 stops the purchase before the submit dialog opens, so no dialog
        // is left open.
        if(-1 == NetUtil.getInstance().getNetworkStatus(this)){
            ToastUtils.showShort("当前网络状态不佳,请稍后再试！");
            return;
        }
        // The submit dialog is closed by dealPay, dealWxAppNotify, dealWxMiniProgram, by
        // createOrder's onError, or by either queryOrder callback.
        showCommonSubmitDialog("");
        createOrder();
    }

    private void createOrder(){
        Map<String,Object> orderMapping = new HashMap<>();
        orderMapping.put("payPriceId",mTypeId);
        orderMapping.put("payWayId",mWayId);

        PostApi.getInstance().createOrder(orderMapping, new BaseObserver<BaseResponse<OrderEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<OrderEntity, String> orderEntityStringBaseResponse) {
                OrderEntity orderEntity = orderEntityStringBaseResponse.getData();
                // An empty channel string makes dealPay only close the submit dialog.
                dealPay(orderEntity,getJsonType(orderEntity));
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                dismissCommonSubmiDialog();
                ToastUtils.showShort(errorMessage.getMessage());
            }
        });
    }

    /**
     * mOrderNo is stored before the switch so that a later onResume or manual refresh queries this
     * order. For "h5_pay" the payment page is opened with the URL as the "url" extra, and isQuery
     * makes the return to this screen run the query.
     */
    private void dealPay(OrderEntity orderEntity,String jsonType){
        if(TextUtils.isEmpty(jsonType)) {
            dismissCommonSubmiDialog();
            return;
        }
        mOrderNo = orderEntity.getOrderNo();
        switch(jsonType){
            case "wechat_app":
                dealWxAppNotify(orderEntity);
                break;
            case "wechat_mini":

                dealWxMiniProgram(orderEntity);
                break;
            case "h5_pay":
                String url = orderEntity.getPayUrl();
                Intent intent = new Intent();
                intent.putExtra("url",url);
                intent.setClass(this, VipBuyActivity.class);
                startActivity(intent);
                isQuery = true;
                break;
        }
    }

    //将付款信息传给微信，调起微信支付
    private void dealWxAppNotify(OrderEntity orderEntity) {
        // Closing the dialog first means the early returns for a missing payParam or an absent
        // WeChat leave no dialog open.
        dismissCommonSubmiDialog();
        OrderEntity.PayParamBean bean = orderEntity.getPayParam();
        if(bean == null) return;
        String appId = bean.getAppid();
        // The app id is saved to preferences even when WeChat turns out not to be installed.
        SharedPreferencesUtil.getInstance().setWxAppId(this,appId);
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        boolean isInstalled = api.isWXAppInstalled();
        if (!isInstalled) {
            ToastUtils.showShort("您未安装微信！");
            return;
        }

        String partnerId = bean.getPartnerid();
        String prepayId = bean.getPrepayid();
        String packageValue = bean.getPaypackage();
        String nonceStr = bean.getNoncestr();
        String timeStamp = bean.getTimestamp();
        String sign = bean.getSign();

        // The app id is registered with the SDK before the PayReq is sent with it.
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
        // isQuery is not set on this path, so onResume does not query; the outcome must come
        // through the listener registered here.
        setCallMessage();
    }


    //点击后跳转到微信小程序支付
    private void dealWxMiniProgram(OrderEntity orderEntity){
        OrderEntity.PayParamBean payParamBean = orderEntity.getPayParam();

        // The mini-program path uses payParam's openAppId for the SDK instance, not the appid
        // field used by in-app pay.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, payParamBean.getOpenAppId());
        if (!wxapi.isWXAppInstalled()) {
            dismissCommonSubmiDialog();
            ToastUtils.showShort("您未安装微信！");
            return;
        }

        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = payParamBean.getReqUserName();
        // Order fields are appended without URL encoding. For example, reqPath "p", orderNo "A1",
        // money "9.9" and body "x" give "p?orderNo=A1&money=9.9&body=x".
        launchMiniProgramReq.path = payParamBean.getReqPath()
                + "?orderNo=" + payParamBean.getOrderNo()
                + "&money=" + payParamBean.getMoney()
                + "&body=" + payParamBean.getBody();
        // 0 is the SDK's release mini-program type.
        launchMiniProgramReq.miniprogramType = 0;
        wxapi.sendReq(launchMiniProgramReq);
        // Returning from WeChat resumes this activity, and isQuery then makes it query the order.
        isQuery = true;
    }

    /**
     * A non-empty payUrl takes precedence. For example, an order with both a payUrl and a payParam
     * carrying openAppId gives "h5_pay". A payParam without openAppId gives "wechat_app", and an
     * order with neither gives "", which makes dealPay just close the dialog.
     */
    private String getJsonType(OrderEntity orderEntity){
        if(BeanUtils.isEmpty(orderEntity)) return "";
        if(!TextUtils.isEmpty(orderEntity.getPayUrl())){
            return "h5_pay";
        }else if(!BeanUtils.isEmpty(orderEntity.getPayParam())){
            if(!TextUtils.isEmpty(orderEntity.getPayParam().getOpenAppId())){
                return "wechat_mini";
            }else {
                return "wechat_app";
            }
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        isNeedQuery();
    }

    /**
     * Runs on every resume but queries only when an order exists and a redirecting path asked for
     * it. doQuery(0) makes an unpaid result show the failure dialog. isQuery is cleared so later
     * resumes don't query the same order again.
     */
    private void isNeedQuery(){
        if(TextUtils.isEmpty(mOrderNo)) return;
        if(isQuery){
            doQuery(0);
        }
        isQuery = false;
    }

    private void initData(){
        // The observer is bound to this activity's lifecycle and redraws both time labels whenever
        // the shared card-time value changes, including after getCartTimes succeeds.
        App.instance.getCardTimeData().observe(this, new Observer<CardTimeEntry>() {
            @Override
            public void onChanged(CardTimeEntry cardTimeEntry) {
                setTimes(cardTimeEntry);
            }
        });
        getCartTime();
        getPrice();
    }

    private void getPrice(){
        Map<String,Object> paramMapping = new HashMap<>();
        paramMapping.put("priceType",3);
        paramMapping.put("scheme","Time");
        PostApi.getInstance().getPriceData(paramMapping, new BaseObserver<BaseResponse<MemberEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<MemberEntity, String> memberEntityStringBaseResponse) {
                // One response fills both grids. On error nothing is filled, the ids stay 0, and a
                // buy click only shows the selection toast.
                MemberEntity data = memberEntityStringBaseResponse.getData();
                List<ProductEntity> payPrices = data.getPayPrices();
                setVipTypeRecyclerViewValues(payPrices);
                List<PayWayEntity> payWays = data.getPayWays();
                setPayTypeGridViewValues(payWays);
                LogUtils.i("current prods:"+payPrices.size() + " pays:"+payWays.size());
            }

            @Override
            public void onError(ErrorMessage errorMessage) {

            }
        });
    }

    private void getCartTimes(){
        // The result goes into the App-wide LiveData instead of straight to the views, so the
        // observer set in initData updates the labels.
        PostApi.getInstance().getCardDruation(new BaseObserver<BaseResponse<CardTimeEntry, String>>() {
            @Override
            public void onSuccess(BaseResponse<CardTimeEntry, String> cardTimeEntryStringBaseResponse) {
                App.instance.getCardTimeData().setValue(cardTimeEntryStringBaseResponse.getData());
            }

            @Override
            public void onError(ErrorMessage errorMessage) {

            }
        });
    }

    private void setTimes(CardTimeEntry cardTimeEntry){
        // A null value, for example from an empty response, leaves the labels unchanged.
        if(cardTimeEntry == null) return;
        int recharge = cardTimeEntry.getRecharge();
        int available = cardTimeEntry.getAvailable();
        LogUtils.i("current rech:"+recharge + " avai:"+available);
        // Zero or negative seconds show "00:00:00" without calling the formatter.
        tv_show_all_time.setText(recharge > 0 ? checkTime(recharge) : "00:00:00");
        tv_show_surplus.setText(available > 0 ? checkTime(available) : "00:00:00");
    }

    private String checkTime(int totalTime){
        // The server gives seconds and the formatter takes milliseconds; for example, 3600 becomes
        // 3,600,000.
        String str = TimesUtils.getDateFormate(totalTime * 1000L);
        return str;
    }

    //设置时间套餐
    private void setVipTypeRecyclerViewValues(List<ProductEntity> productEntityList){
        timeVipAdapter = new TimeVipAdapter(R.layout.activity_vip_user_time_item);
        // Packages are laid out three per row.
        rv_time_pkg.setLayoutManager(new GridLayoutManager(rv_time_pkg.getContext(), 3));
        rv_time_pkg.setAdapter(timeVipAdapter);
        // The first package is pre-selected and supplies the default mTypeId. An empty list leaves
        // mTypeId as it was.
        for(int i = 0; i < productEntityList.size(); i++){
            ProductEntity productEntity = productEntityList.get(i);
            if(i == 0){
                productEntity.setSelect(true);
                mTypeId = productEntity.getId();
            }else {
                productEntity.setSelect(false);
            }
        }
        timeVipAdapter.setList(productEntityList);
        timeVipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the clicked item stays selected and its id becomes mTypeId. Setting the
                // same list again makes the adapter redraw the highlights.
                List<ProductEntity> list = timeVipAdapter.getData();
                for(int j = 0; j < list.size(); j++){
                    ProductEntity productEntity = list.get(j);
                    if(j == position){
                        mTypeId = productEntity.getId();
                        productEntity.setSelect(true);
                    }else {
                        productEntity.setSelect(false);
                    }
                }
                timeVipAdapter.setList(list);
            }
        });
    }

    //设置支付方式
    private void setPayTypeGridViewValues(List<PayWayEntity> payWaysBeans){
        payWayGridAdapter = new PayWayGridAdapter(this,payWaysBeans);
        gv_pay_way.setAdapter(payWayGridAdapter);
        // The first pay way is highlighted to match the default id chosen below.
        gv_pay_way.setSelection(0);
        payWayGridAdapter.setClickPosition(0);
        // The default is taken only when no way has been chosen yet, so a later reload keeps the
        // earlier id.
        if(mWayId == 0){
            mWayId = payWaysBeans.get(0).getId();
        }
        gv_pay_way.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was built from, so it maps
                // straight to the pay-way id.
                PayWayEntity payWayEntity = payWaysBeans.get(position);
                mWayId = payWayEntity.getId();
                payWayGridAdapter.setClickPosition(position);
            }
        });
    }

    /**
     * Receives the in-app WeChat pay outcome: code 0 is handled as a failure and 1 as a success;
     * other codes are ignored.
     */
    private class INotifyMessageImp implements INotifyMessage {


        @Override
        public void sendMessage(int code) {
            switch (code){
                case 0:
                    // The flag is forced to 0 so an in-app failure always opens the failure
                    // dialog, even after an earlier manual refresh set it to 1.
                    queryFlag = 0;
                    dealQueryResult(false);
                    break;
                case 1:  //支付成功
                    dealQueryResult(true);
                    break;
            }
        }
    }
    /**
     * The listener is replaced on each in-app payment, and each one calls back into this activity
     * instance.
     */
    private void setCallMessage() {
        INotifyMessage inotifyMessage = new INotifyMessageImp();
        NotifyMessageManager.getInstace().setNotifyMessage(inotifyMessage);
    }

    private void dealQueryResult(boolean isSuccess) {
        if (isSuccess){
            // A finishing activity gets neither the refresh nor the success window.
            if(!isFinishing()){
                getCartTimes();
                TipsUtil.getInstance().showSuccessWindow(this, "成功购买时长套餐",paymentResultCallback);
            }
        }else {
            // The branch depends on what started the query: automatic or notified failures get the
            // dialog, and manual refreshes get the re-query window.
            if(queryFlag == 0){
                showFailureWindow();
            }else if(1 == queryFlag){
                if(!isFinishing())
                    TipsUtil.getInstance().reQueryWindow(this);
            }
        }
    }

    //支付结果回调
    private PaymentResultCallback paymentResultCallback = new PaymentResultCallback() {
        @Override
        public void success() {

        }

        @Override
        public void failure() {

        }

        @Override
        public void closePage() {
            TimeCardActivity.this.finish();
        }
    };

    /**
     * The flag is stored before the request so that dealQueryResult reads the value for this
     * query.
     */
    private void doQuery(int queryFlag){
        this.queryFlag = queryFlag;
        queryOrder(mOrderNo);
    }

    /**
     * 查询定单情况
     * */
    private void queryOrder(String orderNo){
        Map<String,Object> paramMapping = new HashMap<>();
        paramMapping.put("orderNo",orderNo);
        PostApi.getInstance().queryOrder(paramMapping, new BaseObserver<BaseResponse<PayResultEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<PayResultEntity, String> payResultEntityStringBaseResponse) {
                // Both callbacks close the submit dialog, which the H5 and mini-program paths left
                // open.
                dismissCommonSubmiDialog();
                PayResultEntity payResultEntity = payResultEntityStringBaseResponse.getData();
                dealBuyResult(payResultEntity);
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                dismissCommonSubmiDialog();
                TipsUtil.getInstance().showToast(TimeCardActivity.this,errorMessage.getMessage());
            }
        });
    }

    private void dealBuyResult(PayResultEntity payResultEntity){
        // An empty result returns here; the dialog is already closed and no window appears.
        if(BeanUtils.isEmpty(payResultEntity)) return;
        int orderStatus = payResultEntity.getOrderStatus();
        // Any status other than 1 counts as not paid.
        if(1 == orderStatus){  //表示已经购买
            dealQueryResult(true);
        }else {
            dealQueryResult(false);
        }
    }

    /*********************支付失败窗口start*****************************/
    /**
     * 支付失败
     */
    private void showFailureWindow() {
        // The same dialog instance is shown again on later failures.
        if (failureWin == null) {
            failureWin = new DialogBuyFailure(this);
        }
        failureWin.setCloseView(1);
        failureWin.setTitle("支付失败");
        SpannableString str = new SpannableString("如果您已付费成功，请手动刷新");
        failureWin.setMessage(str);
        failureWin.setNoOnclickListener(new DialogBuyFailure.onNoOnclickListener() {

            //支付失败再点击返回页面
            @Override
            public void onNoClick() {
                failureWin.dismiss();
            }
        });
        failureWin.setYesOnclickListener("手动刷新", new DialogBuyFailure.onYesOnclickListener() {//手动刷新

            @Override
            public void onYesClick() {
                // Flag 1 makes a still-unpaid answer show the re-query window instead of reopening
                // this dialog.
                doQuery(1);
                failureWin.dismiss();
            }
        });
        // The dialog is shown only when ActivityOpenUtil accepts the dialog's context.
        if (ActivityOpenUtil.getInstance().getActivity(failureWin.getContext()))
            failureWin.show();
    }

    /*********************支付失败窗口end*****************************/
}
