/*
 * Lists audio files found on the device under four source tabs and turns a picked file into a
 * RecodeFile record, then either shows an import-success dialog or routes the record to the cut
 * page. Storage permission gates both the background scan and the system file chooser, and mFlag
 * remembers which of the two to resume after a grant made on the settings page. Queries run on
 * worker threads, cache their lists in per-source fields, and pass results to dealQueryResult,
 * which switches back to the UI thread. For cut imports (import_type 1), the record waits in
 * mRecodeFile while a visitor login, the login page or the unlock screen runs, and
 * onActivityResult or the login callbacks resume with it.
 */
package cn.talvilio.recorder.ui.file_import;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.ImportByFileListAdapter;
import cn.talvilio.recorder.audio.AbstructProvider;
import cn.talvilio.recorder.audio.Audio;
import cn.talvilio.recorder.audio.AudioProvider;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.dialog.DialogImport;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.center.PCActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.ExtraImportUtils;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.ShareFileUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.TxtUtil;
import cn.talvilio.recorder.utils.UriUtils;
import cn.talvilio.recorder.utils.VipIsValidUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

/**
 * 从音频导入
 */
public class ImportByAudioActivity extends BaseActivity implements UserContract.VisitorLoginView {

    /**
     * Set to this activity in onCreate and used as the Context for the provider, permission
     * requests, dialogs, the adapter and page launches.
     */
    private Activity mContext;
    private TextView pageNameTxt;
    /**
     * Request code for the system file chooser; onActivityResult parses a picked Uri only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1002;

    private LinearLayout back;
    private ImportByFileListAdapter adapter;
    private ProgressBar progressBar;   //进度条
    private LinearLayout resultEmptyLLayout;
    private RecyclerView recyclerView;

    private Button pageRightBtn;   //右边的按钮

    /**
     * Created lazily by initScanner or by whichever query method runs first, shared by all four
     * source queries, and closed through closeCursor in onDestroy.
     */
    AbstructProvider mProvider;
    /**
     * Holds PERMISSION_CODE_SCAN or PERMISSION_CODE_OPEN_FILE_CHOOSE from the last
     * requestPermission call, so that the return from the settings page knows what to resume;
     * while it is still -1, that return resumes nothing.
     */
    private int mFlag = -1;   //请求权限的标识

    /**
     * Per-source caches filled on worker threads; a null or empty list is queried again on the
     * next tap, while a non-empty one is reused for the life of the activity.
     */
    List<Audio> phoneFileList;
    List<Audio> qqFileList;
    List<Audio> wechatFileList;
    List<Audio> dingtalkFileList;

