/*
 * Lists the stored recordings and lets the user pick one to open in the cut page, but only after
 * storage permission, login and a VIP or unlock check pass. On creation, the layout is inflated, a
 * presenter is built, and init fills the list from a database query, then shows either the list or
 * the empty view. A tap stores the chosen file in mRecodeFile, and every later callback
 * (permission grant, login success, unlock or login result) reads that field. Each path that
 * reaches the cut page also finishes this activity.
 */
package cn.talvilio.recorder.ui.cut;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.AudioCutListAdapter;
import cn.talvilio.recorder.audio.Audio;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.file_import.ImportByAudioActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.TxtUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class CutAudioListActivity extends BaseActivity implements UserContract.VisitorLoginView {

    private LinearLayout back;
    private TextView pageNameTxt;
    private Button pageRightBtn;
    private Activity mContext;
    private FrameLayout loadLayout;
    private RecyclerView recyclerView;
    private List<Audio> dataBeanList = new ArrayList<>();
    private LinearLayout resultEmptyLLayout;
    private AudioCutListAdapter adapter;
    private TextView tipsTxt;
    private RecodeFile mRecodeFile;
    private List<RecodeFile> recodeFileList = new ArrayList<>();

    private final int TAG_EMPTY = 0;  //有空数据
    private final int TAG_RESULT = 1;  //有结果数据
    private UserContract.Presenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_audio_list);
        mContext = this;
        // The presenter is not kept here; mPresenter is filled only through setPresenter, and
        // visitorLogin does nothing while it is still null.
        new UserPresenter(this);
        init();
    }


    private void init() {
        resultEmptyLLayout = findViewById(R.id.person_empty_ll);
        loadLayout = findViewById(R.id.loading_fl);
        // initRecyclerView must run before initPersonData, because rvBindData hands the rows to
        // the adapter only if the adapter already exists.
        initRecyclerView();
        initHeadLayout();
        setSupportFormats();
        initPersonData();
    }

    private void initPersonData() {
        // The query result replaces the initial empty list, and it runs on the calling thread.
        recodeFileList = requestPersonList();
        rvBindData(recodeFileList);
    }


    private List<RecodeFile> requestPersonList() {
        return RecodeFileUtil.getInstance().queryAll();
    }

    /**
     * A list with at least one row goes to the adapter and shows the list; zero rows show the
     * empty view instead. The loading overlay is hidden in both cases, and a null list would throw
     * at size().
     */
    private void rvBindData(List<RecodeFile> fileList) {
        if (fileList.size() > 0) {
            if (null != adapter) {
                adapter.setData(fileList);
            }
            setDisplayLayout(TAG_RESULT);
        } else {
            setDisplayLayout(TAG_EMPTY);
        }
        dismissProgress();
    }

    private void setSupportFormats() {
        tipsTxt = findViewById(R.id.import_tips);
        // Builds the tip text with the middle string coloured by TxtUtil and an empty trailing
        // part.
        tipsTxt.setText(TxtUtil.setMiddleColor(
                getString(R.string.import_tips_start), getString(R.string.import_tips_middle), ""));

        Drawable drawable = null;
        try {
            // setCompoundDrawables draws with the drawable's own bounds, so the 54 by 54 pixel
            // bounds are what give the icon a size. If the drawable is null, the catch leaves it
            // null and the text shows without a left icon.
            drawable = getDrawable(R.drawable.import_tips);
            //此为必须代码
            drawable.setBounds(0, 0, 54, 54);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        //图片位于左边
        tipsTxt.setCompoundDrawables(drawable, null, null, null);

    }


    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pageNameTxt = findViewById(R.id.page_name_tv);
        // The title is set only when the header actually contains this view.
        if (null != pageNameTxt) {
            pageNameTxt.setText("裁剪音频");
        }

        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setText("文件库导入");
        pageRightBtn.setTextColor(getResources().getColor(R.color.recode_clean_btn_bg));
        pageRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the import screen with import_type 1 and closes this list, so going back
                // from the import screen does not return here.
                Intent intent = new Intent();
                intent.setClass(mContext, ImportByAudioActivity.class);
                intent.putExtra("import_type", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AudioCutListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(onRvItemClickListener);
    }

    /**
     * Takes the row from the adapter's own list at the tapped position. Files with either of the
     * two fixed demo names only get a toast, and any other file starts the permission request.
     */
    AudioCutListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new AudioCutListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, List<RecodeFile> dataList) {
            // This field is overwritten on every tap, so results that arrive later always act on
            // the most recently tapped file.
            mRecodeFile = dataList.get(position);
            String displayName = mRecodeFile.getDisplayName();
            if (!"演示音频".equals(displayName) &&
                    !"马云演讲".equals(displayName)) {
                requestPermission(mRecodeFile);
            } else {
                TipsUtil.getInstance().showToast("演示音频不支持裁剪!");
            }
        }
    };

    private void openDetailPage(RecodeFile item) {
        // A logged-in user goes straight to the VIP check. Otherwise a token login runs with tag
        // 9, and visitorLoginSuccess resumes the VIP check for that tag.
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            dealVipOpenStatus(item);
        } else {
            visitorLogin(9);//"登录"
        }
    }


    /**
     * 处理VIP的开通状态
     */
    private void dealVipOpenStatus(RecodeFile item) {

        // When the show-VIP flag is 1, the cut page opens only if the VIP is valid or the cut-tool
        // flag is 1; otherwise the unlock screen starts with type 13. Any other flag value skips
        // the check entirely.
        if (1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)) {
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if (VipIsValidUtil.getInstance(mContext).vipIsValid() ||
                    1 == SharedPreferencesUtil.getInstance().
                            getToolCut(mContext)) {
                gotoCutPage(item);
            } else {
                unlockByAdVip(13);
            }
        } else {
            gotoCutPage(item);
        }
    }


    /**
     * 需要解锁的VIP
     */
    private void unlockByAdVip(int toolsType) {
        // toolsType is sent both as an extra and as the request code. onActivityResult, however,
        // branches on the result code, where 13 or 14 opens the cut page.
        Intent intent = new Intent();
        intent.setClass(mContext, VipUnlockByAdDigAct.class);
        intent.putExtra("tools_type", toolsType);
        startActivityForResult(intent, toolsType);
    }


    /**
     * Uses login flag 9 and request code 16; a result code of 16 in onActivityResult reruns the
     * VIP check on the stored file.
     */
    private void goLoginPage() {
        //第二个参数为标识
        LoginActivity.actionStartForResult(mContext, 9, 16);

        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 9);
        startActivityForResult(intent, 16);
    }

    private void requestPermission(RecodeFile dataBean) {
        // Requests the storage permission set, and continues to openDetailPage only when every
        // requested permission was granted.
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(PERMISSION.permissions_storage)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            openDetailPage(dataBean);
                        } else {
                            TipsUtil.getInstance().showToast("获取部分权限成功，部分权限未正常授予");
                        }
                    }

                    /**
                     * @param doNotAskAgain 是否勾选不再询问
                     */
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // When the user has blocked further prompts, the app settings page opens.
                        // On return, onActivityResult matches XXPermissions.REQUEST_CODE and
                        // checks the storage group again.
                        if (doNotAskAgain) {
                            TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予【存储】权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            TipsUtil.getInstance().showToast("获取权限失败");
                        }
                    }
                });
    }

    private void dismissProgress() {
        // The visibility checks make repeated calls harmless. showProgress mirrors this, only
        // showing the overlay when it is gone.
        if (null != loadLayout && View.VISIBLE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        if (null != loadLayout && View.GONE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 筛选结果之后，页面显示选择,按照需求只有两种状态
     *
     * @param dataType 1:有数据 0:没数据
     */
    private void setDisplayLayout(int dataType) {
        // Only 0 and 1 change anything; any other value leaves both views as they are.
        if (TAG_RESULT == dataType) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (dataType == TAG_EMPTY) {
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到裁剪页面
     */
    private void gotoCutPage(RecodeFile item) {
        // Finishes this list, so backing out of the cut page does not return to it.
        ActivityOpenUtil.getInstance().gotoCutAudioPage(mContext, item);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These result-code branches run regardless of the request code. For example, coming back
        // from the unlock screen with result 13 calls gotoCutPage(mRecodeFile). The permission
        // block below is tested separately, so both blocks can act on the same call.
        if (13 == resultCode) {
            gotoCutPage(mRecodeFile);
        } else if (14 == resultCode) {
            gotoCutPage(mRecodeFile);
        } else if (16 == resultCode) {
            dealVipOpenStatus(mRecodeFile);
        }

        // On return from the system settings page, openDetailPage runs again only if the storage
        // group is now granted.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            // 检查单项权限是否有
            boolean isStorage = XXPermissions.isGranted(CutAudioListActivity.this,
                    Permission.Group.STORAGE);
            if (isStorage) {
                TipsUtil.getInstance().showToast("授权成功!");
                openDetailPage(mRecodeFile);
            } else {
                TipsUtil.getInstance().showToast("您没有在权限设置页授予权限,保存失败~");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dataBeanList) {
            dataBeanList = null;
        }
    }

    private void visitorLogin(int tag) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.loginByUserToken(mContext, tag);
    }

    @Override
    public void visitorLoginSuccess(UserEntity userEntity, int tag) {
        // Only tag 9, the tag openDetailPage sends, resumes the flow with the stored file.
        if (tag == 9) {
            dealVipOpenStatus(mRecodeFile);
        }
    }

    @Override
    public void visitorLoginFailure(ErrorMessage errorMessage, int tag) {
        // The listed error codes show the server message and open the login page. Any other code
        // goes to handleErrorAction.
        if (2007 == errorMessage.getCode()
                || 2008 == errorMessage.getCode()
                || 2001 == errorMessage.getCode()
                || 1019 == errorMessage.getCode()
                || 1017 == errorMessage.getCode()) {
            TipsUtil.getInstance().showToast(mContext, errorMessage.getMessage());
            goLoginPage();
        } else {
            handleErrorAction(errorMessage);
        }
    }

    /**
     * Left empty, so errors reported through this callback are not shown.
     */
    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }


    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // visitorLogin relies on this field, so the login flow stays inert until this has been
        // called.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }
}
