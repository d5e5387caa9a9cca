/*
 * Runs the home screen: a banner carousel, a bottom entry ad, a grid of tool shortcuts and the
 * list of saved recordings. Loading runs once, only after the view is inflated and the page is
 * visible. It builds the widgets, starts a visitor login when the user is not logged in, requests
 * ads and reads the recording list, then offers to recover a leftover PCM recording. Opening a
 * recording passes through login and VIP checks. The chosen file and jump type are kept in fields
 * so that login results, activity results and dialog callbacks can resume the same transfer.
 * Sticky bus events reload the list.
 */
package cn.talvilio.recorder.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.talvilio.recorder.ImageHolderCreatorAD;
import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.PersonListAdapter;
import cn.talvilio.recorder.base.BaseFragment;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.ADEngine;
import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.engine.callback.AdParamsCallBack;
import cn.talvilio.recorder.engine.callback.FreeTryTransferCallBack;
import cn.talvilio.recorder.engine.callback.LoginResultCallback;
import cn.talvilio.recorder.engine.callback.SizeLimitedCallBack;
import cn.talvilio.recorder.engine.callback.VipClickCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.center.GuideActivity;
import cn.talvilio.recorder.ui.center.PCActivity;
import cn.talvilio.recorder.ui.convert.ConvertFileListActivity;
import cn.talvilio.recorder.ui.cut.CutAudioListActivity;
import cn.talvilio.recorder.ui.file_import.ImportByVideoListActivity;
import cn.talvilio.recorder.ui.file_import.ImportFileListActivity;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.ui.recode_voice2txt.Recode2TxtRealTimeActivity;
import cn.talvilio.recorder.ui.tool.MoreFunctionActivity;
import cn.talvilio.recorder.ui.txt2voice.AIActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.CheckUpdateUtils;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.FreeTransferLimitedUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils;
import cn.talvilio.recorder.utils.receiver.NetUtil;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.we.swipe.helper.WeSwipe;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.noober.background.drawable.DrawableCreator;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;
import com.tencent.aai.audio.utils.WavCache;
import com.umeng.analytics.MobclickAgent;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the visitor-login view, so the presenter reports login outcomes back through
 * visitorLoginSuccess and visitorLoginFailure with the same flag that visitorLogin was given.
 */
