/*
 * Lists audio files found on the device under four source tabs and converts a chosen file into
 * another format. Setup runs once, and only after the view exists and the page is visible. Storage
 * scans and provider queries run off the main thread, and their results are posted back to the
 * list adapter. A tap checks login, shows the format dialog, and then preConvert fills the shared
 * conversion fields and starts the conversion. Events from the event bus then drive the progress
 * dialog, and on completion dealFinish saves a record built from those same fields and opens the
 * transfer page.
 */
package cn.talvilio.recorder.fragment.convert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.ImportByFileListAdapter;
import cn.talvilio.recorder.audio.AbstructProvider;
import cn.talvilio.recorder.audio.Audio;
import cn.talvilio.recorder.audio.AudioProvider;
import cn.talvilio.recorder.base.BaseFragment;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.engine.callback.ShareTypeCallback;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.convert.TypeConvertDig;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.utils.record.FileUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

/**
 * 转换页面,左边，转换时选择文件导入
 */
public class LeftFragment extends BaseFragment implements UserContract.VisitorLoginView {

    /**
     * Per-source caches that each query method reuses; a null or empty list is fetched again on
     * every tap, so a source with no files is always re-queried.
     */
    List<Audio> phoneFileList;
    List<Audio> qqFileList;
    List<Audio> wechatFileList;
    List<Audio> dingtalkFileList;
    /**
     * Created lazily by the first scan or query and shared by all of them; its cursor is closed in
     * onDestroy.
     */
    AbstructProvider mProvider;

    /**
     * These three flags gate setParam: init runs only when the view is built, the page is visible
     * and nothing has loaded yet, so it runs at most once.
     */
    public boolean isVisible = false;//页面是否可见
    public boolean isInit = false;//是否可以初始化
    public boolean isLoadOver = false;//标记是否已经加载过了

    private RecyclerView recyclerView;
    private LinearLayout resultEmptyLLayout;
    private ImportByFileListAdapter adapter;

    private View mView = null;

    private UserContract.Presenter mPresenter;
    private Activity mContext;
    /**
     * Root folder for converted output, set in init; preConvert builds mOutPath under it.
     */
    private String PATH;

    /**
     * Set by the list click listener and read by preConvert after the user picks a format.
     */
    private Audio mRecodeFile;//当前选中的录音/音频文件
    /**
     * Non-null only from preConvert until event 102 or 103 arrives; receiveEvent drops every event
     * while it is null, so events for conversions started elsewhere are ignored.
     */
    private String mOutPath; //当前转换的目标路径
    private String mSaveName;//当前转换文件保存的名字
    private String mFormat;//当前转换文件的格式
    private boolean mIsTransfer;//是否转写
    private long mNumDuration;//当前文件的时长
    private String mDuration; //当前文件的时长
    private long mNumSize;//文件大小
    private String mSize; //文件大小带单位
    private String mContent;//文件内容

    /**
     * The two values setDisplayLayout accepts; any value other than TAG_RESULT shows the empty
     * page.
     */
    private final int TAG_EMPTY = 0;//显示空页面
    private final int TAG_RESULT = 1;//显示文件列表


    private void initSavePath() {
        PATH = AudioRecoderTools.getInstance(mContext).filePathRoot("convert_audio");
    }

    /**
     * Maps conversion event codes: 101 opens the dialog, 104 updates the percentage, 102 saves the
     * result and 103 just closes the dialog. Both 102 and 103 end tracking by clearing mOutPath,
     * while any other code closes the dialog but keeps tracking.
     */
    @Override
    protected void receiveEvent(Eve event) {
        super.receiveEvent(event);
        if (mOutPath == null) return;
        int code = event.getCode();
        switch (code) {
            case 101:
                showProgress();
                break;
            case 103:
                dismissProgress();
                mOutPath = null;
                break;
            case 104:
                // Event 104 must carry an Integer; any other data type throws ClassCastException
                // here.
                int progress = (Integer) event.getData();
                long duration = 0l;
                // The duration passed here is always 0, and setProgressDialog does not read it.
                setProgressDialog(progress, duration);
                break;
            case 102:
                dealFinish();
                mOutPath = null;
                break;
            default:
                dismissProgress();
                break;
        }
    }

