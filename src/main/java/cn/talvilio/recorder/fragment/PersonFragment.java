/*
 * Shows the stored recordings from RecodeFileUtil page by page in a pull-to-refresh RecyclerView.
 * For users without a valid VIP it splices feed ads into that list. It also handles single and
 * batch deletion, and sends a tapped recording on to the transfer page after login and VIP checks.
 * Loading is lazy and runs once, after the view is inflated and the fragment is reported visible.
 * Sticky events from other screens trigger reloads and follow-up navigation. Tapping a row stores
 * the file and jump type in mRecodeFile and mJumpType, so the login, VIP and reward-ad screens,
 * which report back through visitorLoginSuccess and onActivityResult, can resume through
 * dealVipOpenStatus.
 */
package cn.talvilio.recorder.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.PersonListAdapter;
import cn.talvilio.recorder.base.BaseFragment;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.dialog.DialogDelete;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.callback.AdParamsCallBack;
import cn.talvilio.recorder.engine.callback.FreeTryTransferCallBack;
import cn.talvilio.recorder.engine.callback.SizeLimitedCallBack;
import cn.talvilio.recorder.engine.callback.VipClickCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.CardTimeEntry;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.center.PCActivity;
import cn.talvilio.recorder.ui.file_import.ImportFileListActivity;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.TimeCardActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.FreeTransferLimitedUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.VipUtils;
import cn.we.swipe.helper.WeSwipe;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the visitor-login view, so results come back through visitorLoginSuccess and
 * visitorLoginFailure with the flag passed to visitorLogin: 1 for the VIP button path and 6 for
 * opening a recording.
 */
public class PersonFragment  extends BaseFragment implements UserContract.VisitorLoginView {
    /**
     * Inflated once and kept across onCreateView calls; every findViewById in initWidget,
     * initHeadLayout and initRecyclerView reads from it.
     */
    View view;
    /**
     * isVisible, isInit and isLoadOver gate setParam: init runs only after the view exists and the
     * fragment has been reported visible, and isLoadOver stops it from running a second time.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    private Activity mContext;
    private FrameLayout loadLayout;
    private UserContract.Presenter mPresenter;
    private TextView personTips;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh_layout;
    /**
     * 1-based page index passed to RecodeFileUtil.query; page 1 replaces the list, and higher
     * pages append to it.
     */
    private int mCurrentPage = 1;  //当前页
    /**
     * Holds getItemCount, the total row count, and is what onLoadMore compares mCurrentPage
     * against.
     */
    private int mMaxPage;  //总页码
    /**
     * The list handed to the adapter. dealFlowAd inserts ad rows into this same object, so it can
     * hold more entries than the database returned.
     */
    private List<RecodeFile> recodeFileList = new ArrayList<>();
    /**
     * Recordings ticked in batch-edit mode, each also marked with isSelect 1. It is emptied on
     * cancel (with the flags reset) and after a batch delete.
     */
    private List<RecodeFile> deleteArrayList = new ArrayList<>();
    private LinearLayout back;


    private TextView pageNameTxt;
    private Button leftBtn;
    private Button rightBtn;
    private LinearLayout resultEmptyLLayout;
    /**
     * isRefresh and isLoadMore record which gesture started the current load, so stopLoadView can
     * finish the matching animation. isMore caches whether another page exists and drives the
     * no-more-data marker.
     */
    private boolean isRefresh;
    private boolean isMore;
    private boolean isLoadMore;


    private RelativeLayout rlNodata;
    private static final int GONECHECK = 0;
    private static final int SHOWCHECK = 1;
    /**
     * Toggled by isEditMode and pushed to the adapter; in SHOWCHECK a tap selects a row instead of
     * opening it.
     */
    private int checkMode = GONECHECK; // GONECHECK ：0  SHOWCHECK ：1



    /************* 广告相关***********/
    private final static int AD_COUNT = 2;
    /**
     * Index in recodeFileList where the next feed ad goes. dealFlowAd advances it, and
     * resetAdPosition restores 3 on every full reload.
     */
    private int adPosIndex = 3; //广告起始位置
    private void resetAdPosition() {
        adPosIndex = 3; //广告起始位置
    }