public class OneFragment extends BaseFragment implements ComponentCallbacks2,
        UserContract.VisitorLoginView {

    /**
     * Together with isInit and isLoadOver, gates init(): it runs only when the view exists, the
     * page is visible and loading has not yet happened.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    /**
     * Set to true before init() runs and never reset, so a later visibility change or view
     * recreation does not rebuild the page.
     */
    public boolean isLoadOver = false;
    /**
     * Inflated only once and returned again on later onCreateView calls, so widgets and listeners
     * found in initWidget stay bound to the same view.
     */
    private View mView = null;

    private Activity mContext;

    private Banner banner;//banner
    private FrameLayout mBannerBg;//banner bg
    private ImageButton recode2txt;//录音转文字
    private ImageButton file2txt;//语音/视频转文字
    private ImageView homeVipPic;//vip入口
    private TextView homeViewMore;
    private RelativeLayout loadLayout;
    private ImageView ivVipQuestion;


    private TextView top_ic_1, top_ci_2, top_ic_3, top_ic_4;

    //底部入口广告
    private ImageView adIvBtn;
    /**
     * Bottom-entry ad candidates; onStart steps mBtnAdIndex through this list so that each return
     * to the screen shows the next entry.
     */
    private List<ADInfo.DataBean> mButtonAdList = new ArrayList<>();
    private int mBtnAdIndex = 0;

    /**
     * banner数据
     */
    private List<ADInfo.DataBean> bannerDataList = new ArrayList<>();
    private List<Integer> localBannerPicList = new ArrayList<>();
    /**
     * mJumpType is the jump type of the recording being opened, stored by openDetailPage so that
     * later callbacks can resume with it; isWebview holds the current bottom ad's flag for the
     * click handler.
     */
    private int mJumpType, mMaxPage, isWebview;
    /**
     * Fields of the bottom ad currently shown, written by dealButton and read when the ad image is
     * clicked.
     */
    private String mAdDesc, mAdClickUrl, mAdIconUrl;
    private RecyclerView recyclerView;
    private PersonListAdapter personListAdapter;
    /**
     * Recording the user last tapped; the size-limit, free-try and activity-result paths all act
     * on this file rather than on a parameter.
     */
    private RecodeFile mRecodeFile;
    private UserContract.Presenter mPresenter;
    private LinearLayout resultEmptyLLayout;
    private final int TAG_EMPTY = 0;
    private final int TAG_RESULT = 1;
    /**
     * An index of -1 is ignored; any other tap goes through the login and VIP checks in
     * openDetailPage.
     */
    PersonListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new PersonListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int mIndex, List<RecodeFile> mList, RecodeFile file, int mJumpType) {
            if (-1 == mIndex) return;
            openDetailPage(file, mJumpType);
        }
    };

    /**
     * Routes the free-try dialog choices: opening VIP goes through createVip, which asks for login
     * first, and the free try goes through gotoTransferPageFreeTry; closing does nothing.
     */
    private FreeTryTransferCallBack freeTryCallback = new FreeTryTransferCallBack() {
        @Override
        public void vipOpenClick() {
            createVip();
        }

        @Override
        public void freeTryTransfer() {
            gotoTransferPageFreeTry();
        }

        @Override
        public void close() {

        }
    };

    /**
     * Answers the size-limit check made for valid VIPs. Each choice uses the stored mRecodeFile
     * and mJumpType: continue to the transfer page anyway, go to cutting, or go to the PC page.
     */
    private SizeLimitedCallBack sizeLimitedCallBack = new SizeLimitedCallBack() {
        @Override
        public void ignore() {
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
        }

        @Override
        public void toCutPage() {
            ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, mRecodeFile);
        }

        @Override
        public void toPcPage() {
            ActivityOpenUtil.getInstance().gotoPage(mContext, PCActivity.class);
        }
    };

    /**
     * The pager can call this before the view exists; setParam then does nothing until
     * onCreateView marks the view as inflated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
        LogUtils.d("~~~~~~~~~~~~~~~~setUserVisibleHint()");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Forces the page to count as visible so that a fragment not hosted by a pager still
        // loads; the call comes before super so setParam sees the flag.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("~~~~~~~~~~~~~~~~onActivityCreated()");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("~~~~~~~~~~~~~~~~onCreate()");
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        LogUtils.d("~~~~~~~~~~~~~~~~onAttach()");
        // Stored as an Activity because later calls need one, such as the Intent constructors,
        // ProgressDialog and runOnUiThread-free helper calls.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("~~~~~~~~~~~~~~~~onCreateView()");
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_one_layout, container, false);
            isInit = true;
        }
        // Covers the order where visibility was set first: the view now exists, so loading can
        // start here.
        setParam();
        return mView;
    }

    private void setParam() {
        // Example: a pager sets visible true before the view exists, so this is skipped;
        // onCreateView sets isInit and calls again, and now init runs. A third call finds
        // isLoadOver set and returns.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            init();
        }
    }

    private void init() {
        // The presenter is not kept here; mPresenter is only set when it is handed back through
        // setPresenter, and visitorLogin silently does nothing until then.
        new UserPresenter(this);
        initView();
        // Order matters only loosely: initView must come first because the banner and ad steps
        // need the widgets it finds.
        ctrlBannerPic();
        requestButtonAd();
        checkRecodeSave();
    }

    private void initView() {
        // Caches the WebView user agent before any ad or web flow might read it.
        getAndroid$userAgent();
        initWidget();
        initData();
    }

    private void initData() {
        // Flag 5 is the same flag used by the real-time transcription button, so a failed visitor
        // login here takes the same login-page route.
        if (!LoginJudge.getInstance().isLoginStatus(mContext)) {
            visitorLogin(5);
        }
        requestAd();
        initPersonData();
    }

    private void initWidget() {
        //广告插件：bannber
        banner = mView.findViewById(R.id.banner);
        adIvBtn = mView.findViewById(R.id.ad_ivbtn);
        mBannerBg = mView.findViewById(R.id.banner_bg);

        homeVipPic = mView.findViewById(R.id.home_vip_img);
        ivVipQuestion = mView.findViewById(R.id.iv_vip_question);
        // The VIP entry image stays in its layout state unless the stored show-VIP flag is exactly
        // 1.
        int isShowVip = SharedPreferencesUtil.getInstance().getIsShowVip(mContext);
        if (1 == isShowVip) homeVipPic.setVisibility(View.VISIBLE);

        top_ic_1 = mView.findViewById(R.id.fragment_one_top_ic_01);

        top_ci_2 = mView.findViewById(R.id.fragment_one_top_ic_02);
        top_ic_3 = mView.findViewById(R.id.fragment_one_top_ic_03);
        top_ic_4 = mView.findViewById(R.id.fragment_one_top_ic_04);
        homeViewMore = mView.findViewById(R.id.home_view_more);
        recode2txt = mView.findViewById(R.id.home_recode2txt);
        file2txt = mView.findViewById(R.id.home_file2txt);
        // Listeners and the list are attached after all views are found, because addListener
        // dereferences each field.
        addListener();
        initRecyclerView();
    }

    private void addListener() {
        // Each view gets its own OnClickListenerImp instance; they keep no state and dispatch on
        // the clicked view id.
        ivVipQuestion.setOnClickListener(new OnClickListenerImp());
        homeVipPic.setOnClickListener(new OnClickListenerImp());
        top_ic_1.setOnClickListener(new OnClickListenerImp());
        top_ci_2.setOnClickListener(new OnClickListenerImp());
        top_ic_3.setOnClickListener(new OnClickListenerImp());
        top_ic_4.setOnClickListener(new OnClickListenerImp());
        (mView.findViewById(R.id.home_file2pc)).setOnClickListener(new OnClickListenerImp());
        (mView.findViewById(R.id.fragment_one_top_ic_05)).setOnClickListener(new OnClickListenerImp());
        (mView.findViewById(R.id.fragment_one_top_ic_06)).setOnClickListener(new OnClickListenerImp());
        (mView.findViewById(R.id.fragment_one_top_ic_07)).setOnClickListener(new OnClickListenerImp());
        (mView.findViewById(R.id.fragment_one_top_ic_more)).setOnClickListener(new OnClickListenerImp());
        homeViewMore.setOnClickListener(new OnClickListenerImp());
        recode2txt.setOnClickListener(new OnClickListenerImp());
        file2txt.setOnClickListener(new OnClickListenerImp());
    }

    private void initRecyclerView() {
        resultEmptyLLayout = mView.findViewById(R.id.person_empty_ll);
        recyclerView = mView.findViewById(R.id.person_list_recyclerView);
        // A vertical divider is drawn between rows of the recording list.
        recyclerView.addItemDecoration(new DividerItemDecoration(this.mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        personListAdapter = new PersonListAdapter(mContext);
        if (recyclerView == null) return;
        recyclerView.setAdapter(this.personListAdapter);
        personListAdapter.setRecyclerItemClickListener(onRvItemClickListener);
        // Swipe-to-delete on a row goes through deleteTips, which asks for confirmation first.
        personListAdapter.setDelectedItemListener(onRvItemDeleteListener);
        // Enables swipe gestures on the rows so that the delete action can be revealed.
        WeSwipe.attach(recyclerView);
    }


    private void openDetailPage(RecodeFile file, int mJumpType) {
        // The file and jump type are stored before the login check so that visitorLoginSuccess
        // with flag 6 and the activity results can resume with them.
        mRecodeFile = file;
        this.mJumpType = mJumpType;
        if (!LoginJudge.getInstance().isLoginStatus(mContext)) {
            // Flag 6 makes visitorLoginSuccess continue into dealVipOpenStatus, or on certain
            // failures sends the user to the login page with request code 8.
            visitorLogin(6);
            return;
        }
        dealVipOpenStatus(file, mJumpType);
    }

    @Override
    public void visitorLoginSuccess(UserEntity userEntity, int loginFlag) {
        // Flag 6 resumes opening the stored recording; flags 13 and 18 open the VIP page. Other
        // flags, such as 5 and 1, have no follow-up here.
        switch (loginFlag) {
            case 6:
                dealVipOpenStatus(mRecodeFile, mJumpType);
                break;
            case 13:
            case 18:
                gotoVIPPage(loginFlag);
                break;
        }
    }

    /**
     * 处理Vip转换状态
     */
    private void dealVipOpenStatus(RecodeFile file, int mJumpType) {
        // Jump type 0 skips every VIP rule and opens the transfer page directly.
        if (0 == mJumpType) {
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, file);
        } else {
            // VIP rules apply only when the show-VIP flag is 1; otherwise every non-zero jump type
            // opens the transfer page as before.
            if (1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)) {
                // Refreshes the cached VIP info before vipIsValid reads it.
                VipIsValidUtil.getInstance(mContext).getVipInfo();
                if (VipIsValidUtil.getInstance(mContext).vipIsValid()) {
                    // Valid VIPs still pass through a size and duration check; its outcome arrives
                    // through sizeLimitedCallBack.
                    FreeTransferLimitedUtils.getInstance().transferFileSizeLimited(mContext, file.getNumbSize(),
                            file.getNumbDuration(), sizeLimitedCallBack);
                } else {
                    if (file != null) {
                        // A record whose free flag is 1 opens directly; this flag is set by
                        // gotoTransferPageFree after an ad unlock.
                        if (1 == file.getIsFree()) {//非会员已开启解锁权益，保留原解锁流程
                            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, file);
                        } else {
                            //未开启解锁权益，看视频解锁或者开通会员
                            unlockByAd$Vip();
                        }
                    }
                }
            } else {//未开启vip权益，保留原解锁流程
                ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, file);
            }
        }
    }

    private void gotoTransferPageFreeTry() {
        // Uses the stored recording, so it only works after openDetailPage has run.
        if (mRecodeFile == null) return;
        long duration = mRecodeFile.getNumbDuration();
        //判断时长是否超限
        if (FreeTransferLimitedUtils.getInstance().freeTryDurationLimited(mContext, duration, new VipClickCallBack() {
            @Override
            public void vipOpenClick() {
                createVip();
            }

            @Override
            public void close() {

            }
        })) return;
        // The free try is recorded before opening the page so that the chance is already consumed
        // if the transfer page is left.
        setIsFreeTry();
        ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
    }

    private void setIsFreeTry() {
        // Marks this record as free-tried in the database and clears the stored free-try chance,
        // so the chance applies to one file only.
        RecodeFileUtil.getInstance().updateIsFreeTryTransfer(mRecodeFile.getId(), 1);
        SharedPreferencesUtil.getInstance().setIsFreeTryChance(mContext, false);
    }

    /**
     * 开通VIP
     */
    private void createVip() {
        //需要先进行状态判断
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            ActivityOpenUtil.getInstance().gotoPage(mContext, VipActivity.class);
        } else {
            // Flag 1 has no success case in visitorLoginSuccess; on the listed failure codes it
            // opens the login page with flag 1.
            visitorLogin(1);
        }
    }


    private void goLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 6);
        // onActivityResult reacts to a result code of 8 by re-running dealVipOpenStatus on the
        // stored recording.
        startActivityForResult(intent, 8);
    }

    private boolean isShowVip$ADWin() {
        int isShowAd = SharedPreferencesUtil.getInstance().getIsShowAd(mContext);
        int isShowVipWin = SharedPreferencesUtil.getInstance().getIsShowAdUnlockWin(mContext);
        // Example: show-ad 1 and unlock-window 1 give true; if either is 0 the user goes straight
        // to the VIP page.
        return 1 == isShowAd && 1 == isShowVipWin;
    }

    private void unlockByAd$Vip() {
        if (isShowVip$ADWin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, VipUnlockByAdDigAct.class);
            intent.putExtra("tools_type", 9);
            // A result code of 9 from this dialog makes onActivityResult call
            // gotoTransferPageFree.
            startActivityForResult(intent, 9);
        } else {
            goVIPPage();
        }
    }

    private void goVIPPage() {
        Intent intent = new Intent(mContext, VipActivity.class);
        intent.putExtra("vip_create_flag", 15);

        // When this request returns with result code 10, onActivityResult re-runs
        // dealVipOpenStatus on the stored recording.
        startActivityForResult(intent, 15);
    }


    private void gotoTransferPageFree() {
        if (mRecodeFile != null) {
            // Sets the record's free flag to 1 so that dealVipOpenStatus lets this file through
            // next time without another unlock.
            RecodeFileUtil.getInstance().updateIsFreeTransfer(mRecodeFile.getId(), 1);
            ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
        }
    }


    /**
     * The delete work runs only on the confirm button; both buttons dismiss the dialog.
     */
    private void deleteTips(final Long id, final int position,final RecodeFile file) {
        final DialogMain2 dialog = new DialogMain2(mContext);
        dialog.setTitle("删除");
        dialog.setMessage("确定要删除吗？");
        dialog.setYesOnclickListener("确定", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                delete(id, position,file);
                dialog.dismiss();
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

    private void delete(Long id, final int index,RecodeFile file) {
        final ProgressDialog progressDialog = new ProgressDialog(this.mContext);
        // Shown before any check, so every return path must dismiss it.
        progressDialog.show();

        if (file==null) {
            progressDialog.dismiss();
            return;
        }
        //删除数据库
        RecodeFileUtil.getInstance().deleteById(id);
        //校验删除
        if (RecodeFileUtil.getInstance().findRecodeFileById(id) == null) {
            // Only files flagged as inner are removed from storage; other records only lose their
            // database row.
            if (file.getIsInner()){
                //删除本地文件
                FileTools.getInstance().deleteFile(file);
            }
            progressDialog.dismiss();
            // The row is removed at once, then the full list is read again from the database so
            // that the empty layout and positions stay in step.
            personListAdapter.removeDataByPosition(index);
            TipsUtil.getInstance().showToast("删除成功");
            initPersonData();
            // Sticky event 19 tells other subscribers that a recording was deleted; this fragment
            // has no case for it.
            EveBusUtil.sendStickyEvent(new Eve<>(19));
        }
    }


    /**
     * Called with the record id, its row position and the record itself when a row's delete action
     * is used.
     */
    PersonListAdapter.DeletedItemListener onRvItemDeleteListener = new PersonListAdapter.DeletedItemListener() {
        @Override
        public void deleted(Long id, int index, RecodeFile file) {

            deleteTips(id, index,file);
        }
    };

    private void initPersonData() {
        List<RecodeFile> list = requestPersonList();
        inflaterRecyclerView(list);
    }


    private List<RecodeFile> requestPersonList() {

        // Reads every stored recording, in whatever order the database helper returns them.
        return RecodeFileUtil.getInstance().query();


    }


    private void inflaterRecyclerView(List<RecodeFile> recodeFileList) {

        // Guards the case where events arrive before init has created the adapter.
        if (personListAdapter == null) return;

        // Example: an empty list shows the empty-state layout and hides the list; one or more
        // records do the reverse.
        if (recodeFileList.size() > 0) {
            setDisplayLayout(TAG_RESULT);
        } else {
            setDisplayLayout(TAG_EMPTY);
        }
        personListAdapter.setData(recodeFileList);

    }

    ///显示搜索结果
    private void setDisplayLayout(int flag) {
        // Exactly one of the empty layout and the list is visible; unknown flags change nothing.
        if (TAG_RESULT == flag) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (flag == TAG_EMPTY) {
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void visitorLoginFailure(ErrorMessage errorMessage, int loginFlag) {
        // Only these error codes lead to a toast and a login page; every other code goes to
        // handleErrorAction.
        if (2007 == errorMessage.getCode() ||
                2008 == errorMessage.getCode() ||
                2001 == errorMessage.getCode() ||
                1019 == errorMessage.getCode() ||
                1017 == errorMessage.getCode()) {

            TipsUtil.getInstance().showToast(mContext, errorMessage.getMessage());
            // The flag decides where login continues: 1 opens the login page with flag 1, 13 and
            // 18 pass the flag on, 5 adds a callback that opens the real-time page after login,
            // and 6 waits for result code 8.
            switch (loginFlag) {
                case 1:
                    LoginActivity.actionStart(mContext, 1);
                    break;
                case 13:
                case 18:
                    LoginActivity.actionStartOther(mContext, 1,
                            loginFlag);
                    break;
                case 5:
                    LoginActivity.actionStart(mContext, 5);
                    // Registered after starting the login page; on success loginCallBack opens the
                    // real-time transcription page.
                    LoginActivity.setLoginInfoCallback(loginCallBack);
                    break;
                case 6:
                    LogUtils.e("录音转文字--flag-LOGIN_FLAG_TRANSFER");
                    goLoginPage();
                    break;
            }
        } else {
            handleErrorAction(errorMessage);
        }
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    LoginResultCallback loginCallBack = new LoginResultCallback() {
        @Override
        public void success() {
            openRecode2TxtPage(Recode2TxtRealTimeActivity.class);
        }

        @Override
        public void failure() {

        }
    };

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Stores the presenter after a not-null check; visitorLogin depends on this having
        // happened.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    private void visitorLogin(int loginFlag) {
        // With no presenter yet, the login request is dropped without any feedback.
        if (null == mPresenter) return;
        mPresenter.loginByUserToken(mContext, loginFlag);
    }

    private void gotoVIPPage(int gotoVIPFlag) {
        // Without a network the user gets a toast and the VIP page is not opened.
        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
            TipsUtil.getInstance().showToast(mContext, "网络状态差，请稍后再试！");
            return;
        }
        ActivityOpenUtil.getInstance().gotoVIPPage(mContext, gotoVIPFlag);
    }

    //vip流程结束-----------------------------------------------------------------------------


    //首页广告流程-----------------------------------------------------------------------------
    private void requestBannerData() {
        initBannerAd();
    }

    //banner点击
    private void dealBannerClick(int index) {
        // The index is the banner page position, which matches bannerDataList because the same
        // list is passed to setPages.
        ADInfo.DataBean bean = bannerDataList.get(index);
        AppMobclickExt.INSTANCE.onEvent("Home_banner");
        switch (bean.getType()) {
            // Type 0 entries come from the server and carry their own click URL and webview flag.
            case 0://广告
                String adClickUrl = bean.getAdClickUrl();
                String adDescription = bean.getAdDescription();
                int isWebview = bean.isWebview();
                AdControlerUtils.getInstance(mContext).dealAdclickUrl(adDescription, adClickUrl, isWebview);
                break;
            // Local pictures are all type 1. Only position 0 reacts, and only when show-VIP is 1,
            // where that position holds home_banner_1; with show-VIP not 1, position 0 is
            // home_banner_2 and the check below fails.
            case 1://vip特殊图片
                if (0 == index) {
                    int isShowVip = SharedPreferencesUtil.getInstance().getIsShowVip(mContext);
                    if (1 == isShowVip) {
                        ActivityOpenUtil.getInstance().gotoVIPPage(mContext, 13);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存WebView的UserAgent
     */
    private void getAndroid$userAgent() {
        String userAg = SharedPreferencesUtil.getInstance().getUseragent(mContext);
        // The WebView is created only when nothing is stored yet; later launches reuse the saved
        // string.
        if (TextUtils.isEmpty(userAg)) {
            WebView webview = new WebView(mContext);
            WebSettings webSettings = webview.getSettings();
            String userAgent = webSettings.getUserAgentString();
            SharedPreferencesUtil.getInstance().setUseragent(mContext, userAgent);
        }
    }


    /**
     * 控制banner数据
     */
    private void ctrlBannerPic() {
        // With ads off or no network the banner is filled from local pictures at once; otherwise
        // it waits for the server reply in bannerCallBack.
        int isShowAd = SharedPreferencesUtil.getInstance().getIsShowAd(mContext);
        if (1 == isShowAd) {
            if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                initBannerData(null);
                return;
            }
            requestBannerData();
        } else {
            initBannerData(null);
        }
    }

    /**
     * Receives the home ad configuration from AdControlerUtils and shows it through
     * AdManagerHolder.
     */
    private class ADParamsImp implements AdParamsCallBack {
        @Override
        public void adParams(List<ADInfo.DataBean> dataBean) {
            // Logged-in valid VIPs get no ad; users who are not logged in always do, since their
            // VIP state is not checked.
            if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                VipIsValidUtil.getInstance(mContext).getVipInfo();
                boolean isVip = VipIsValidUtil.getInstance(mContext).vipIsValid();
                if (isVip) return;//非vip才显示
            }
            new AdManagerHolder().loadAdAndShow(dataBean, new AdCallbacks(){
                @Override
                public void onAdShow(int i) {
                    super.onAdShow(i);
                    // Reads the first configured entry, so the list must hold at least one item; a
                    // video ad also shows the VIP tip toast.
                    if ((dataBean.get(0).getAdType()).equals("video")){
                        showVipTipToast();
                    }
                }

                @Override
                public void onClick(int i) {
                    super.onClick(i);
                }
            });

        }
    }

    private void requestAd() {
        LogUtils.e("vip-----requestAd（）");
        int isShowAd = SharedPreferencesUtil.getInstance().getIsShowAd(mContext);
        if (1 == isShowAd) {
            // Without a network the ad is skipped with no retry; a later request happens only if
            // init runs again.
            if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) return;
            AdControlerUtils.getInstance(mContext).ctrlAd("home", new ADParamsImp());
        }
    }

    //请求底部入口广告
    private void requestButtonAd() {
        int isShowAd = SharedPreferencesUtil.getInstance().getIsShowAd(mContext);
        if (1 == isShowAd) {
            // Without a network the bottom entry keeps its layout visibility and no ad is
            // requested.
            if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) return;
            // The reply arrives in floatAdCallBack, which hands the list to dealButton.
            ADEngine.getInstance(mContext).getAd("home_button", floatAdCallBack);
        }
    }

    private void initBannerAd() {
        // The reply arrives in bannerCallBack, which builds the carousel from the server list or
        // falls back to local pictures.
        ADEngine.getInstance(mContext).getAd("home_banner", bannerCallBack);
    }

    AdCallBack bannerCallBack = new AdCallBack() {
        @Override
        public void success(ADInfo adInfo) {
            // A null reply, an empty list, a failure or a none result all fall back to local
            // pictures.
            if (null == adInfo) {
                initBannerData(null);
                return;
            }
            LogUtils.d("home_banner===" + adInfo.getData().toString());
            if (adInfo.getData().isEmpty()) {
                initBannerData(null);
                return;
            }
            // The channel of the first entry decides for the whole list: only LOCAL fills the
            // banner from server data.
            String adChannel = adInfo.getData().get(0).getAdChannel();
            // An empty channel returns without calling initBannerData, so the banner keeps
            // whatever pages it had.
            if (TextUtils.isEmpty(adChannel)) return;
            if ("LOCAL".equals(adChannel)) {
                initBannerData(adInfo);
            }
        }

        @Override
        public void failure(String s) {
            initBannerData(null);
        }

        @Override
        public void none() {
            initBannerData(null);
        }

    };

    /**
     * Builds the four page backgrounds, then fills bannerDataList. With no ad info, local pictures
     * are used: with show-VIP 1 that is pictures 1–4 (size 4, positions 0–3); otherwise pictures
     * 2–4 (size 3, positions 0–2). Background index is page position modulo the four backgrounds.
     */
    private void initBannerData(ADInfo mAdInfo) {
        //banner 背景颜色设计
        final List<Drawable> listBg = new ArrayList<>();
        // Four gradient backgrounds, each fading into the same light grey, are rebuilt on every
        // call; page changes pick one by position.
        Drawable mBannerFirst = new DrawableCreator.Builder()
                .setGradientColor(Color.parseColor("#FF93CDFD"), Color.parseColor("#FFF7F7F7"))
                .build();
        listBg.add(mBannerFirst);
        mBannerFirst = new DrawableCreator.Builder()
                .setGradientColor(Color.parseColor("#FF349CF2"), Color.parseColor("#FFF7F7F7"))
                .build();
        listBg.add(mBannerFirst);
        mBannerFirst = new DrawableCreator.Builder()
                .setGradientColor(Color.parseColor("#FF25334E"), Color.parseColor("#FFF7F7F7"))
                .build();
        listBg.add(mBannerFirst);
        mBannerFirst = new DrawableCreator.Builder()
                .setGradientColor(Color.parseColor("#FF9FE2EA"), Color.parseColor("#FFF7F7F7"))
                .build();
        listBg.add(mBannerFirst);
        //判断广告数据是否有值
        if (null == mAdInfo) {
            // Local data replaces any earlier banner entries.
            bannerDataList.clear();
            //处理本地数据
            localBannerPicList.clear();
            int isShowVip = SharedPreferencesUtil.getInstance().getIsShowVip(mContext);
            // With show-VIP 1 the VIP picture comes first, which is why dealBannerClick only
            // treats position 0 as the VIP entry.
            if (1 == isShowVip) localBannerPicList.add(R.mipmap.home_banner_1);
            localBannerPicList.add(R.mipmap.home_banner_2);
            localBannerPicList.add(R.mipmap.home_banner_3);
            localBannerPicList.add(R.mipmap.home_banner_4);
            for (int i = 0; i < localBannerPicList.size(); i++) {
                ADInfo.DataBean bean = new ADInfo.DataBean();
                bean.setType(1);
                bean.setResId(localBannerPicList.get(i));
                bannerDataList.add(bean);
            }
        } else {
            List<ADInfo.DataBean> mDataList = mAdInfo.getData();
            // An empty or null server list leaves the previous entries in place instead of
            // clearing them.
            if (null != mDataList && mDataList.size() > 0) {
                bannerDataList.clear();
                bannerDataList.addAll(mDataList);
            }
        }
        // The data lists are filled even when the banner view is missing, but nothing is
        // displayed.
        if (null == banner) return;
        IndicatorView indicatorView = new IndicatorView(mContext)
                .setIndicatorColor(Color.WHITE)
                .setIndicatorSelectorColor(Color.BLUE)
                .setIndicatorRadius(2.0f);//可直接修改指示器的颜色及大小

        banner.setIndicator(indicatorView)
                .setIndicator(indicatorView)
                .setHolderCreator(new ImageHolderCreatorAD())
                .setPages(bannerDataList);
        //banner底color
        if (bannerDataList.size() > 0) {

            // The first page gets the first background at once; later backgrounds follow
            // onPageSelected.
            mBannerBg.setBackground(listBg.get(0));
        }

        banner.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //banner设置背景
                mBannerBg.setBackground(listBg.get(position % listBg.size()));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Clicks are resolved by position against bannerDataList in dealBannerClick.
        banner.setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View view, int position) {
                dealBannerClick(position);
            }
        });
    }


    //底部入口广告逻辑--------------------------------------------------------------------
    /**
     * 处理底部图标广告位
     */
    private void dealButton(List<ADInfo.DataBean> mList) {
        // Replaces the stored list with the reply, so onStart rotates through the latest entries.
        mButtonAdList = mList;
        // Example: with 3 entries, indexes 0 to 2 pass; if onStart has moved the index to 3 or
        // beyond, nothing is shown.
        if (mButtonAdList.size() - 1 >= mBtnAdIndex) {//保证集合内都有数据
            String mAdChannel = mButtonAdList.get(mBtnAdIndex).getAdChannel();
            String mAdType = mButtonAdList.get(mBtnAdIndex).getAdType();
            mAdDesc = mButtonAdList.get(mBtnAdIndex).getAdTitle();
            mAdClickUrl = mButtonAdList.get(mBtnAdIndex).getAdClickUrl();
            isWebview = mButtonAdList.get(mBtnAdIndex).isWebview();
            mAdIconUrl = mButtonAdList.get(mBtnAdIndex).getAdIconUrl();
            // Any missing field stops here, before the image is loaded or a click is wired; all
            // five checks are evaluated because single bars are used.
            if (TextUtils.isEmpty(mAdChannel) |
                    TextUtils.isEmpty(mAdType) |
                    TextUtils.isEmpty(mAdClickUrl) |
                    TextUtils.isEmpty(mAdDesc) |
                    TextUtils.isEmpty(mAdIconUrl))
                return;
            // Visibility is turned on only for a LOCAL button ad, while the icon and click handler
            // below are set for any complete entry.
            if ("button".equals(mAdType) && "LOCAL".equals(mAdChannel)) {
                if (adIvBtn != null) adIvBtn.setVisibility(View.VISIBLE);
            }
            // The icon is loaded asynchronously and set as the background of the ad view once it
            // is ready.
            Glide.with(mContext)
                    .load(mAdIconUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (adIvBtn != null) adIvBtn.setBackground(resource);
                        }
                    });
            if (adIvBtn != null) {
                adIvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the fields at click time, so it always uses the entry that
                        // dealButton stored last.
                        AdControlerUtils.getInstance(mContext).dealAdclickUrl(mAdDesc, mAdClickUrl, isWebview);
                    }
                });
            }
        }
    }

    private void showVipTipToast() {
        TipsUtil.getInstance().showToast(getString(R.string.vip_ad_tips));
    }

    AdCallBack floatAdCallBack = new AdCallBack() {
        @Override
        public void success(ADInfo adInfo) {
            // A null reply is ignored and the button keeps its state.
            if (null == adInfo) return;
            List<ADInfo.DataBean> mDataList = adInfo.getData();
            dealButton(mDataList);
        }

        @Override
        public void none() {
            // A none result hides the bottom entry.
            if (adIvBtn != null) adIvBtn.setVisibility(View.GONE);
        }

        @Override
        public void failure(String s) {

        }

    };

    private class OnClickListenerImp implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Requires login; without it a visitor login with flag 5 starts, and
                // visitorLoginSuccess has no case for 5, so only the failure path leads on to the
                // page.
                case R.id.home_recode2txt:// 实时转写
                    AppMobclickExt.INSTANCE.onEvent("Home_realtime");
                    if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                        openRecode2TxtPage(Recode2TxtRealTimeActivity.class);
                    } else {
                        visitorLogin(5);
                    }

                    break;
                case R.id.home_file2txt:// 导入
                    AppMobclickExt.INSTANCE.onEvent("Home_import");
                    ImportFileListActivity.Companion.actionStart();
                    break;
                case R.id.fragment_one_top_ic_01:// 音频转换
                    AppMobclickExt.INSTANCE.onEvent("Home_translate");
                    // Opens the translate page with an empty string and 0 as its arguments.
                    ActivityOpenUtil.getInstance().gotoTranslatePage(mContext, "", 0);
                    break;

                case R.id.fragment_one_top_ic_02:// 智能配音
                    //文本转录音
                    AppMobclickExt.INSTANCE.onEvent("Home_text_audio");
                    // Opened with request code 10086, so a RESULT_OK return switches the main tab
                    // in onActivityResult.
                    openRecode2TxtPage(AIActivity.class);
                    break;
                case R.id.fragment_one_top_ic_03:// 视频提取音频
                    //视频提取音频
                    AppMobclickExt.INSTANCE.onEvent("Home_vedio_audio");
                    openRecode2TxtPage(ImportByVideoListActivity.class);
                    break;
                case R.id.fragment_one_top_ic_04:// 录音剪辑
                    //剪辑
                    AppMobclickExt.INSTANCE.onEvent("Home_crop");
                    ActivityOpenUtil.getInstance().gotoPage(mContext, CutAudioListActivity.class);
                    break;
                case R.id.fragment_one_top_ic_05:// 视频转录音文件
                    //视频转录音文件
                    AppMobclickExt.INSTANCE.onEvent("Home_vedio_text");
                    // Same page as the video-extract tile, but with video_import_type 1 in the
                    // intent.
                    openRecode2TxtPage2(ImportByVideoListActivity.class);
                    break;
                case R.id.fragment_one_top_ic_06://音视频转换
                    //音视频转换
                    AppMobclickExt.INSTANCE.onEvent("Home_convert");
                    ConvertFileListActivity.actionStart(mContext);
                    break;
                case R.id.fragment_one_top_ic_07://录音
                    //录音
                    AppMobclickExt.INSTANCE.onEvent("Home_recorder");
                    // Sticky event 18 is sent for another subscriber to act on; this fragment does
                    // not handle it.
                    EveBusUtil.sendStickyEvent(new Eve<>(18));
                    break;
                case R.id.fragment_one_top_ic_more://全部功能
                    //更多功能
                    AppMobclickExt.INSTANCE.onEvent("Home_all");
                    MoreFunctionActivity.actionStart(mContext);
                    break;
                case R.id.home_vip_img:// 开通VIP
                    //开通vip
                    AppMobclickExt.INSTANCE.onEvent("Home_vip");
                    // An empty session id counts as not logged in here; flag 13 makes
                    // visitorLoginSuccess open the VIP page afterwards.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                        visitorLogin(13);
                    } else {
                        gotoVIPPage(13);
                    }
                    break;
                case R.id.ad_ivbtn:// 底部入口广告
                    // The news page needs a network, so the click stops with a toast when there is
                    // none.
                    if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                        TipsUtil.getInstance().showToast(mContext, "网络状态差，请稍后再试！");
                        return;
                    }
                    // Uses the description and click URL stored by dealButton.
                    ActivityOpenUtil.getInstance().gotoAdNewsPage(mContext, mAdDesc, mAdClickUrl);
                    break;
                case R.id.home_file2pc:
                    AppMobclickExt.INSTANCE.onEvent("Home_pc");
                    ActivityOpenUtil.getInstance().gotoPage(mContext, PCActivity.class);
                    break;
                case R.id.iv_vip_question:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, GuideActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this fragment into the event bus so that receiveStickyEvent is called.
        return true;
    }

    @Override
    protected void receiveEvent(Eve event) {
        super.receiveEvent(event);
    }

    @Override
    protected void receiveStickyEvent(Eve event) {
        super.receiveStickyEvent(event);
        // Codes 0, 1, 20 and 10100 to 10106 reload the recording list from the database.
        switch (event.getCode()) {
            case 0:
            case 1:
            case 20:
                initPersonData();
                break;
            case 102:
                if (event.getData() != null) {
                    String dataId = (String) event.getData();
                    if (dataId.equals("recover_pcm_to_mp3")) {
                    }
                }
                break;
            case 103:
                String dataId = (String) event.getData();
                if (dataId.equals("recover_pcm_to_mp3")) {
                }
                break;
            case 10100:
            case 10101:
            case 10102:
            case 10103:
            case 10104:
            case 10105:
            case 10106:
                initPersonData();
                break;
        }
        //更新语音文件列表
        if (3 == event.getCode()) {
            initPersonData();
        } else if (1 == event.getCode()) {
            initPersonData();
        } else if (0 == event.getCode()) {
            initPersonData();
        }
    }

    /**
     * 轮换底部入口广告
     */
    @Override
    public void onStart() {
        super.onStart();
        // Rotation only runs while ads are enabled, and the new index is used at once by
        // dealButton.
        int isShowAd = SharedPreferencesUtil.getInstance().getIsShowAd(mContext);
        if (1 == isShowAd) {
            // Example: with 3 entries, index 2 wraps to 0 and index 0 moves to 1; with an empty
            // list, index 0 does not equal -1, so it becomes 1.
            if (mBtnAdIndex == mButtonAdList.size() - 1) {
                mBtnAdIndex = 0;
            } else {
                mBtnAdIndex++;
            }
            dealButton(mButtonAdList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("~~~~~~~~~~~~~~~~onResume()");
    }

    private void checkRecodeSave() {
        // Only the first record returned for query(1) is checked.
        List<RecodeFile> recordFilePCM = RecodeFileUtil.getInstance().query(1);
        if (recordFilePCM == null || recordFilePCM.size() <= 0) return;
        final RecodeFile recodeFile = recordFilePCM.get(0);
        // Only a record still in PCM format counts as an unsaved recording; the dialog cannot be
        // dismissed with back or an outside touch, so the user must choose.
        if (recodeFile.getFormat().equals("pcm")) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("异常提醒", "检测到你异常退出！有一份未保存的录音文件，是否恢复？", "不用恢复", "恢复至档案页", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Recovering converts the PCM data and updates the record; skipping
                            // deletes only the database row.
                            saveCacheRecodeFile(recodeFile);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            RecodeFileUtil.getInstance().deleteById(recodeFile.getId());
                        }
                    }, false).show();
        }
    }

    /**
     * Runs the conversion on a new thread and returns to the UI thread for dialogs and toasts.
     * If the fragment is detached when the work finishes, the UI step is skipped.
     */
    private void saveCacheRecodeFile(final RecodeFile recodeFile) {
        // The progress dialog is dismissed on the UI thread by whichever branch finishes, or not
        // at all if the fragment has lost its activity.
        showCommonSubmitDialog("保存录音文件中...");
        // Recordings inside this root folder go through FFmpeg to MP3; any other path goes through
        // the WAV branch below.
        final String saveRootPath = AudioRecoderTools.getInstance(null).filePathRoot("recode_voice");
        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                    if (recodeFile.getPath().contains(saveRootPath)){
                        final String newMp3Name = recodeFile.getName().replace(".pcm", ".mp3");
                        // The MP3 is written next to the PCM file, with the .pcm suffix replaced
                        // in its name.
                        String outPath = recodeFile.getPath() + "/" + newMp3Name;


                        FFmpegUtils.getInstance().encode2mp3(recodeFile.getPath() + "/" + recodeFile.getName(),
                                outPath, "recover_pcm_to_mp3");
                        //等待转码完成，最多20次
                        int isEncode;
                        // Polls for the output file up to 20 times, 5 seconds apart, so at most
                        // about 100 seconds. Example: a file that appears after 12 seconds is seen
                        // on the fourth check, leaving isEncode at 3.
                        for (isEncode = 0; isEncode < 20 && !FileUtils.isFileExists(outPath); isEncode++) {
                            SystemClock.sleep(5000);
                        }
                        // The record is switched to the MP3 name before success is known; the
                        // failure branch below deletes the row instead.
                        RecodeFileUtil.getInstance().upDataRecodeFileData(recodeFile, newMp3Name, "mp3");

                        final int finalIsEncode = isEncode;
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            // Removes every .pcm file in the root folder, not only this
                            // recording's, whether or not the encoding succeeded.
                            FileUtils.deleteFilesInDirWithFilter(saveRootPath, new FileFilter() {//删除缓存pcm录音文件
                                @Override
                                public boolean accept(File pathname) {
                                    return pathname.toString().endsWith(".pcm");
                                }
                            });
                            dismissCommonSubmiDialog();
                            // Failure means all 20 polls ran and the output still does not exist;
                            // then the row is deleted and a failure toast is shown.
                            if (finalIsEncode == 20 && !FileUtils.isFileExists(outPath)) {
                                RecodeFileUtil.getInstance().deleteById(recodeFile.getId());
                                ToastUtils.showLong("保存文件失败！");
                            } else {
                                ToastUtils.showLong("保存文件完成！");
                            }
                        });
                    }else {
                        // The WAV is expected next to the source as name plus .wav, then copied
                        // into the root folder; a missing file or failed copy reports failure.
                        WavCache.makePCMFileToWAVFile(recodeFile.getPath(), recodeFile.getName() + ".pcm");
                        String outPutPath = recodeFile.getPath() + "/" + recodeFile.getName() + ".wav";
                        if (FileUtils.isFileExists(outPutPath)) {
                            String newMp3Name = recodeFile.getName() + ".wav";
                            String newMp3Path = saveRootPath + "/" + newMp3Name;
                            // The record is updated to the WAV name only after the copy succeeds.
                            if (FileUtils.copy(outPutPath, newMp3Path)) {
                                RecodeFileUtil.getInstance().upDataRecodeFileData(recodeFile, newMp3Name, "wav");
                                showRecoverResult("保存文件完成！");
                                return;
                            }
                        }
                        showRecoverResult("保存文件失败！");
                    }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Any exception inside the worker ends in a failure toast with the
                        // exception message.
                        showRecoverResult("保存文件失败！" + exception.getMessage());
                    }



                }
            }.start();
        } catch (Exception exception) {
            // Catches only failures while creating or starting the thread; errors inside run are
            // handled by the inner catch.
            exception.printStackTrace();
            getActivity().runOnUiThread(() -> {
                dismissCommonSubmiDialog();
                ToastUtils.showLong("保存文件失败！" + exception.getMessage());
            });
        }
    }

    private void showRecoverResult(final String message) {
        Activity activity = getActivity();
        // A detached fragment has no activity, so the result is dropped silently.
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            dismissCommonSubmiDialog();
            ToastUtils.showLong(message);
        });
    }

    /**
     * 当前的fragment对用户是否可见
     *
     * @param hidden false; 显示在界面上 true：隐藏在界面上
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports page start and end to analytics as the fragment is shown or hidden.
        if (!hidden) {
            MobclickAgent.onPageStart("OneFragment");
        } else {
            MobclickAgent.onPageEnd("OneFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onTrimMemory(final int level) {
        // When the UI is hidden, Glide's memory cache is cleared fully; every level is then also
        // passed to Glide's own trimming.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(mContext).clearMemory();
        }
        Glide.get(mContext).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory always clears Glide's memory cache.
        Glide.get(mContext).clearMemory();
    }


    private void hindLoadingLayout() {
        if (loadLayout != null && loadLayout.getVisibility() == View.VISIBLE)
            loadLayout.setVisibility(View.GONE);
    }

    //加载显示layout
    private void showLoadingLayout() {
        if (loadLayout != null && View.GONE == loadLayout.getVisibility())
            loadLayout.setVisibility(View.VISIBLE);
    }

    private void openRecode2TxtPage(Class clz) {
        Intent intent = new Intent(mContext, clz);
        // Request code 10086 makes a RESULT_OK return switch the main tab in onActivityResult.
        startActivityForResult(intent, 10086);
    }

    private void openRecode2TxtPage2(Class clz) {
        Intent intent = new Intent(mContext, clz);
        // Extra 1 sets the import type that the video list page receives, unlike
        // openRecode2TxtPage, which sends no extra.
        intent.putExtra("video_import_type", 1);
        startActivityForResult(intent, 10086);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("onActivityResult-----requestCode=" + requestCode + "|resultCode=" + resultCode);
        //录音转文字页回掉
        if (Activity.RESULT_OK == resultCode && 10086 == requestCode) {
            setSelectTab(1, 1);
        }

        LogUtils.e("录音转文字---requestCode=" + requestCode + "resultCode=" + resultCode);
        //登录回调开始
        switch (resultCode) {
            case 8:
                //回调录音转文字页
                if (null == mRecodeFile) return;
                dealVipOpenStatus(mRecodeFile, mJumpType);
                LogUtils.e("录音转文字--mJumpType:" + mJumpType + "准备转换---路径：" +
                        mRecodeFile.getPath() + "|名字：" + mRecodeFile.getName() + "|展示名字：" + mRecodeFile.getDisplayName());
                break;
            case 9:
                // Result 9 marks the stored record free and opens its transfer page.
                gotoTransferPageFree();
                break;
            default:
                break;
        }

        switch (requestCode) {
            case 15:
                // Coming back from the VIP page with result 10 retries the open, which now takes
                // the VIP branch if the purchase made VIP valid.
                if (10 == resultCode) {
                    if (null == mRecodeFile) return;
                    dealVipOpenStatus(mRecodeFile, mJumpType);
                    LogUtils.e("录音转文字--mJumpType:" + mJumpType + "准备转换---路径：" +
                            mRecodeFile.getPath() + "|名字：" + mRecodeFile.getName() + "|展示名字：" + mRecodeFile.getDisplayName());
                }
                break;
            default:
                break;
        }
    }

    private void setSelectTab(int tabType, int index) {
        Activity mActivity = getActivity();
        // Tab switching only works when the host is MainActivity; any other host is left
        // unchanged.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).setSelectItem(tabType, index);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("~~~~~~~~~~~~~~~~onStop()");
    }

    /**
     * 升级检测
     */
    private void checkUpdate() {
        // Passes false as the second argument to the update check.
        CheckUpdateUtils.getInstance().checkUpdate(mContext, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("~~~~~~~~~~~~~~~~onDestroy()");
        // Clears the button-ad list reference when the fragment is destroyed.
        if (mButtonAdList != null) mButtonAdList = null;
    }

}