    //设置进度条的实时数据
    private void setProgressDialog(int progress, long duration) {
        // The whole message is rebuilt on each progress event; for progress 42 the dialog shows
        // the waiting line followed by a line ending in "42%".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("正在转换中，请稍后...");
        stringBuilder.append("\n已处理：" + progress + "%");
        showCommonSubmitDialog(stringBuilder.toString());
    }

    //转换成功的处理
    private void dealFinish() {
        // The success toast appears before the output file is checked, so it still shows when the
        // file is missing and nothing gets saved.
        TipsUtil.getInstance().showToast("转换成功!");
        dismissProgress();

        boolean exist = FileUtil.checkFileExist(mOutPath);
        if (!exist) return;
        // Size is read from the converted file, and the duration fields keep the source file's
        // values set in preConvert.
        mNumSize = FileTools.getInstance().getFileSize(mOutPath);
        mSize = FileTools.getInstance().formatFileSize(mNumSize);

        // Every value here was captured in preConvert, so those fields must not change between the
        // start of a conversion and event 102.
        RecodeFile recodeFile = RecodeFileUtil.getInstance().insert(null, mSaveName, mSaveName, mOutPath
                , mNumDuration, mDuration, mNumSize, mSize, mFormat, mIsTransfer, mContent,false);
        // A null insert result leaves the user on this page with no follow-up.
        if (recodeFile != null) {
            importSuccess(recodeFile);
        }
    }

    /**
     * Either this or onCreateView can run last; both call setParam, so init waits for whichever
     * comes second.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a view rebuild returns the same tree and does not reset
        // isInit or run setup again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_convert_left, container, false);
            mContext = getActivity();
            isInit = true;
            setParam();
        }
        return mView;
    }

    private void setParam() {
        if (isInit && (!isLoadOver) && isVisible) {
            isLoadOver = true;
            init();
        }
    }

    private void init() {
        // visitorLogin depends on mPresenter, which is only assigned through setPresenter; while
        // it is null, tapping a file when not logged in does nothing.
        new UserPresenter(this);
        resultEmptyLLayout = mView.findViewById(R.id.person_empty_ll);
        initSavePath();
        initImportSource();
        initRecyclerView();
        // With storage already granted the scan starts at once; otherwise it waits for the
        // permission callback or the return from the settings page.
        if(XXPermissions.isGranted(mContext, Permission.Group.STORAGE)){
            scanFile();
        }else {
            requestPermission();
        }
    }

    //申请必要权限
    public void requestPermission() {
        XXPermissions.with(mContext)
                .permission(PERMISSION.permissions_storage)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // On a partial grant no scan runs; the user only sees a toast.
                        if (all) {
                            scanFile();
                        } else {
                            TipsUtil.getInstance().showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a permanent denial the system settings page opens, and
                        // onActivityResult checks the grant again when the user returns.
                        if (never) {
                            TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(LeftFragment.this, permissions);
                        } else {
                            TipsUtil.getInstance().showToast("获取权限失败,请退出页面重新进入再授权");
                        }
                    }
                });
    }

    /**
     * The dialog is opened on the calling thread, and the background thread's scan ends in
     * dealQueryResult, which closes it on the UI thread.
     */
    private void scanFile() {
        showCommonSubmitDialog("第一次扫描比较慢，请耐心等候");
        new Thread(new Runnable() {
            @Override
            public void run() {
                initScanner();
                queryPhoneFile();
            }
        }).start();
    }

    private void initImportSource() {
        View tvPhone = mView.findViewById(R.id.tv_phone_type);
        tvPhone.setOnClickListener(importSourceTypeOnClickImp);
        View tvQQ = mView.findViewById(R.id.tv_qq_type);
        tvQQ.setOnClickListener(importSourceTypeOnClickImp);
        View tvWechat = mView.findViewById(R.id.tv_wechat_type);
        tvWechat.setOnClickListener(importSourceTypeOnClickImp);
        View tvDingtalk = mView.findViewById(R.id.tv_dingtalk_type);
        tvDingtalk.setOnClickListener(importSourceTypeOnClickImp);
    }

