/*
 * Lists device audio from AudioProvider in a RecyclerView, or lets the user pick any file through
 * the system chooser, and turns the chosen item into a stored RecodeFile record. onCreate builds
 * the views and fills the list once; a tap or a chooser result then goes through the insert or
 * import step, and IMPORT_TYPE picks what follows. In plain mode a sticky event is posted and a
 * dialog offers to stay or return RESULT_OK. In cut mode the flow checks login and VIP state
 * before opening the cut page, and mRecodeFile carries the pending record across the login and
 * unlock screens whose results come back in onActivityResult.
 */
package cn.talvilio.recorder.ui.file_import;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.ImportByFileListAdapter;
import cn.talvilio.recorder.audio.Audio;
import cn.talvilio.recorder.audio.AudioProvider;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.dialog.DialogImport;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the visitor-login view so the presenter can report the result of a token login back
 * to this screen.
 */
@Deprecated
public class ImportByFileListActivity extends BaseActivity implements UserContract.VisitorLoginView {
    private Activity mContext;
    private UserContract.Presenter mPresenter;
    /**
     * Record waiting for the cut page; it is set in importCutAudioSuccess and read again when
     * login or unlock results return, so it must be set before those screens open.
     */
    private RecodeFile mRecodeFile = null;

    private LinearLayout back;
    private TextView pageNameTxt;

    private FrameLayout loadLayout;

    private RecyclerView recyclerView;
    private ImportByFileListAdapter adapter;
    private List<Audio> dataBeanList = new ArrayList<>();

    private int IMPORT_TYPE =0;//0普通导入  1分割音频导入
    private LinearLayout resultEmptyLLayout;
    private TextView tipsTxt;

