/*
 * Shows the device's videos in a three-column grid once storage permission is granted, and turns a
 * tapped video into an mp3 recording entry. A tap stores the target name, folder, duration and
 * output path in fields, then hands the video path and output path to FFmpegUtils.extractAudio.
 * Progress then arrives as event-bus codes in receiveEvent: 101 starts the progress dialog, 102
 * stops it and saves the file, 103 stops it and shows an error toast. Saving reads the fields set
 * by the last tap, so a tap must come before its 102 event. After a save, the "video_import_type"
 * extra decides whether a dialog is shown or the screen closes at once.
 */
package cn.talvilio.recorder.ui.file_import;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.ImportByVideoListAdapter;
import cn.talvilio.recorder.audio.Audio;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.dialog.DialogImport;
import cn.talvilio.recorder.dialog.DialogImportProgressTips;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.utils.record.FileUtil;
import cn.talvilio.recorder.video.Video;
import cn.talvilio.recorder.video.VideoProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImportByVideoListActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate before init, so every helper and callback that uses it sees
     * a non-null context.
     */
    private Activity mContext;
    private LinearLayout back;
    private TextView pageNameTxt;
    private Button pageRightBtn;
    /**
     * View-mode values for setDisplayLayout: 0 shows the empty page, 1 shows the grid.
     */
    private final int TAG_EMPTY = 0;
    private final int TAG_RESULT = 1;
    private RecyclerView recyclerView;
    private ImportByVideoListAdapter adapter;
    private List<Audio> dataBeanList = new ArrayList<>();
    private LinearLayout resultEmptyLLayout;
    private LinearLayout loadLayout;

    /**
     * Folder, file name and durations set by dealSelect and read later by insertData, when code
     * 102 arrives.
     */
    private String PATH;
    private String tempName;
    private String duration;
    private long sizeLong;
    private String size;
    DialogImport importSuccessDig = null;
    /**
     * Read from the "video_import_type" extra, 0 when absent; the value 1 makes a finished import
     * close the screen without the success dialog.
     */
    private int mVideoImportType;
    private DialogImportProgressTips mProgressTipsDig;
    private String extractAudio;
    private long tempDuration;

    private void begin() {
        showProgressTips();
    }

    /**
     * The dialog is created once and reused; each call restarts its count, but it is shown only
     * when the ActivityOpenUtil check on its context passes.
     */
    private void showProgressTips() {
        if (mProgressTipsDig == null) {
            mProgressTipsDig = new DialogImportProgressTips(mContext);
        }
        mProgressTipsDig.startCount();
        if (ActivityOpenUtil.getInstance().getActivity(mProgressTipsDig.getContext())) {
            mProgressTipsDig.show();
        }
    }

    private void dismissProgressTips() {
        if (mProgressTipsDig != null) {
            mProgressTipsDig.stopCount();
        }
    }

    /**
     * Code 102 path: stop the progress count, then save the extracted file.
     */
    private void end() {
        dismissProgressTips();
        insertData();
    }

    private void transferErr() {
        dismissProgressTips();
        TipsUtil.getInstance().showToast("很遗憾!\n这个视频文件异常，无法提取音频");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video_list);
        mContext = this;
        // init reads views first, because initRecyclerView and the permission callbacks rely on
        // the adapter and layouts it finds.
        init();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 初始化
     */
    private void init() {
        resultEmptyLLayout = findViewById(R.id.person_empty_ll);
        loadLayout = findViewById(R.id.progress_bar_ll);
        initParams();
        initRecyclerView();
        initHeadLayout();
        requestPermission();
    }

    private void initParams() {
        Intent intent = getIntent();
        try {
            // getIntExtra falls back to 0, so a missing extra gives the dialog flow.
            mVideoImportType = intent.getIntExtra("video_import_type", 0);
        } catch (Exception e) {
        }
    }

    public void requestPermission() {
        XXPermissions.with(mContext)
                .permission(PERMISSION.permissions_storage)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // When only some permissions are granted, the video list is not loaded and
                        // the loading layout stays visible.
                        if (allGranted) {
                            importByFile();
                        } else {
                            TipsUtil.getInstance().showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A permanent denial opens the system permission page; onActivityResult
                        // checks the storage group again when the user comes back.
                        if (doNotAskAgain) {
                            dismissProgress();
                            TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            dismissProgress();
                            TipsUtil.getInstance().showToast("获取权限失败,请退出页面重新进入再授权");
                        }
                    }
                });
    }

    /**
     * 读取本地视频文件
     */
    private void importByFile() {
        // An empty provider list shows the empty page; either way the loading layout is hidden
        // afterward.
        final List<Video> videoList = new VideoProvider(mContext).getList();
        if (videoList.size() > 0) {
            if (adapter != null) {
                adapter.setData(videoList);
            }
            setDisplayLayout(TAG_RESULT);
        } else {
            setDisplayLayout(TAG_EMPTY);
        }
        dismissProgress();
    }

    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImportByVideoListActivity.this.finish();
            }
        });

        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("选择视频");
        }
        pageRightBtn = findViewById(R.id.top_right_btn);
        // The button gets its text and click handler but stays GONE, so openFileChooser cannot be
        // reached from it while hidden.
        pageRightBtn.setVisibility(View.GONE);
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
        recyclerView = findViewById(R.id.recycler_view);
        // Three columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ImportByVideoListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(onRvItemClickListener);
    }

    ImportByVideoListAdapter.OnRecyclerItemClickListener onRvItemClickListener = new ImportByVideoListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, List<Video> datas) {
            Video video = datas.get(position);
            dealSelect(video);
        }
    };

    /**
     * Builds the output path. If fileNameTimes returned "a" and filePathRoot returned
     * "/r/video2audio", the result would be "/r/video2audio/a.mp3". tempName and PATH are also
     * kept for insertData.
     */
    private String initFilePath(String inputPath) {
        tempName = AudioRecoderTools.getInstance(mContext).fileNameTimes(inputPath) + ".mp3";
        PATH = AudioRecoderTools.getInstance(mContext).filePathRoot("video2audio");
        return PATH + File.separator + tempName;
    }

    private void dealSelect(Video video) {
        if (video == null) {
            return;
        }

        // The title, not the file path, is what initFilePath receives as inputPath.
        String name = video.getTitle();
        String fileString = video.getPath();
        // The duration fields are updated before the existence check, so a missing file still
        // overwrites them.
        tempDuration = video.getDuration();
        duration = FileTools.getInstance().formatTime(tempDuration);
        if (!FileUtil.checkFileExist(fileString)) {
            return;
        }

        // extractAudio keeps this path so insertData can find the output when code 102 arrives.
        extractAudio = initFilePath(name);

        // 提取音频
        FFmpegUtils.getInstance().extractAudio(fileString, extractAudio);

    }

    private void insertData() {
        // If no output file exists, nothing is saved and no dialog or event follows.
        if (!FileUtil.checkFileExist(extractAudio)) {
            return;
        }
        //获取文件大小
        sizeLong = FileTools.getInstance().getFileSize(extractAudio);

        size = FileTools.getInstance().formatFileSize(sizeLong);

        // Saves the record under folder PATH, using tempName for both name arguments, together
        // with the duration and the byte size and its formatted text.
        RecodeFile recodeFile = RecodeFileUtil.getInstance().insert(null, tempName, tempName, PATH,
                tempDuration, duration, sizeLong, size,
                ".mp3", false, "", true);
        if (recodeFile != null) {
            // The sticky 10100 event here has a null record; the record itself goes out later with
            // 10105 or 10100 from showImportSuccessDig.
            notifySuccess(null, 10100);
            showImportSuccessDig(recodeFile);
        }
    }

    private void notifySuccess(RecodeFile doc, int code) {
        EveBusUtil.sendStickyEvent(new Eve<>(code, doc));
    }

    private void setResult() {
        // Returns RESULT_OK with an empty intent and closes the screen.
        setResult(this.RESULT_OK, new Intent());
        finish();
    }

    private void dismissProgress() {
        if (loadLayout != null && loadLayout.getVisibility() == View.VISIBLE) {
            loadLayout.setVisibility(View.GONE);
            // The field is cleared after hiding, so later calls do nothing even if the layout
            // would be shown again.
            loadLayout = null;
        }
    }

    /**
     * @param showType TAG_RESULT:显示列表 TAG_EMPTY:显示空页面
     */
    private void setDisplayLayout(int showType) {
        // Values other than the two tags change nothing.
        if (TAG_RESULT == showType) {
            resultEmptyLLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (showType == TAG_EMPTY) {
            resultEmptyLLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Request code 1003; onActivityResult only handles the permission request code.
            startActivityForResult(Intent.createChooser(intent,
                    getString(R.string.select_file)), 1003);
            overridePendingTransition(0, 0);
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.please_install_filemanager),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showImportSuccessDig(RecodeFile recodeFile) {
        // Type 1 sends the record with code 10105 and closes the screen at once, without a dialog.
        if (1 == mVideoImportType) {
            notifySuccess(recodeFile, 10105);
            setResult();
            return;
        }

        if (importSuccessDig == null) {
            importSuccessDig = new DialogImport(mContext, "video_import");
        }
        importSuccessDig.setMessage(getString(R.string.import_success));
        // "Continue" only closes the dialog, so the user can pick another video.
        importSuccessDig.setYesOnclickListener(getString(R.string.import_continue), new DialogImport.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                importSuccessDig.dismiss();
            }
        });
        importSuccessDig.setNoOnclickListener(getString(R.string.import_to_transfer),
                new DialogImport.onNoOnclickListener() {

                    @Override
                    public void onNoClick() {
                        // "Go to transfer" sends the record with code 10100, then returns
                        // RESULT_OK and closes.
                        notifySuccess(recodeFile, 10100);
                        setResult();
                    }
                });

        importSuccessDig.show();
    }

    @Override
    protected void receiveEvent(Eve event) {
        super.receiveEvent(event);
        // Codes other than 101–103 are left to the base class call above.
        switch (event.getCode()) {
            case 101:
                begin();
                break;
            case 102:
                end();
                break;
            case 103:
                transferErr();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Runs on return from the settings page opened after a permanent denial; the list loads
        // only if storage is now granted.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                TipsUtil.getInstance().showToast("授权成功!");
                importByFile();
            } else {
                TipsUtil.getInstance().showToast("您未授权，获取权限失败,请退出页面重新进入再授权");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataBeanList != null) {
            dataBeanList = null;
        }
        if (importSuccessDig != null) {
            // Dismisses the success dialog if it was created, so it does not outlive the activity.
            importSuccessDig.dismiss();
        }
    }
}