    /**
     * Each tab shows the dialog and waits 200 ms before querying. The Handler is created inside
     * onClick, so it posts to the main thread.
     */
    View.OnClickListener importSourceTypeOnClickImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_phone_type:
                    showProgress();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the other three tabs, this query runs on the main thread; it
                            // only touches the provider when phoneFileList is null or empty.
                            queryPhoneFile();
                        }
                    }, 200);
                    break;
                case R.id.tv_qq_type:
                    showProgress();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    queryQQFile();
                                }
                            }).start();
                        }
                    }, 200);
                    break;
                case R.id.tv_wechat_type:
                    showProgress();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    queryWechatFile();
                                }
                            }).start();
                        }
                    }, 200);
                    break;
                case R.id.tv_dingtalk_type:
                    showProgress();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    queryDingTalkFile();
                                }
                            }).start();
                        }
                    }, 200);
                    break;
            }
        }
    };

    /**
     * Runs the provider's full scan; only scanFile calls it, while the tab queries skip it and
     * query the provider directly.
     */
    private void initScanner() {
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }
        mProvider.initScanner();
    }

    private void queryPhoneFile() {
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }
        // A cached non-empty list is shown again without querying the provider.
        if (phoneFileList == null || phoneFileList.size() == 0) {
            phoneFileList = mProvider.getPhoneFile();
        }
        dealQueryResult(phoneFileList);
    }

    private void queryQQFile() {
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }
        if (qqFileList == null || qqFileList.size() == 0) {
            qqFileList = mProvider.getQQFile();
        }
        dealQueryResult(qqFileList);
    }

    private void queryWechatFile() {
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }
        if (wechatFileList == null || wechatFileList.size() == 0) {
            wechatFileList = mProvider.getWechatFile();
        }
        dealQueryResult(wechatFileList);
    }

    private void queryDingTalkFile() {
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }
        if (dingtalkFileList == null || dingtalkFileList.size() == 0) {
            dingtalkFileList = mProvider.getDingtalkFile();
        }
        dealQueryResult(dingtalkFileList);
    }

    /**
     * Posts to the UI thread because callers may be on background threads; null and empty lists
     * both show the empty page and close the dialog.
     */
    private void dealQueryResult(final List<Audio> fileList) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                if (fileList == null) {
                    setDisplayLayout(TAG_EMPTY);
                    return;
                }
                if (fileList.size() == 0) {
                    setDisplayLayout(TAG_EMPTY);
                } else {
                    // Import type 2 is set before each data update, so every source is shown the
                    // same way.
                    if (adapter != null) {
                        adapter.setImportType(2);
                        adapter.setData(fileList);
                    }
                    setDisplayLayout(TAG_RESULT);
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ImportByFileListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(onRvItemClickListener);
    }

    /**
     * Only remembers the tapped item; the conversion does not start until a format is picked.
     */
    ImportByFileListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new ImportByFileListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int i, List<Audio> list) {
            mRecodeFile = list.get(i);
            openDetailPage();
        }
    };


    //打开二级转换页面
    private void openDetailPage() {
        // When the user is not logged in, a visitor login starts with flag 24, and
        // visitorLoginSuccess checks that flag before it opens the dialog.
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            gotoCovert();
        } else {
            visitorLogin(24);
        }
    }

    private void gotoCovert() {
        TypeConvertDig typeDig = new TypeConvertDig(mContext, callback);
        // The dialog is shown only when this check passes; otherwise the tap does nothing visible.
        boolean isAllow = ActivityOpenUtil.getInstance().getActivity(mContext);
        if (isAllow) {
            typeDig.show();
        }
    }

    private ShareTypeCallback callback = new ShareTypeCallback() {
        @Override
        public void typeName(String name) {
            // The cancel option produces no conversion.
            if ("取消".equals(name)) {
                return;
            }
            preConvert(name);
        }
    };

    /**
     * If the source format already ends with the chosen type, for example mp3 and mp3, the method
     * stops before touching any field. The type reaches transformAudio only as the extension on
     * mOutPath.
     */
    private void preConvert(String type) {
        String format = mRecodeFile.getFormat();
        String inPath = mRecodeFile.getPath();
        String displayName = mRecodeFile.getDisplayName();
        if (TextUtils.isEmpty(displayName)) {
            displayName = mRecodeFile.getTitle();
        }
        if (format.endsWith(type)) {
            TipsUtil.getInstance().showToast("当前音频就是此格式，无需转换~");
            return;
        }

        // All fields are set before transformAudio, since the event handlers and dealFinish read
        // them.
        mFormat = type;
        if (displayName.contains(".")) {
            // Text up to and including the last dot is kept, so "a.b.mp3" with type wav becomes
            // "a.b.wav"; a name with no dot, such as "memo", becomes "memo.wav".
            String nStr = displayName.substring(0, displayName.lastIndexOf(".") + 1) + type;
            mSaveName = nStr;
        } else {
            String nStr = displayName + "." + type;
            mSaveName = nStr;
        }
        String nPath = PATH + File.separator + mSaveName;
        mOutPath = nPath;
        mNumDuration = mRecodeFile.getDuration();
        mDuration = mRecodeFile.getDurationStr();
        // A converted file is saved as not transcribed, with empty content.
        mIsTransfer = false;
        mContent = "";
        FFmpegUtils.getInstance().transformAudio(inPath, mOutPath);
    }

    //跳转到登录页面
    private void goLoginPage() {
        LoginActivity.actionStartForResult(getActivity(), 0, 0);
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Login flag 24 matches the flag used for visitor login on this page.
        intent.putExtra("login_flag", 24);
        startActivityForResult(intent, 18);
    }

    private void importSuccess(RecodeFile recodeFile) {
        // The sticky event 10106 is sent before the transfer page opens, so that page can still
        // receive it after it starts.
        EveBusUtil.sendStickyEvent(new Eve<>(10106));
        ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, 0, recodeFile);
    }

    private void dismissProgress() {
        dismissCommonSubmiDialog();
    }

    private void showProgress() {
        // Posted to the UI thread so that background callers can open the dialog too.
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showCommonSubmitDialog("");
            }
        });
    }

    private void setDisplayLayout(int type) {
        // Exactly one of the list and the empty view is visible at any time.
        if (TAG_RESULT == type) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {//空页面显示
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void gotoCutPage(RecodeFile recodeFile) {
        ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, recodeFile);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The provider exists only if a scan or query ran, so the cursor is closed only in that
        // case.
        if (mProvider != null) {
            mProvider.closeCursor();
        }
    }

    private void visitorLogin(int loginFlag) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.loginByUserToken(mContext, loginFlag);
    }

    @Override
    public void visitorLoginSuccess(UserEntity user, int loginFlag) {
        // Any flag other than 24 is ignored here, so this page continues only logins it started
        // itself.
        if (loginFlag == 24) {
            gotoCovert();
        }
    }

    @Override
    public void visitorLoginFailure(ErrorMessage errorMessage, int loginFlag) {
        // These five error codes send the user to the full login page; every other error goes to
        // handleErrorAction.
        if (2007 == errorMessage.getCode()
                || 2008 == errorMessage.getCode()
                || 2001 == errorMessage.getCode()
                || 1019 == errorMessage.getCode()
                || 1017 == errorMessage.getCode()
        ) {
            TipsUtil.getInstance().showToast(mContext, errorMessage.getMessage());
            goLoginPage();
            return;
        }
        handleErrorAction(errorMessage);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // A null presenter is rejected by checkNotNull here instead of failing later in
        // visitorLogin.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        handleErrorAction(errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从应用权限设置页面返回
        if (requestCode == XXPermissions.REQUEST_CODE) {
            // On return from the settings page the grant is checked again, and a scan starts only
            // if storage is now granted.
            if(XXPermissions.isGranted(mContext,Permission.Group.STORAGE)){
                TipsUtil.getInstance().showToast("授权成功!");
                scanFile();
            } else{
                TipsUtil.getInstance().showToast("您未授权，获取权限失败,请退出页面重新进入再授权");
            }
        }
    }
}