    private Button pageRightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_file_list);
        mContext=this;
        // The presenter gets this view; mPresenter is filled only through setPresenter, and
        // visitorLogin does nothing while it is still null.
        new UserPresenter(this);
        init();
    }

    /**
     * Order matters: initParam must set IMPORT_TYPE and initRecyclerView must create the adapter
     * before importByFile hands both to it, and the empty layout, loading frame and list must be
     * found before setDisplayLayout and dismissProgress use them.
     */
    private void init() {
        initParam();
        resultEmptyLLayout = findViewById(R.id.person_empty_ll);
        loadLayout =  findViewById(R.id.loading_fl);
        setSupportFormats();
        initRecyclerView();
        initHeadLayout();
        importByFile();
    }

    private void setSupportFormats() {
        tipsTxt =  findViewById(R.id.import_tips);
        // Builds the tip text from two string resources with the middle part colored and nothing
        // after it.
        tipsTxt .setText(TxtUtil.setMiddleColor(getString(R.string.import_tips_start) ,getString(R.string.import_tips_middle), ""));
        Drawable drawable = null;
        // If getDrawable yields null, setBounds throws and is caught, leaving drawable null so the
        // tip shows with no left icon.
        try {
            drawable = getDrawable(R.drawable.import_tips);
            // A drawable given to setCompoundDrawables needs explicit bounds; here a 54 by 54
            // pixel box.
            drawable.setBounds(0, 0, 54, 54);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        tipsTxt.setCompoundDrawables(drawable,null,null,null);
    }

    private void initParam() {
        try {
            // A missing extra falls back to 0, the plain import path.
            IMPORT_TYPE = getIntent().getIntExtra("import_type", 0);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Queries the audio list once: a non-empty list goes to the adapter with the import type and
     * the list is shown, an empty one shows the empty layout. The loading frame is hidden in both
     * cases.
     */
    private void importByFile() {
        AudioProvider mAudioProvider = new AudioProvider(mContext);
        List<Audio> audioList = mAudioProvider.getList();
        if (audioList.size() > 0) {
            if (adapter != null) {
                adapter.setImportType(IMPORT_TYPE);
                adapter.setData(audioList);
            }
            setDisplayLayout(TAG_RESULT);
        }else {
            setDisplayLayout(TAG_EMPTY);
        }
        dismissProgress();

    }

    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("选择音频");
        }
        // The right header button opens the system file chooser for files outside the listed
        // audio.
        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setText("全部文件");
        pageRightBtn.setTextColor(getResources().getColor(R.color.recode_clean_btn_bg));
        pageRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openFileChooser();
            }
        });
    }





    private void initRecyclerView() {
        recyclerView =findViewById(R.id.recycler_view);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ImportByFileListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        //设置点击事件
        adapter.setRecyclerItemClickListener(onRvItemClickListener);

    }

    /**
     * The adapter passes back its own list and the tapped position; the Audio at that position is
     * what gets imported.
     */
    ImportByFileListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new ImportByFileListAdapter.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(int position, List<Audio> list) {
            Audio mLocalFileBean = list.get(position);
            dealSelect(mLocalFileBean);
        }
    };

    /**
     * Copies the Audio fields into a new stored record, with the display name also used as the
     * marks text. A null return from insert ends the flow silently, with no toast.
     */
    private void dealSelect(Audio mLocalFileBean) {
        if(mLocalFileBean==null){
            return;
        }
        String fileName = mLocalFileBean.getDisplayName();
        String fileFormat = mLocalFileBean.getFormat();
        String fileSavePath = mLocalFileBean.getPath();
        String fileSizeFormat = FileTools.getInstance().formatFileSize(mLocalFileBean.getSize());
        long fileDuration = mLocalFileBean.getDuration();
        String fileDurationFormat = mLocalFileBean.getDurationStr();
        String fileMarks = fileName;
        RecodeFile recodeFile = RecodeFileUtil.getInstance().insert(
                null,
                fileName,
                fileMarks,
                fileSavePath,
                fileDuration,
                fileDurationFormat,
                mLocalFileBean.getSize(),
                fileSizeFormat,
                fileFormat, false,"",false);
        if (recodeFile != null) {
            // 1 sends the record to the cut flow; any other value, including the default 0, takes
            // the plain import path.
            if(1==IMPORT_TYPE){
                importCutAudioSuccess(recodeFile);
            }else {
                importSuccess(recodeFile);
            }
        }
    }

    /**
     * Logged-in users go straight to the VIP check; others get a visitor login of type 9 first,
     * whose success callback resumes with mRecodeFile.
     */
    private void importCutAudioSuccess(RecodeFile recodeFile) {
        mRecodeFile=recodeFile;
        if(LoginJudge.getInstance().isLoginStatus(mContext)){
          dealVipOpenStatus(recodeFile);
        }else{
            visitorLogin(9);
        }
    }

    /**
     * Opens the login screen with flag 9 under request code 16; onActivityResult reacts to result
     * code 16 by running the VIP check again.
     */
    private void goLoginPage() {
        LoginActivity.actionStartForResult(mContext,9,16);
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 9);
        startActivityForResult(intent, 16);

    }

    /**
     * The cut page opens directly when the stored VIP display flag is not 1. With the flag at 1, a
     * valid VIP or a stored cut-tool flag of 1 lets it through; otherwise the unlock screen opens
     * with code 13.
     */
    private void dealVipOpenStatus(RecodeFile recodeFile) {
        if(1==SharedPreferencesUtil.getInstance().getIsShowVip(mContext)){//显示VIP
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if(VipIsValidUtil.getInstance(mContext).vipIsValid() ||1==SharedPreferencesUtil.getInstance().getToolCut(mContext)){
                gotoCutPage(recodeFile);
            }else{
                unlockByAd$Vip(13);
            }
        }else{
            gotoCutPage(recodeFile);
        }

    }

    /**
     * The same number serves as both the tools_type extra and the request code.
     */
    private void unlockByAd$Vip(int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, VipUnlockByAdDigAct.class);
        intent.putExtra("tools_type",requestCode);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 文件导入成功
     */
    private void importSuccess(RecodeFile recodeFile) {
        // A sticky event with code 10100 and no record is posted at once; the record itself is
        // sent only if the user picks the transfer button.
        notifySuccess(null);
        showImportSuccessDig(recodeFile);
    }

    private void notifySuccess(RecodeFile recodeFile) {
         Eve eveMsg = new Eve<>(10100,recodeFile);
        EveBusUtil.sendStickyEvent(eveMsg);
    }


    /**
     * Returns an empty RESULT_OK intent and closes; the record reaches other screens only through
     * the sticky event.
     */
    private void setResult() {
        setResult(RESULT_OK,new Intent());
        finish();
    }

    DialogImport importSuccessDig=null;//导入成功
    private void showImportSuccessDig(RecodeFile recodeFile) {
        // The dialog is built once and reused; each call only resets its message and listeners, so
        // the listeners capture the newest record.
        if(importSuccessDig==null){
            importSuccessDig = new DialogImport(mContext, "folder_import");
        }
        importSuccessDig.setMessage(getString(R.string.import_success));
        importSuccessDig.setYesOnclickListener(getString(R.string.import_continue), new DialogImport.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The continue button only closes the dialog, leaving the user on the list to
                // import more.
                importSuccessDig.dismiss();
            }
        });
        importSuccessDig.setNoOnclickListener( getString(R.string.import_to_transfer), new DialogImport.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                notifySuccess(recodeFile);
                setResult();
            }
        });

        importSuccessDig.show();
    }

    private void dismissProgress() {
        if(loadLayout!=null && loadLayout.getVisibility()==View.VISIBLE){
            loadLayout.setVisibility(View.GONE);
        }
    }
    private void showProgress() {
        if(loadLayout!=null && View.GONE==loadLayout.getVisibility()){
            loadLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Tags other than TAG_RESULT and TAG_EMPTY change nothing.
     */
    private void setDisplayLayout(int tag) {
            if (TAG_RESULT == tag) {
                resultEmptyLLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else if (tag == TAG_EMPTY) {
                resultEmptyLLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
    }
    /**
     * Holds the last chosen Uri; a result that arrives with null data reuses the previous value.
     */
    Uri shareFileUrl;
    private void openFileChooser() {
        // GET_CONTENT with a wildcard type and CATEGORY_OPENABLE lets any openable file be picked;
        // the format is checked later in importExtras.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Request code 1002 is what onActivityResult matches to handle the picked file; a
            // failure to start the chooser is caught and shown as a toast.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), 1002);
            ImportByFileListActivity.this.overridePendingTransition(0, 0);
        } catch (Exception e) {
            Toast.makeText(ImportByFileListActivity.this, getString(R.string.please_install_filemanager), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if(data!=null){
                shareFileUrl = data.getData();
            }
            LogUtils.e("file---shareFileUrl1111="+shareFileUrl);
            // Two resolvers are tried: UriUtils first, then ShareFileUtil, whose exceptions are
            // swallowed. The second path is used only when the first is empty, and when both are
            // empty a toast is shown and nothing is imported.
            String getFileRealPath1 = UriUtils.checkUri(mContext,shareFileUrl);
            LogUtils.e("file---getFileRealPath1="+getFileRealPath1);
            String getFileRealPath2=null;
            try{
                getFileRealPath2= ShareFileUtil.getFileRealPath(ImportByFileListActivity.this, shareFileUrl);
            }catch (Exception e){
                e.printStackTrace();
            }
             LogUtils.e("file---getFileRealPath2="+getFileRealPath2);
            if(TextUtils.isEmpty(getFileRealPath1)){
                if (!TextUtils.isEmpty(getFileRealPath2)) {
                    getFileRealPath1 = getFileRealPath2;
                } else {
                    getFileRealPath1 = null;
                }
            }
            if(TextUtils.isEmpty(getFileRealPath1)){
                 TipsUtil.getInstance().showToast(mContext, "此格式不支持");
                return;
            }
            importExtras(getFileRealPath1);
        }
        // These result codes are checked for every request code: 13 or 14 opens the cut page with
        // mRecodeFile, and 16 runs the VIP check again.
        if(13 ==resultCode) {
            gotoCutPage(mRecodeFile);
        }else if(14 ==resultCode){
            gotoCutPage(mRecodeFile);
        }else if( 16 ==resultCode){
            dealVipOpenStatus(mRecodeFile);
        }
    }


    private void importExtras(String getFileRealPath1) {
        // Only the format names mp3, wav, m4a, aac, flac and ape are accepted, compared exactly as
        // getFormatName returns them; any other name, such as ogg, gets the invalid-format toast.
        String formatName = FileTools.getInstance().getFormatName(getFileRealPath1);
        if ("mp3".equals(formatName) || "wav".equals(formatName) || "m4a".equals(formatName)
                || "aac".equals(formatName) || "flac".equals(formatName) || "ape".equals(formatName)) {
            //文件格式支持
            RecodeFile successRecode = ExtraImportUtils.getInstance(mContext).importExtras(mContext, getFileRealPath1, formatName);
            // A null record from ExtraImportUtils ends the flow with no message.
            if(successRecode!=null){
                if(1==IMPORT_TYPE){
                    importCutAudioSuccess(successRecode);
                }else {
                    importSuccess(successRecode);
                }
            }
        } else {
            //文件格式不支持
            TipsUtil.getInstance().showToast(mContext,"请导入声音文件，"+"此格式不合法");

        }

    }

    /**
     * Finishing right after launching the cut page means going back from that page does not return
     * here.
     */
    private void gotoCutPage(RecodeFile recodeFile) {
        ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext,recodeFile);
        finish();

    }


    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list reference and dismisses the dialog if it was ever created, so it does not
        // outlive the activity window.
        if (dataBeanList != null) {
            dataBeanList = null;
        }
        if(importSuccessDig!=null){
            importSuccessDig.dismiss();
        }

    }

    /**
     * Tags that setDisplayLayout uses to choose between the empty layout and the list.
     */
    private final int TAG_EMPTY = 0;
    private final int TAG_RESULT = 1;

    /**
     * 游客登录
     */
    private void visitorLogin(int loginType) {
        // With no presenter the visitor login is skipped and the cut flow stops here.
        if(mPresenter==null){
            return;
        }
        mPresenter.loginByUserToken(mContext,loginType);
    }

    @Override
    public void visitorLoginSuccess(UserEntity mUserEntity, int loginType) {
         // Resumes the cut flow with the record saved before the login started.
         dealVipOpenStatus(mRecodeFile);
    }

    @Override
    public void visitorLoginFailure(ErrorMessage errorMessage, int loginType) {
        // For these error codes the server message is shown and the full login screen opens; any
        // other error goes to handleErrorAction.
        if (2007 == errorMessage.getCode() || 2008 == errorMessage.getCode() || 2001 == errorMessage.getCode() || 1019 == errorMessage.getCode() ||  1017 == errorMessage.getCode()) {
            TipsUtil.getInstance().showToast(mContext, errorMessage.getMessage());
            goLoginPage();
        }else{
            handleErrorAction(errorMessage);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // The presenter arrives only through this callback, passed through BeanUtils.checkNotNull
        // before it is stored.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }
}