    private TextView tipsTxt;
    /**
     * Uri picked in the chooser; when the result intent is null it keeps whatever value it held
     * before.
     */
    Uri shareFileUrl;
    /**
     * Record waiting for the cut page while login or unlock finishes; the result and login
     * callbacks read this field instead of taking the record as an argument.
     */
    private RecodeFile mRecodeFile;
    /**
     * Assigned only in setPresenter; while it is null, visitorLogin returns at once and a
     * logged-out cut import goes no further.
     */
    private UserContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_audio_list);
        mContext = this;
        // The presenter object is not stored here; mPresenter is filled only when setPresenter is
        // called.
        new UserPresenter(this);
        init();
    }

    /**
     * Order matters: initParam sets IMPORT_TYPE before any result reaches the adapter, and the
     * views and adapter that dealQueryResult touches are bound before the scan at the end can post
     * a result.
     */
    private void init() {
        initParam();
        resultEmptyLLayout = findViewById(R.id.person_empty_ll);
        progressBar = findViewById(R.id.loading_fl);
        initImportSource();
        setSupportFormats();
        initRecyclerView();
        initHeadLayout();


        // Without storage access the list stays unfilled until a grant arrives through
        // requestPermission's callback or through the return from the settings page.
        if (XXPermissions.isGranted(mContext, Permission.Group.STORAGE)) {
            scanFile();
        } else {
            requestPermission(PERMISSION_CODE_SCAN);
        }

    }

    /**
     * Flag value meaning that a scan of the phone list runs after permission is granted.
     */
    private static final int PERMISSION_CODE_SCAN = 0;  //请求权限后执行扫描列表

    /**
     * Stores flag in mFlag before asking. On a full grant it scans for PERMISSION_CODE_SCAN and
     * opens the chooser for any other flag. A partial grant shows a toast and runs neither. A
     * permanent denial opens the app's permission settings, whose return is handled in
     * onActivityResult under XXPermissions.REQUEST_CODE.
     */
    public void requestPermission(final int flag) {
        mFlag = flag;
        XXPermissions.with(mContext)
                .permission(PERMISSION.permissions_storage)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (flag == PERMISSION_CODE_SCAN) {
                                scanFile();
                            } else {
                                openFileChooser();
                            }
                        } else {
                            TipsUtil.getInstance().showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            TipsUtil.getInstance().showToast("获取权限失败,请退出页面重新进入再授权");
                        }
                    }
                });

    }

    /**
     * Shows a blocking dialog, then on a worker thread prepares the provider's scanner and loads
     * the phone list. dealQueryResult dismisses the dialog later on the UI thread. initScanner
     * runs on every call, but queryPhoneFile still reuses its cached list when that list is
     * non-empty.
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


    /**
     * All four tabs share one listener, which tells them apart by view id.
     */
    private void initImportSource() {
        findViewById(R.id.tv_phone_type).setOnClickListener(importSourceTypeOnClickImp);
        findViewById(R.id.tv_qq_type).setOnClickListener(importSourceTypeOnClickImp);
        findViewById(R.id.tv_wechat_type).setOnClickListener(importSourceTypeOnClickImp);
        findViewById(R.id.tv_dingtalk_type).setOnClickListener(importSourceTypeOnClickImp);
    }

    /**
     * The middle part of the tip text is coloured by TxtUtil, and an icon with 54x54 pixel bounds
     * goes on the left. setCompoundDrawables needs the bounds set first. If setBounds throws a
     * NullPointerException, drawable stays null and the text shows no icon.
     */
    private void setSupportFormats() {
        tipsTxt = findViewById(R.id.import_tips);
        tipsTxt.setText(TxtUtil.setMiddleColor(getString(R.string.import_tips_start), getString(R.string.import_tips_middle), ""));
        Drawable drawable = null;
        try {
            drawable = getDrawable(R.drawable.import_tips);
            drawable.setBounds(0, 0, 54, 54);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        tipsTxt.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Read from the "import_type" extra and defaults to 0. A value of 1 sends picked files into
     * the cut flow, and any other value sends them to the success dialog.
     */
    private int IMPORT_TYPE;

    private void initParam() {
        try {
            IMPORT_TYPE = getIntent().getIntExtra("import_type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the scan's worker thread. It creates the provider if needed so that the following
     * queryPhoneFile call finds one already made.
     */
    private void initScanner() {
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }
        mProvider.initScanner();
    }


    //查询手机文件的目录
    private void queryPhoneFile() {
        // Runs on a worker thread, either from scanFile or from a tab tap. The provider is created
        // here as well, because a tab tap can arrive before scanFile has made it.
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }

        if (phoneFileList == null || phoneFileList.size() == 0) {
            phoneFileList = mProvider.getPhoneFile();
        }
        dealQueryResult(phoneFileList);
    }

    /**
     * Same caching pattern as queryPhoneFile for the second tab's source; the provider's scanner
     * is not initialised on this path.
     */
    private void queryQQFile() {
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }
        if (qqFileList == null || qqFileList.size() == 0) {
            qqFileList = mProvider.getQQFile();
        }
        dealQueryResult(qqFileList);
    }

    /**
     * Same caching pattern for the third tab's source list.
     */
    private void queryWechatFile() {
        if (mProvider == null) {
            mProvider = new AudioProvider(mContext);
        }
        if (wechatFileList == null || wechatFileList.size() == 0) {
            wechatFileList = mProvider.getWechatFile();
        }
        dealQueryResult(wechatFileList);
    }

    /**
     * Same caching pattern for the fourth tab's source list.
     */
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
     * Safe to call from a worker thread, because all view work is posted to the UI thread. A null
     * list and an empty list both show the empty layout. The import type is given to the adapter
     * before the data, so rows are bound with the current mode.
     */
    private void dealQueryResult(List<Audio> fileList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides both the inline progress bar and the scan dialog, whether or not either
                // one is showing.
                dismissProgress();
                if (fileList == null) {
                    setDisplayLayout(TAG_EMPTY);
                    return;
                }
                if (fileList.size() == 0) {//没有任何目录
                    setDisplayLayout(TAG_EMPTY);
                } else {
                    if (adapter != null) {
                        adapter.setImportType(IMPORT_TYPE);
                        adapter.setData(fileList);
                    }
                    setDisplayLayout(TAG_RESULT);
                }
            }
        });
    }

    /**
     * Besides the back button and the title, this sets up the right button. That button opens the
     * system chooser for any file, or first requests storage with PERMISSION_CODE_OPEN_FILE_CHOOSE
     * so that the chooser opens after the grant.
     */
    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("选择音频");
        }

        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setText("全部文件");
        pageRightBtn.setTextColor(getResources().getColor(R.color.recode_clean_btn_bg));
        pageRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XXPermissions.isGranted(mContext, Permission.Group.STORAGE)) {
                    openFileChooser();
                } else {
                    requestPermission(PERMISSION_CODE_OPEN_FILE_CHOOSE);
                }
            }
        });

    }

    /**
     * The adapter is created here, during init and before any scan runs, so dealQueryResult
     * normally finds it non-null.
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ImportByFileListAdapter(mContext);
        recyclerView.setAdapter(adapter);

        adapter.setRecyclerItemClickListener(onRvItemClickListener);
    }

    /**
     * The adapter passes back its own list, so pos indexes the rows as they are currently shown.
     */
    ImportByFileListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new ImportByFileListAdapter.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(int pos, List<Audio> dataVos) {
            Audio dirVo = dataVos.get(pos);
            dealSelect(dirVo);
        }
    };


    /**
     * Builds a record from the Audio entry and inserts it through RecodeFileUtil. The title falls
     * back to the media title when the display name is empty; for example, display name "" and
     * title "Memo" gives "Memo" for both title arguments. Size goes in both raw and formatted by
     * FileTools. When insert returns null, the method ends with no further action.
     */
    private void dealSelect(Audio fileInfo) {
        if (fileInfo == null) return;

        String displayName = fileInfo.getDisplayName();
        String title;
        if (TextUtils.isEmpty(displayName)) {
            title = fileInfo.getTitle();
        } else {
            title = displayName;
        }
        RecodeFile recodeFile;
        String suffix = fileInfo.getFormat();
        String filePath = fileInfo.getPath();
        String fileSize = FileTools.getInstance().formatFileSize(fileInfo.getSize());
        long recordDuration = fileInfo.getDuration();
        String formatDuration = fileInfo.getDurationStr();
        recodeFile = RecodeFileUtil.getInstance().insert(null,
                title, title, filePath, recordDuration, formatDuration, fileInfo.getSize(), fileSize, suffix, false, "", false
        );
        if (recodeFile != null) {
            // 1 为剪辑导入
            if (1 == IMPORT_TYPE) {
                importCutAudioSuccess(recodeFile);
            } else {
                importSuccess(recodeFile);
            }
        }
    }


    /**
     * Stores the record in mRecodeFile first, because the later steps arrive through callbacks
     * that read that field. Logged-in users go straight to the VIP check. Others try a visitor
     * login with type 9, which goes on to visitorLoginSuccess or visitorLoginFailure.
     */
    private void importCutAudioSuccess(RecodeFile tempRecodeFile) {
        mRecodeFile = tempRecodeFile;
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            dealVipOpenStatus(mRecodeFile);
        } else {
            visitorLogin(9);
        }
    }

    /**
     * Used as the request code for the login page. onActivityResult compares the returned
     * resultCode, not the requestCode, with this value to resume the VIP check.
     */
    private static final int LOGIN_REQUEST_CODE = 16;

    /**
     * Starts the login page with flag 9 in two ways: through LoginActivity.actionStartForResult,
     * and through an explicit intent with the login_flag extra. Both use LOGIN_REQUEST_CODE.
     */
    private void goLoginPage() {
        LoginActivity.actionStartForResult(mContext, 9, LOGIN_REQUEST_CODE);
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 9);
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /**
     * When the stored VIP display flag is 1, the cut page opens only if the VIP is valid or the
     * tool-cut flag is 1; otherwise the unlock screen opens with tools type 13. Any other display
     * flag opens the cut page directly. For example, display flag 1, an invalid VIP and tool-cut 0
     * lead to the unlock screen.
     */
    private void dealVipOpenStatus(RecodeFile tempRecodeFile) {
        if (1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)) {    //显示vip
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            boolean vipIsValid = VipIsValidUtil.getInstance(mContext).vipIsValid();
            if (vipIsValid || 1 == SharedPreferencesUtil.getInstance().getToolCut(mContext)) {
                gotoCutPage(tempRecodeFile);
            } else {
                unlockByAd$Vip(13);
            }
        } else {
            gotoCutPage(tempRecodeFile);
        }
    }

    /**
     * toolsType is used both as the request code and as the tools_type extra. onActivityResult
     * resumes on result codes 13 and 14, whatever the request code was.
     */
    private void unlockByAd$Vip(int toolsType) {
        Intent intent = new Intent();
        intent.setClass(mContext, VipUnlockByAdDigAct.class);
        intent.putExtra("tools_type", toolsType);
        startActivityForResult(intent, toolsType);
    }

    /**
     * Sends the event once with a null record straight away. The record itself is sent only if the
     * user chooses the transfer button in the dialog.
     */
    private void importSuccess(RecodeFile recodeFile) {
        notifySuccess(null);
        showImportSuccessDig(recodeFile);
    }

    /**
     * Wraps the record, which may be null, in an Eve with code 10100 and passes it to
     * EveBusUtil.sendStickyEvent.
     */
    private void notifySuccess(RecodeFile recodeFile) {
        EveBusUtil.sendStickyEvent(new Eve<>(10100, recodeFile));
    }

    /**
     * Returns an empty intent with the given code and closes the page; it is called with RESULT_OK
     * and with 10089.
     */
    private void setResultOK(int RESULT_CODE) {
        setResult(RESULT_CODE, new Intent());
        finish();
    }

    /**
     * Created once and reused. Its message and button listeners are set again on every show, so
     * the transfer button always sends the latest record.
     */
    DialogImport importSuccessDig = null;

    /**
     * The continue button only closes the dialog and leaves the user on the list for another
     * import. The transfer button sends the record event and finishes with RESULT_OK.
     */
    private void showImportSuccessDig(RecodeFile recodeFile) {
        AppMobclickExt.INSTANCE.onEvent("Import_popup");
        if (importSuccessDig == null) importSuccessDig = new DialogImport(mContext, "folder_import");
        importSuccessDig.setMessage2(getString(R.string.import_success));
        importSuccessDig.setYesOnclickListener(getString(R.string.import_continue), new DialogImport.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                importSuccessDig.dismiss();
            }
        });
        importSuccessDig.setNoOnclickListener(getString(R.string.import_to_transfer), new DialogImport.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                notifySuccess(recodeFile);
                setResultOK(RESULT_OK);
            }
        });
        importSuccessDig.show();
    }


    /**
     * Touches views directly, so it must run on the UI thread; its caller posts it there first.
     */
    private void dismissProgress() {
        progressBar.setVisibility(View.GONE);
        dismissCommonSubmiDialog();
    }

    /**
     * When it is called from the UI thread, as the tab listener does, runOnUiThread runs the body
     * at once rather than queueing it.
     */
    private void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * setDisplayLayout treats any value other than TAG_RESULT as empty.
     */
    private final int TAG_EMPTY = 0;  //空列表标识
    private final int TAG_RESULT = 1;  //有列表数据标识

    /**
     * 列表与空布局切换
     *
     * @param layTag
     */
    private void setDisplayLayout(int layTag) {
        if (TAG_RESULT == layTag) {    //有列表数据
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Flag value meaning that the system file chooser opens after permission is granted.
     */
    private static final int PERMISSION_CODE_OPEN_FILE_CHOOSE = 1;   //请求权限后打开其它文件目录

    /**
     * Asks for any MIME type that can be opened, wrapped in a chooser, so the file extension is
     * only checked later in importExtras. If the start fails, a toast asks the user to install a
     * file manager. overridePendingTransition(0, 0) turns off the transition animation.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), REQUEST_CODE);
            ImportByAudioActivity.this.overridePendingTransition(0, 0);
        } catch (Exception ex) {
            Toast.makeText(ImportByAudioActivity.this, getString(R.string.please_install_filemanager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs three separate checks in order: the chooser result, the result codes from unlock or
     * login, and the return from the permission settings page. A single call can match more than
     * one of them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //查询其他文件管理目录
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

            // A null result intent leaves shareFileUrl as it was before.
            if (data != null) {
                shareFileUrl = data.getData();
            }
            LogUtils.e("file---shareFileUrl1111=" + shareFileUrl);

            //以下才是解析
            String getFileRealPath1 = UriUtils.checkUri(mContext, shareFileUrl);
            LogUtils.e("file---getFileRealPath1=" + getFileRealPath1);
            // The path is resolved in up to three ways. checkUri and ShareFileUtil are tried
            // first, and only when both give null does the library's uri2File supply
            // getFileRealPath2.
            String getFileRealPath2 = null;
            try {
                getFileRealPath2 = ShareFileUtil.getFileRealPath(this, shareFileUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.e("file---getFileRealPath2=" + getFileRealPath2);

            if (null == getFileRealPath1 && null == getFileRealPath2) {
                File file = com.blankj.utilcode.util.UriUtils.uri2File(shareFileUrl);
                if (null != file) {
                    getFileRealPath2 = file.toString();
                }
            }
            LogUtils.e("file---getFileRealPath3=" + getFileRealPath2);


            // A non-empty path from checkUri wins; otherwise the second path is used. For example,
            // checkUri returning "" and the second resolver returning "/storage/a.mp3" gives
            // filePath "/storage/a.mp3".
            String filePath = null;
            if (TextUtils.isEmpty(getFileRealPath1)) {
                if (!TextUtils.isEmpty(getFileRealPath2)) {
                    filePath = getFileRealPath2;
                }
            } else {
                filePath = getFileRealPath1;
            }


            // When no path could be resolved, the failure dialog opens and the return skips the
            // remaining checks in this call.
            if (TextUtils.isEmpty(filePath)) {
                showFormatDig();
                return;
            }
            importExtras(filePath);
        }

        // All three branches resume with mRecodeFile, which only importCutAudioSuccess sets.
        if (13 == resultCode) {//看完广告
            gotoCutPage(mRecodeFile);
        } else if (14 == resultCode) {//开通vip
            gotoCutPage(mRecodeFile);
        } else if (LOGIN_REQUEST_CODE == resultCode) {//登录完成回来
            dealVipOpenStatus(mRecodeFile);
        }

        // The settings page opened from onDenied comes back under this code, and mFlag decides
        // whether to rescan or to reopen the chooser.
        if (requestCode == XXPermissions.REQUEST_CODE) {    //从权限设置页授权回来后刷新界面
            if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {    //已申请到必备权限
                TipsUtil.getInstance().showToast("授权成功!");
                if (PERMISSION_CODE_SCAN == mFlag) {
                    scanFile();
                } else if (PERMISSION_CODE_OPEN_FILE_CHOOSE == mFlag) {
                    openFileChooser();
                }
            } else {
                TipsUtil.getInstance().showToast("您未授权，获取权限失败,请退出页面重新进入再授权");
            }
        }
    }

    /**
     * The extension from FileTools is compared with equals, so it must match one of the six
     * lowercase names exactly; anything else only shows a toast. An accepted file is imported
     * through ExtraImportUtils and then takes the same IMPORT_TYPE branch as dealSelect. A null
     * record ends the method.
     */
    private void importExtras(String filePath) {
        String extras = FileTools.getInstance().getFormatName(filePath);
        LogUtils.e("文件后缀：" + extras);

        if ("mp3".equals(extras) || "wav".equals(extras) || "m4a".equals(extras) || "aac".equals(extras) || "flac".equals(extras) || "ape".equals(extras)) {
            RecodeFile recodeFile = ExtraImportUtils.getInstance(mContext).importExtras(mContext, filePath, extras);
            if (recodeFile != null) {
                if (1 == IMPORT_TYPE) {
                    importCutAudioSuccess(recodeFile);
                } else {
                    importSuccess(recodeFile);
                }
            }
        } else {
            TipsUtil.getInstance().showToast(mContext, "请导入声音文件，此格式不合法");
        }
    }


    /**
     * 导入的是音频文件，去剪辑界面
     *
     * @param recodeFile
     */
    private void gotoCutPage(RecodeFile recodeFile) {
        // This page closes after the cut page starts, so going back from the cut page does not
        // return here.
        ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, recodeFile);
        finish();
    }

    /**
     * Created lazily and reused on each failed resolve.
     */
    DialogImport importFormatDig;

    /**
     * Shown when no file path could be resolved from the chooser Uri. The continue button opens
     * PCActivity and finishes with result code 10089. The confirm button only closes the dialog.
     */
    private void showFormatDig() {
        if (importFormatDig == null) {
            importFormatDig = new DialogImport(mContext, "folder_import");
        }
        importFormatDig.setTitle(getString(R.string.import_failure));
        importFormatDig.setMessage(getString(R.string.import_failure_dec));
        importFormatDig.setMessage2(getString(R.string.import_failure_dec2));
        importFormatDig.setYesOnclickListener(getString(R.string.import_failure_ok), new DialogImport.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                importFormatDig.dismiss();
            }
        });
        importFormatDig.setNoOnclickListener(getString(R.string.import_failure_continue), new DialogImport.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                ActivityOpenUtil.getInstance().gotoPage(mContext, PCActivity.class);
                setResultOK(10089);
            }
        });
        importFormatDig.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (importSuccessDig != null) {
            importSuccessDig.dismiss();
            importSuccessDig = null;
        }
        if (importFormatDig != null) {
            importFormatDig.dismiss();
            importFormatDig = null;
        }

        if (mProvider != null) {
            mProvider.closeCursor();
        }
    }


    /**
     * Each tab shows the progress bar, waits 200 ms through a Handler bound to the UI thread's
     * looper, because it is created on the UI thread, and then queries on a new thread. Results
     * come back through dealQueryResult. Quick taps on different tabs each start a thread, and the
     * list shows whichever query finishes last.
     */
    View.OnClickListener importSourceTypeOnClickImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_phone_type:
                    showProgress();
                    // Like the other sources, the phone query runs on a new thread after the
                    // delay. The 200 ms delay gives the progress bar posted by showProgress a
                    // chance to be drawn before the query starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    queryPhoneFile();
                                }
                            }).start();
                        }
                    }, 200);
                    break;
                // Same sequence as the first tab, reading the second source's cache.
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
                // Same sequence, reading the third source's cache.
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
                // Same sequence, reading the fourth source's cache.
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
     * Does nothing while no presenter has been set; otherwise the presenter reports back through
     * visitorLoginSuccess or visitorLoginFailure with the same type.
     */
    private void visitorLogin(int type) {
        if (mPresenter == null) return;
        mPresenter.loginByUserToken(mContext, type);
    }

    @Override
    public void visitorLoginSuccess(UserEntity userEntity, int type) {
        dealVipOpenStatus(mRecodeFile);
    }

    @Override
    public void visitorLoginFailure(ErrorMessage errorEntity, int type) {
        // These five error codes show the server message and open the login page; any other error
        // goes to handleErrorAction.
        if (2007 == errorEntity.getCode() || 2008 == errorEntity.getCode()
                || 2001 == errorEntity.getCode() || 1019 == errorEntity.getCode() || 1017 == errorEntity.getCode()) {
            TipsUtil.getInstance().showToast(mContext, errorEntity.getMessage());
            goLoginPage();
        } else {
            handleErrorAction(errorEntity);
        }

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Stores the presenter after passing it through BeanUtils.checkNotNull.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorEntity) {

    }
}