    /**
     * May be called before onCreateView. It only records the flag, and setParam starts loading if
     * the view is already there.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the inflated view when the fragment's view is recreated, so isInit is set only on
        // the first inflate.
        if (view == null) {
           view = inflater.inflate(R.layout.fragment_person_list, container, false);
            isInit = true;
        }
        // mContext is refreshed on each call, and setParam then starts loading if visibility was
        // reported earlier.
        mContext = getActivity();
        setParam();
        return view;
    }

    /**
     * Both onCreateView and setUserVisibleHint call this, so whichever of them satisfies the last
     * condition triggers init.
     */
    private void setParam() {
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            init();
        }
    }

    private void init() {
        // mPresenter is assigned only in setPresenter; until that happens, visitorLogin returns
        // without doing anything.
        new UserPresenter(this);
        // Widgets must exist before initPersonData, because inflaterRecyclerView writes to the
        // adapter, rlNodata and the layout containers.
        initWidget();
        initPersonData();
    }

    private void initWidget() {
        loadLayout = (FrameLayout) view.findViewById(R.id.loading_fl);
        resultEmptyLLayout = (LinearLayout) view.findViewById(R.id.person_empty_ll);
        rlNodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        personTips = (TextView) view.findViewById(R.id.person_tips);

        initHeadLayout();
        initRecyclerView();
    }

    /**
     * A logged-in user goes straight to VipActivity. Otherwise a visitor login with flag 1 runs,
     * and visitorLoginSuccess opens VipActivity afterwards.
     */
    private void createVip() {
       boolean isLoginStatus =  LoginJudge.getInstance().isLoginStatus(mContext);
       if (isLoginStatus) {
           ActivityOpenUtil.getInstance().gotoPage(mContext, VipActivity.class);
       } else {
           visitorLogin(1);
       }
    }

    private void initHeadLayout() {

        back = (LinearLayout)view.findViewById(R.id.ivBack);
        back.setVisibility(View.GONE);
        leftBtn = (Button)view.findViewById(R.id.top_left_btn);
        leftBtn.setVisibility(View.VISIBLE);

        view.findViewById(R.id.btn_add_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMobclickExt.INSTANCE.onEvent("File_import");
                ImportFileListActivity.Companion.actionStart();
            }
        });

        pageNameTxt = (TextView) view.findViewById(R.id.page_name_tv);
        if (null != pageNameTxt) {
            pageNameTxt.setText("录音档案");
        }
        rightBtn =(Button) view.findViewById(R.id.top_right_btn);
        rightBtn.setText(R.string.fragment_person_right_default);
        rightBtn.setTextColor(Color.parseColor("#FF323232"));
        // The button's text doubles as the edit state: the default text means entering batch edit,
        // and the cancel text means leaving it. isEditMode flips checkMode first in both branches,
        // so the text and checkMode must change together. The cancel branch resets every selection
        // flag before emptying deleteArrayList, so rows do not come back ticked the next time edit
        // mode starts.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditMode();
                if (getString(R.string.fragment_person_right_default).equals(rightBtn.getText().toString())) {
                    rightBtn.setText(R.string.fragment_person_right_cancel);
                    batchDeal(1);
                } else if (getString(R.string.fragment_person_right_cancel).equals(rightBtn.getText().toString())) {
                    rightBtn.setText(R.string.fragment_person_right_default);
                    batchDeal(0);
                    for (RecodeFile f : deleteArrayList) f.setIsSelect(0);
                    deleteArrayList.clear();
                }
            }
        });

    }


    private void isEditMode() {
        // Flips between the two modes. If the adapter is still null, before initRecyclerView, only
        // the field changes.
        checkMode = (checkMode == GONECHECK) ? SHOWCHECK : GONECHECK;
        if(personListAdapter != null) personListAdapter.setMode(checkMode);
    }


    /**
     * ======== 初始化Rv ==================
     */
    private void initRecyclerView() {

        // setRefreshAndLoadMore runs before the adapter exists because it only needs
        // refresh_layout. The adapter then receives the tap and delete listeners, and
        // WeSwipe.attach adds swipe handling to the list.
        refresh_layout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.person_list_recyclerView);
        // 列表组件
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setRefreshAndLoadMore();

        personListAdapter = new PersonListAdapter(mContext);
        if (recyclerView == null) return;
        recyclerView.setAdapter(personListAdapter);

        /** 点击事件 **/
        personListAdapter.setRecyclerItemClickListener(onRvItemClickListener);
        personListAdapter.setDelectedItemListener(onRvItemDeleteListener);


        WeSwipe.attach(recyclerView);
    }

    //====================item点击事件===================
    PersonListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new PersonListAdapter.OnRecyclerItemClickListener() {
        // A position of -1 is ignored. In selection mode the tap toggles isSelect on
        // data.get(position), adds or removes that row in deleteArrayList, and redraws. Otherwise
        // the tapped file and type go to openDetailPage. The analytics event is logged before the
        // mode check, so selection taps are counted too.
        @Override
        public void onItemClick(int position, List<RecodeFile> data, RecodeFile file, int type) {
            if (-1 == position) {
                return;
            }
            AppMobclickExt.INSTANCE.onEvent("File_convert");
            if (checkMode == SHOWCHECK) {
                RecodeFile mRecodeFile = data.get(position);
                if (mRecodeFile.getIsSelect() == 0) {
                    mRecodeFile.setIsSelect(1);
                    deleteArrayList.add(mRecodeFile);
                } else {
                    mRecodeFile.setIsSelect(0);
                    deleteArrayList.remove(mRecodeFile);
                }
                personListAdapter.notifyDataSetChanged();
                return;
            }
            openDetailPage(file, type);
        }
    };


    /**
     * Delete requests from the adapter go through a confirmation dialog before anything is
     * removed.
     */
    PersonListAdapter.DeletedItemListener onRvItemDeleteListener = new PersonListAdapter.DeletedItemListener() {
        @Override
        public void deleted(Long id, int position, RecodeFile recodeFile) {
            deleteTips(id, position, recodeFile);
        }
    };

    /** =============  刷新及加载  ================== **/

    private void initPersonData() {
        // mMaxPage is filled from the total row count, and isMore compares it with the current
        // page. For example, 5 stored rows on page 1 give isMore true and enable load-more, while
        // 1 row or none give false.
        mMaxPage = getItemCount();
        LogUtils.e("maxPage=" + mMaxPage);
        isMore = isMoreDate(mMaxPage, mCurrentPage);
        LogUtils.e("initPersonData isMore=" + isMore);

        if (isMore) {
            //开启加载更多
            setEnableLoadMoreEnable(true);
        } else {
            //关闭加载更多
            setEnableLoadMoreEnable(false);
        }
        // Loads whichever page mCurrentPage holds; on the first init this is 1, so the adapter
        // gets a fresh list.
        inflaterRecyclerView(requestPersonList(mCurrentPage));
    }
    /**
     * Returns without effect while refresh_layout is still null.
     */
    private void setEnableLoadMoreEnable(boolean enable) {
        if(null == refresh_layout) return;
        refresh_layout.setEnableLoadMore(enable);
    }


    /**
     * Page 1 replaces recodeFileList with the queried list, and any later page appends to it; the
     * adapter receives the list in both cases. stopLoadView runs first, so the refresh or
     * load-more spinner stops even when the result is empty.
     */
    private void inflaterRecyclerView(List<RecodeFile> fileList) {
        stopLoadView();
        if (1 == mCurrentPage) {
            if(null == personListAdapter) return;
            recodeFileList = fileList;
            personListAdapter.setData(recodeFileList);

        } else {
            if(null == personListAdapter) return;
            recodeFileList.addAll(fileList);
            personListAdapter.setData(recodeFileList);
            personListAdapter.notifyDataSetChanged();
        }

        // rlNodata is shown whenever isMore is false, but setDisplayLayout(TAG_EMPTY) hides it
        // again when the list is empty.
        if (isMore) {
            rlNodata.setVisibility(View.INVISIBLE);
        } else {
            rlNodata.setVisibility(View.VISIBLE);
        }
        // A non-empty list shows the results and calls reloadAD, which may insert feed ads into
        // recodeFileList afterwards.
        if (recodeFileList != null &&recodeFileList.size() > 0) {
            setDisplayLayout(TAG_RESULT);
            //展示/刷新广告
            reloadAD();
        } else {
            setDisplayLayout(TAG_EMPTY);
        }

        dismissProgress();
    }
    /**
     * Full reload used by pull-to-refresh and most events: it recounts rows, returns to page 1 and
     * puts the ad position back to 3, so fresh ads start near the top again.
     */
    private void refreshPersonData() {
        mMaxPage = getItemCount();
        mCurrentPage = 1;
        resetAdPosition();
        isMore = isMoreDate(mMaxPage, mCurrentPage);
        LogUtils.e("refreshPersonData isMore=" + isMore);

        if (isMore) {
            //开启加载更多
            setEnableLoadMoreEnable(true);
        } else {
            //关闭加载更多
            setEnableLoadMoreEnable(false);
        }
        inflaterRecyclerView(requestPersonList(mCurrentPage));
    }
    /**
     * The util returns the page list directly, so the query runs on the calling thread.
     */
    private List<RecodeFile> requestPersonList(int pageIndex) {
        return RecodeFileUtil.getInstance().query(pageIndex);
    }
    private int getItemCount() {
        return RecodeFileUtil.getInstance().getItemCount();
    }

    /** ============  删除  =================== **/
    private void deleteTips(Long id, int position, RecodeFile recodeFile) {

        // The single delete waits for the dialog's confirm button, and cancel only dismisses the
        // dialog. The id, position and file are captured for delete.
        DialogMain2 dialog = new DialogMain2(mContext);
        dialog.setTitle("删除");
        dialog.setMessage("确定要删除吗？");
        dialog.setYesOnclickListener("确定", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                delete(id, position, recodeFile);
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
    /**
     * Shows a ProgressDialog, deletes the database row by id and then queries the same id to
     * confirm. Only when the row is gone is the adapter row dropped by position and a sticky event
     * with code 20 posted; otherwise a failure toast appears. A null recodeFile closes the dialog
     * and returns before anything is deleted.
     */
    private void delete(Long id, int position, RecodeFile recodeFile) {
        ProgressDialog pd = new ProgressDialog(mContext);
        pd.show();
        if (null == recodeFile) {
            pd.dismiss();
            return;
        }
        RecodeFileUtil.getInstance().deleteById(id);
        RecodeFile found = RecodeFileUtil.getInstance().findRecodeFileById(id);
        if (found == null) {
            // Only files with getIsInner true lose their disk file; other files lose just the
            // database row.
            if (recodeFile.getIsInner()) {
                FileTools.getInstance().deleteFile(recodeFile);
            }
            pd.dismiss();
            TipsUtil.getInstance().showToast(mContext, "删除成功");
            personListAdapter.removeDataByPosition(position);
            // Switches to the empty layout once recodeFileList has no entries left.
            if(recodeFileList.size() == 0) setDisplayLayout(TAG_EMPTY);

            EveBusUtil.sendStickyEvent(new Eve<>(20));
        } else {
            pd.dismiss();
            TipsUtil.getInstance().showToast(mContext, "删除失败");
        }
    }


    /** 加载Dialog **/
    private void dismissProgress() {
        // Changes the overlay only when it is currently visible; showProgress below mirrors this,
        // acting only when the overlay is gone.
        if (null != loadLayout && View.VISIBLE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.GONE);
        }
    }
    private void showProgress() {
        if (null != loadLayout && View.GONE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.VISIBLE);
        }
    }
    // ================  VIP页面  ========================
    /** ======== 游客登录 =================== **/
    private void visitorLogin(int flag) {
        // The flag travels through the presenter and back into visitorLoginSuccess or
        // visitorLoginFailure to decide what to resume.
        if (null == mPresenter) return;
        mPresenter.loginByUserToken(mContext, flag);
    }
    @Override
    public void visitorLoginSuccess(UserEntity entity, int flag) {
        // Flag 1 resumes the VIP purchase path. Flag 6 resumes opening mRecodeFile with mJumpType,
        // which openDetailPage stored before the login. Other flags do nothing.
        switch(flag) {
            case 1:
                ActivityOpenUtil.getInstance().gotoPage(mContext, VipActivity.class);
                break;
            case 6:
                dealVipOpenStatus(mRecodeFile, mJumpType);
                break;
            default:
        }
    }
    @Override
    public void visitorLoginFailure(ErrorMessage message, int flag) {
        // For the listed error codes, the server message is shown and the user is sent to a login
        // screen. Flag 1 opens LoginActivity directly, and flag 6 uses goLoginPage so the result
        // returns through onActivityResult. Any other code goes to handleErrorAction.
        if (2007 == message.getCode() || 2008 == message.getCode() ||
                2001 == message.getCode() || 1019 == message.getCode() ||
                1017 == message.getCode()) {
            TipsUtil.getInstance().showToast(mContext, message.getMessage());

            /************处理录音转文字逻辑 ************/
            LogUtils.e("录音转文字--" + "flag-" + flag);
            switch (flag) {
                case 1:
                    LoginActivity.actionStart(mContext, flag);
                    break;
                case 6:
                    LogUtils.e("录音转文字--" + "flag-" + "LOGIN_FLAG_TRANSFER");
                    goLoginPage();
                    break;
                default:
            }

        } else {
            handleErrorAction(message);
        }

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Records an analytics page start when the fragment is shown and a page end when it is
        // hidden.
        super.onHiddenChanged(hidden);
        if(!hidden){
            MobclickAgent.onPageStart("PersonFragment");
        }else{
            MobclickAgent.onPageEnd("PersonFragment");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        LogUtils.e("tag-- onAttach()");
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Dispatches on the event code; most codes just call refreshPersonData, and some also show a
     * toast, navigate or prompt. Codes whose data carries a RecodeFile post their navigation 800
     * ms later on a Handler for the current thread. The payload is cast to RecodeFile inside run.
     */
    @Override
    protected void receiveStickyEvent(Eve event) {
        super.receiveStickyEvent(event);
        //importSuccess 10100
        if (10100 == event.getCode()) {
            refreshPersonData();
            TipsUtil.getInstance().showToast(mContext, "导入成功");

            final Object o = event.getData();
            if (null == o) return;
            // After the delay, the imported file goes to TimeCardActivity only when checkTimeCard
            // reports the balance does not cover it and the user is a VIP. Otherwise it goes to
            // the transfer page with jump type 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecodeFile recodeFile = (RecodeFile) o;

                    boolean isTimeCardTransfer = checkTimeCard(recodeFile);
                    if (isTimeCardTransfer && VipUtils.isVip(mContext)) {
                        TimeCardActivity.actionStart(mContext);
                    } else {
                        gotoAudioFileTransferPage(mContext, 0, recodeFile);
                    }
                }
            }, 800);

        } else if (10103 == event.getCode()) {
            //导入并保存成功
            TipsUtil.getInstance().showToast(mContext, "导入成功，请到[档案页]查看");
            FragmentActivity activity = getActivity();
            // Only a MainActivity host is switched with setSelectItem(0, 1); any other host just
            // gets the refresh.
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.setSelectItem(0, 1);
            }
            refreshPersonData();
        } else if (10105 ==  event.getCode()) {
            refreshPersonData();
            final Object o = event.getData();
            if (null == o) return;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecodeFile recodeFile = (RecodeFile) o;
                    gotoAudioFileTransferPage(mContext, 0, recodeFile);
                    TipsUtil.getInstance().showToast("转音频成功，请手动点击[转写文字]");

                }
            }, 800);
        } else if (10101 == event.getCode()) {
            refreshPersonData();
            TipsUtil.getInstance().showToast(mContext, "修改成功");
        } else if(10106 == event.getCode()) {
            refreshPersonData();
        } else if (10102 == event.getCode()) {
            isShowSaveAd(); //录音转写成功才展示插页广告
            refreshPersonData();
        }else if(10104 == event.getCode()) {
            refreshPersonData();
        } else if (3 == event.getCode()) {
            refreshPersonData();
        }else if (1 == event.getCode()) {
            refreshPersonData();
        } else if(0 == event.getCode()) {
            refreshPersonData();
        } else if(11 == event.getCode()) {
            // Code 11 opens the batch-delete confirmation for the rows in deleteArrayList.
            deleteBatchTips();
        } else if(19 == event.getCode()) {
            refreshPersonData();
        } else if(12 == event.getCode()) {
            // Code 12 only shows a toast and does not touch the list.
            contactFile();
        } else if (17 == event.getCode()) {
            // Code 17 opens the cut-audio page for the carried file after the same 800 ms delay,
            // without refreshing the list.
            final Object o = event.getData();
            if (null == o) return;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecodeFile recodeFile = (RecodeFile) o;
                    ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, recodeFile);

                }
            }, 800);
        }
    }

    /**
     * Returns true when the card balance read from App.instance does not cover the recording;
     * callers then open TimeCardActivity. The duration in ms is cut to whole seconds and compared
     * directly with getMonthVip and getAvailable. For a 120000 ms file (120 s): monthVip 100 plus
     * available 30 is 130, more than 120, so false; with available 10 the sum is 110, which is at
     * most 120, so true. Both values at 0 or below give true.
     */
    private boolean checkTimeCard(RecodeFile recodeFile) {
        long needDurationSecond = recodeFile.getNumbDuration() / 1000;
        CardTimeEntry cardTimeEntry = (CardTimeEntry)App.instance.getCardTimeData().getValue();
        if (cardTimeEntry != null) {
            LogUtils.i("current monthVip:" + cardTimeEntry.getMonthVip() + " avaiVip:" + cardTimeEntry.getAvailable());
        }
        if (cardTimeEntry != null && cardTimeEntry.getMonthVip() <= 0 && cardTimeEntry.getAvailable() <= 0) {
            return true;
        }
        // A monthly balance above the need is enough on its own; otherwise it is added to the
        // available balance and the sum must exceed the need.
        if (cardTimeEntry != null && cardTimeEntry.getMonthVip() > 0) {
            if(cardTimeEntry.getMonthVip() > needDurationSecond) {
               return false;
            } else {
               return (cardTimeEntry.getMonthVip() + cardTimeEntry.getAvailable()) <= needDurationSecond;
            }
        }
        // Reached only with monthVip at 0 or below, so the available balance alone must exceed the
        // need.
        if (cardTimeEntry != null && cardTimeEntry.getAvailable() > 0) {
            return cardTimeEntry.getAvailable() <= needDurationSecond;
        }
        // Reached only when no card entry is loaded.
        return false;
    }

    private void contactFile() {
        TipsUtil.getInstance().showToast(mContext, "收到合并的通知");
    }

    /**
     * At least one selected row is required. The dialog message is built from the count, so three
     * ticked files show 3.
     */
    private void deleteBatchTips() {
        int length = deleteArrayList.size();
        if (length == 0) {
            TipsUtil.getInstance().showToast(mContext, "至少需要选中一个文件");
            return;
        }
        DialogDelete dialogDelete = new DialogDelete(mContext);
        dialogDelete.setTitle("删除后不可恢复，请谨慎选择");
        dialogDelete.setMessage(TipsUtil.setTaskSuccessColor("确定要删除所选中的", "" + length, "个文件"));
        dialogDelete.setYesOnclickListener("确定", new DialogDelete.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                delete();
                dialogDelete.dismiss();
            }
        });
        dialogDelete.setNoOnclickListener("取消", new DialogDelete.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialogDelete.dismiss();
            }
        });
        dialogDelete.show();
    }
    /**
     * Deletes each selected file the way the single delete does: remove the row, confirm by id,
     * drop the disk file for inner files, remove the item from the adapter by object and post
     * event 20. The success toast and event repeat per confirmed file, so three files give three
     * toasts. A file whose row is still found stays in the list with no message. deleteArrayList
     * is emptied at the end either way.
     */
    private void delete() {
        ProgressDialog pd = new ProgressDialog(mContext);
        pd.show();
        //删除内部数据库文件和磁盘文件
        for (int i = 0; i < deleteArrayList.size(); i++) {
            RecodeFile file = deleteArrayList.get(i);
            if (null != file) {
                RecodeFileUtil.getInstance().deleteById(file.getId());
                RecodeFile found = RecodeFileUtil.getInstance().findRecodeFileById(file.getId());
                if (found == null) {
                    if (file.getIsInner()) {
                        FileTools.getInstance().deleteFile(file);
                    }
                    pd.dismiss();
                    TipsUtil.getInstance().showToast(mContext, "删除成功");
                    personListAdapter.remove(file);
                    if(recodeFileList.size() == 0) setDisplayLayout(TAG_EMPTY);
                    EveBusUtil.sendStickyEvent(new Eve<>(20));
                }
            } else {
                pd.dismiss();
            }
        }
        pd.dismiss();
        deleteArrayList.clear();
    }

    private final int TAG_EMPTY = 0;
    private final int TAG_RESULT = 1;
    /**
     * TAG_RESULT only swaps the empty layout for the list and leaves personTips and rlNodata as
     * they are. TAG_EMPTY hides the list, the tips and the no-more-data marker.
     */
    private void setDisplayLayout(int type) {
        if (TAG_RESULT == type) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (TAG_EMPTY == type) {
            personTips.setVisibility(View.GONE);
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            rlNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private PersonListAdapter personListAdapter;

    /**
     * True only when allRows is strictly greater than pageNo: (5, 1) gives true, while (1, 1) and
     * (0, 1) give false.
     */
    public static boolean isMoreDate(int allRows, int pageNo) {
        return allRows > pageNo;
    }

    /**
     * 下拉刷新与上拉加载
     */
    private void setRefreshAndLoadMore() {
        // Pull-to-refresh resets the ad position and reloads page 1. Load-more fetches the next
        // page while mCurrentPage is below mMaxPage. Once it is not, load-more stops the footer,
        // shows the no-more-data marker and disables itself until a refresh recomputes isMore.
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetAdPosition(); //重置广告位置
                isRefresh = true;
                isLoadMore = false;
                refreshPersonData();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mCurrentPage < mMaxPage) {
                    mCurrentPage++;
                    isRefresh = false;
                    isLoadMore = true;
                    inflaterRecyclerView(requestPersonList(mCurrentPage));
                } else {
                    refreshLayout.finishLoadMore();
                    rlNodata.setVisibility(View.VISIBLE);
                    setEnableLoadMoreEnable(false);
                }
            }
        });
    }


    /**
     * Finishes whichever spinner the last gesture started; on the initial load both flags are
     * false, so nothing is finished.
     */
    private void stopLoadView()
    {
        if(isRefresh)
        {
            refresh_layout.finishRefresh();
        }
        if(isLoadMore)
        {
            refresh_layout.finishLoadMore();
        }
    }


    //==============================广告=========================
    //信息流广告
    private void isShowFlowAd() {

        // Logged-in users with a valid VIP get no feed ads. Everyone else, including users who are
        // not logged in, triggers the archive_page_feed request, whose views reach dealFlowAd
        // through ADParamsImpFlow.
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if(VipIsValidUtil.getInstance(mContext).vipIsValid()) return;
        }

        AdControlerUtils.getInstance(mContext).ctrlAd("archive_page_feed", new ADParamsImpFlow());
    }

    //插页广告
    private void isShowSaveAd() {
        // The interstitial uses the save key through ctrlAd, which, unlike the feed path, also
        // requires a login and the VIP switch.
        ctrlAd("save");

    }
    private void ctrlAd(String mainKey) {
        //已登录、VIP开关打开且VIP无效时才展示
        if (LoginJudge.getInstance().isLoginStatus(mContext) && 1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)) {
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if(!VipIsValidUtil.getInstance(mContext).vipIsValid()) {
                //提示广告
                AdControlerUtils.getInstance(mContext).ctrlAd(mainKey, new ADParamsImpVideo());
            }
        }
    }

    //插页 loadAD -- show
    private void showAdTips() {
        // Called from ADParamsImpVideo each time an interstitial is shown.
        TipsUtil.getInstance().showTipsToast(mContext);
    }

    /**
     * 处理信息流广告
     */
    private void dealFlowAd(List<BaseAdNativeExpressView> viewList) {
        // Each ad view is wrapped in a RecodeFile with item type 3 and inserted at adPosIndex, or
        // appended when the list is too short. With 5 recordings and adPosIndex 3, the first ad
        // goes to index 3, making the size 6. adPosIndex then becomes 6, which is not below the
        // size, so the second ad is appended at the end.
        if(null == recodeFileList) return;
        if (recodeFileList.size() > 0 && viewList.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                BaseAdNativeExpressView feedAd = viewList.get(i);
                //生成广告数据
                RecodeFile ad = new RecodeFile();
                ad.setItemType(3);
                ad.setFeedAd(feedAd);
                adPosIndex = (i * 3) + adPosIndex;
                int size = recodeFileList.size();
                if (size > adPosIndex) {
                    recodeFileList.add(adPosIndex, ad);
                } else {
                    recodeFileList.add(ad);
                }
            }
            // The advance carries into the next call, so ads from a later feed callback go further
            // down: 9 and 12 after the first pair. Every reload through refreshPersonData puts it
            // back to 3.
            adPosIndex = adPosIndex + 3;
        }

        // Redraws the adapter with the modified list, so the ads appear without a reload.
        if(null != personListAdapter) {
            personListAdapter.setData(recodeFileList);
            personListAdapter.notifyDataSetChanged();
        }
    }

    //==================功能相关：检测VIP并去功能Page===========================
    private int mJumpType;
    /**
     * mJumpType and mRecodeFile hold the last tapped row, so the login, reward-ad and VIP screens
     * can later resume the same action through dealVipOpenStatus.
     */
    private RecodeFile mRecodeFile;
    /**
     * Logged-in users go straight to dealVipOpenStatus. Others start a visitor login with flag 6,
     * and visitorLoginSuccess picks up the stored file.
     */
    private void openDetailPage(RecodeFile recodeFile, int jumpType) {
        mRecodeFile = recodeFile;
        mJumpType = jumpType;
        if(LoginJudge.getInstance().isLoginStatus(mContext)) {
            dealVipOpenStatus(mRecodeFile, mJumpType);
        } else {
            //未登录触发游客登录 -- 登录成功后request
            visitorLogin(6);
        }
    }

    /**
     * Jump type 0 always opens the transfer page. For other types, the page opens directly when
     * the VIP switch is off. With the switch on, a valid VIP goes through the size and duration
     * check. Users without a valid VIP can still open files whose getIsFree is 1, and every other
     * file goes to the unlock flow.
     */
    private void dealVipOpenStatus(RecodeFile recodeFile, int jumpType) {
        if(jumpType == 0) {
            gotoAudioFileTransferPage(mContext, jumpType, recodeFile);
        } else {
            boolean isVipOpen =  (1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext));
            if (isVipOpen) {
                VipIsValidUtil.getInstance(mContext).getVipInfo();
                if (VipIsValidUtil.getInstance(mContext).vipIsValid()) {
                    // sizeLimitedCallBack decides what happens when the file exceeds the limits,
                    // and its ignore branch still checks the time card first.
                    FreeTransferLimitedUtils.getInstance().transferFileSizeLimited(mContext, recodeFile.getNumbSize(),recodeFile.getNumbDuration(), sizeLimitedCallBack);
                } else {
                    ///*************VIP过期但会去免费转录分支****************
                    if(recodeFile != null) {
                        if(recodeFile.getIsFree() == 1)  {
                            gotoAudioFileTransferPage(mContext, jumpType, recodeFile);
                        } else {
                            //已过期/普通用户
                            unlockByAd$Vip();
                        }
                    }
                }
            } else {
                gotoAudioFileTransferPage(mContext, jumpType, recodeFile);
            }
        }
    }

    //免费试用
    private void gotoTransferPageFreeTry() {
        // When freeTryDurationLimited returns true, nothing else happens. Otherwise the file is
        // marked as free-tried and the free-try preference is set to false before the transfer
        // page opens.
        if (mRecodeFile == null) return;
        long duration = mRecodeFile.getNumbDuration();
        boolean close = FreeTransferLimitedUtils.getInstance().freeTryDurationLimited(mContext, duration, new VipClickCallBack() {
            @Override
            public void vipOpenClick() {
                createVip();
            }

            @Override
            public void close() {
                return;
            }
        });
        if(close) return;
        setIsFreeTry();
        gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
    }

    /**
     * Both writes happen before navigation: the record's free-try flag through RecodeFileUtil and
     * the chance flag in preferences.
     */
    private void setIsFreeTry() {
        RecodeFileUtil.getInstance().updateIsFreeTryTransfer(mRecodeFile.getId(), 1);
        SharedPreferencesUtil.getInstance().setIsFreeTryChance(mContext, false);
    }

    /**
     * Routes the free-trial prompt: the VIP action goes through createVip, the trial action
     * through gotoTransferPageFreeTry, and close does nothing.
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
            return;
        }
    };

    //文件大小/时长受限时的处理
    private SizeLimitedCallBack sizeLimitedCallBack = new SizeLimitedCallBack() {
        @Override
        public void ignore() {
            // Continuing despite the limit still goes through checkTimeCard: a duration the
            // balance does not cover opens TimeCardActivity, and otherwise the transfer page opens
            // for the stored file.
            if (checkTimeCard(mRecodeFile)) {
                TimeCardActivity.actionStart(getActivity());
            } else {
                gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
            }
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
     * True only when the ad switch and the unlock-window switch both read 1 from preferences.
     */
    private boolean isShowVip$ADWin() {
        //后台控制激励广告&弹窗是否展示，弹出激励广告解锁弹窗
        if (1 == SharedPreferencesUtil.getInstance().getIsShowAd(mContext) &&
                1 == SharedPreferencesUtil.getInstance().getIsShowAdUnlockWin(mContext) ) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * The reward-ad unlock screen starts with request code 9 and tools_type 9, and its result code
     * 9 leads to gotoTransferPageFree. Without both switches, the VIP page opens with request code
     * 15 instead.
     */
    private void unlockByAd$Vip() {
        if (isShowVip$ADWin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, VipUnlockByAdDigAct.class);
            intent.putExtra("tools_type", 9);
            startActivityForResult(intent, 9);
        } else {
            goVIPPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the list reference; dealFlowAd and reloadAD check for null before using it.
        if(null != recodeFileList) {
            recodeFileList = null;
        }
    }

    /**
     * Starts login with request code 8 and login_flag 6; onActivityResult resumes when result code
     * 8 comes back.
     */
    private void goLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 6);
        startActivityForResult(intent, 8);
    }

    /**
     * Starts the VIP page with request code 15; only result code 10 for this request resumes the
     * transfer.
     */
    private void goVIPPage() {
        Intent intent = new Intent(mContext, VipActivity.class);
        intent.putExtra("vip_create_flag", 15);
        startActivityForResult(intent, 15);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 8 and 9 are matched whatever the request code, while the VIP case needs
        // request 15 and result 10. Each resume path reuses mRecodeFile and mJumpType as they were
        // when the row was tapped.
        LogUtils.e("录音转文字" + "---requestCode=" + requestCode + "resultCode=" + resultCode);
        //登录成功-继续录音转文字Act
        if(8 == resultCode) {
            if(mRecodeFile != null) {
                dealVipOpenStatus(mRecodeFile, mJumpType);
                LogUtils.e("录音转文字" + "--mJumpType:" + mJumpType+ "准备转换---路径：" + mRecodeFile.getPath() + "|名字：" + mRecodeFile.getName() + "|展示名字：" + mRecodeFile.getDisplayName());
            }
        }

        //激励广告解锁 -- 继续录音转文字Act
        if(9 == resultCode) {
            gotoTransferPageFree();
        }

        //开通Vip成功 -- 继续录音转文字Act
        if (15 == requestCode && 10 == resultCode) {
            if(mRecodeFile != null) {
                dealVipOpenStatus(mRecodeFile, mJumpType);
                LogUtils.e("录音转文字--" + "mJumpType:" + mJumpType+ "准备转换---路径：" + mRecodeFile.getPath() + "|名字：" + mRecodeFile.getName() + "|展示名字：" + mRecodeFile.getDisplayName());
            }
        }
    }
    /**
     * Writes the free-transfer flag for the stored file through updateIsFreeTransfer, then opens
     * the transfer page; does nothing when no file is stored.
     */
    private void gotoTransferPageFree() {
        if(mRecodeFile != null) {
            RecodeFileUtil.getInstance().updateIsFreeTransfer(mRecodeFile.getId(), 1);
            gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the values passed in are used rather
     * than the stored ones.
     */
    private void gotoAudioFileTransferPage(Context mContext, int mJumpType, RecodeFile mRecodeFile) {
       ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, mJumpType, mRecodeFile);
    }

    /******************************************************************************** 广告 **********************************************************************/

    //插页广告
    private class ADParamsImpVideo implements AdParamsCallBack {

        /**
         * Loads and shows the interstitial from the fetched ad config, and each shown ad also
         * triggers showAdTips.
         */
        @Override
        public void adParams(List<ADInfo.DataBean> data) {
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(data, new AdCallbacks() {
                @Override
                public void onAdShow(int position) {
                    super.onAdShow(position);
                    showAdTips();
                }

                @Override
                public void onClick(int position) {
                    super.onClick(position);
                }
            });
        }
    }

    //信息流
    private class ADParamsImpFlow implements AdParamsCallBack {
        /**
         * Requests AD_COUNT native express views. An empty result is ignored, and otherwise the
         * views are spliced into the list by dealFlowAd.
         */
        @Override
        public void adParams(List<ADInfo.DataBean> data) {
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(data, new AdCallbacks() {
                @Override
                public void onAdNativeExpress(List<BaseAdNativeExpressView> viewList) {
                    super.onAdNativeExpress(viewList);
                    if (viewList.size() == 0) return;
                    dealFlowAd(viewList);
                }

                @Override
                public void onAdShow(int position) {
                    super.onAdShow(position);
                }

                @Override
                public void onClick(int position) {
                    super.onClick(position);
                }
            }, AD_COUNT);
        }
    }

    /********************************************************************************** 菜单监听 *********************************************************************************/


    private OnBatchEditListener batchEditListener;

    @Override
    public void onAttach(Context context) { //替代onAttach(Activity activity) 过时方法
        super.onAttach(context);
        // Only a host that implements OnBatchEditListener receives edit-mode changes, and onDetach
        // clears the reference again.
        if (context instanceof OnBatchEditListener) {
            batchEditListener = (OnBatchEditListener) context;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        batchEditListener = null;
    }

    //自定义接口
    public interface OnBatchEditListener{
        /**
         * Receives 1 when batch edit starts and 0 when it is cancelled from the right header
         * button.
         */
        public void fragmentPersonChange(int i);
    }

    //自定义接口方法, 通知宿主批量编辑状态变化
    private void batchDeal(int i) {
        if(batchEditListener != null){
            this.batchEditListener.fragmentPersonChange(i);
        }
    }

    /**
     * Runs after every non-empty list fill. It stops for a logged-in user with a valid VIP and for
     * an empty or released list, then delegates to isShowFlowAd, which repeats the VIP check
     * before requesting ads.
     */
    private void reloadAD() {
        LogUtils.e("tag--广告 reloadAD ----- 11111");
        //已登录且vip生效
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            VipIsValidUtil.getInstance(mContext).getVipInfo(); //刷新VIP信息
            if (VipIsValidUtil.getInstance(mContext).vipIsValid()) return;
        }
        LogUtils.e("tag--广告 reloadAD ----- 22222");

        //列表为空时不加载信息流广告
        if (recodeFileList == null || recodeFileList.size() == 0) return;
        LogUtils.e("tag--广告 reloadAD ----- 333333");

        //重新采集后台控制的广告位信息
        isShowFlowAd();
    }

}
