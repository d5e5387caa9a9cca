/*
 * Shows one saved recording with playback, its transcript, and tools to edit, cut, copy, translate
 * and export it, and drives the upload-and-recognise flow that produces the transcript. onCreate
 * runs init, which reads the RecodeFile from the intent, prepares MusicEngine for its path, binds
 * the views, and then either shows stored content or goes to dealUnTransfer. dealUnTransfer gates
 * on VIP and per-file free flags, sometimes by way of ad or VIP screens whose results come back
 * through onActivityResult into transfer(). transfer either uploads the file to get
 * recognizedFileId or queries that id. recognizeCallback polls every 6 s through QueryTimeCount
 * while the job is pending, and on success dealRecognizeSuccess stores and displays timestamped
 * rows. Playback progress from musicPlayCallback highlights the row being spoken; isPlay,
 * isRecognizing, isFinishRecognize and recognizedFileId are the state shared across these paths.
 */
package cn.talvilio.recorder.ui.audio_file2txt;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.AudioFile2TextAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.dialog.AudioTagDrawerDialog;
import cn.talvilio.recorder.dialog.DialogBottomUpload;
import cn.talvilio.recorder.dialog.DialogBuyFailure;
import cn.talvilio.recorder.engine.AudioRecognizeEngine;
import cn.talvilio.recorder.engine.callback.AdParamsCallBack;
import cn.talvilio.recorder.engine.callback.FileSaveCallback;
import cn.talvilio.recorder.engine.callback.FreeTryTransferCallBack;
import cn.talvilio.recorder.engine.callback.RecognizeCallback;
import cn.talvilio.recorder.engine.callback.ShareTypeCallback;
import cn.talvilio.recorder.engine.callback.SizeLimitedCallBack;
import cn.talvilio.recorder.engine.callback.UploadResultCallback;
import cn.talvilio.recorder.engine.callback.VipClickCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.RecodeFileTimeEntity;
import cn.talvilio.recorder.entity.RecognizeContentEntity;
import cn.talvilio.recorder.entity.RecognizeResult;
import cn.talvilio.recorder.entity.ScoreBean;
import cn.talvilio.recorder.entity.TagTimeHistory;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.listener.UserInteractionCallback;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.service.MusicEngine;
import cn.talvilio.recorder.service.MusicService;
import cn.talvilio.recorder.ui.center.PCActivity;
import cn.talvilio.recorder.ui.dialog.ShareDialog;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.payment.VipTipDigAct;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.ui.recode_voice2txt.Recode2TxtEditActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.AppExtKt;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.CopyText;
import cn.talvilio.recorder.utils.DataRepository;
import cn.talvilio.recorder.utils.FreeTransferLimitedUtils;
import cn.talvilio.recorder.utils.GsonUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.MapTable;
import cn.talvilio.recorder.utils.ScoreUtils;
import cn.talvilio.recorder.utils.Share2;
import cn.talvilio.recorder.utils.ShareFileUtil;
import cn.talvilio.recorder.utils.ShareHelper;
import cn.talvilio.recorder.utils.SharePathUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.download.DownloadManager;
import cn.talvilio.recorder.utils.record.FileUtil;
import cn.talvilio.recorder.view.CenterLinearLayoutManager;
import cn.talvilio.recorder.view.RotateLoading;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FileSaveCallback through saveSuccess and the export-document view through
 * setPresenter, setExportWord and setErrorMessage. mPresenter is set only by setPresenter, and
 * exportTxt skips the Word export while it is still null.
 */
public class AudioFile2TxtActivity extends BaseActivity implements FileSaveCallback, UserContract.ExportDocumentView {
    /**
     * Jump type from the intent extra, default 0. dealUnTransfer acts only on 0 and 1; any other
     * value leaves an untranscribed file with no tip shown.
     */
    private int mJumpType;
    private TextView audioStart;
    private Button pageRightBtn;
    private TextView pageNameTxt;
    private TextView audioEnd;
    private ImageView reRefreshLL;
    private TextView toolEdit;
    private TextView toolCut;
    private TextView toolCopy;
    private TextView toolTranslate;
    private TextView toolExport;
    RotateLoading rotateLoading;
    private ImageView tipsAudioTransfer;
    private LinearLayout back;
    private ImageView audioPlay;
    private ImageView audioRewind;
    private ImageView audioForward;
    private ImageView audioEditTimeline;
    private ImageView audioEditTagHistory;
    private TextView tvTagCount;
    private Activity mContext;
    private RecodeFile recodeFile;
    /**
     * Playable path for the file: directory plus separator plus name for inner files, otherwise
     * the stored path as is. For the first demo name it is replaced by an android.resource URI, so
     * upload and audio export then use that URI.
     */
    private String mPath;
    private TickSeekBar tickSeekBar;
    /**
     * Remembers which action asked for storage permission, so the permission callback or the
     * return from the settings page resumes the right one, export or cut.
     */
    private String permissionFlag;
    /**
     * Set by the share dialog just before exportTxt runs; the Word label picks the presenter
     * export, and any other non-empty value writes a plain text file.
     */
    private String mExportTxtType;
    private String engineType;
    private boolean mIsInner;
    private String mName;
    private String mDisplayName;
    private Long mFileId;
    /**
     * True when the record already holds a transcript. initTransfer then shows the stored content
     * instead of starting recognition, and onResume skips re-querying.
     */
    private boolean mIsTransfer;
    /**
     * Per-file flag; 1 lets doTransfer call transfer without VIP. saveIsFreeTransfer sets it to 1
     * in memory and in the database.
     */
    private int isFreeTransfer;
    /**
     * 1 once this file has used its free try; setIsFreeTry writes it, and closeActivity reads it
     * to decide whether to show the tip screen.
     */
    private int isFreeTry;
    /**
     * Last status string returned by recognition. The refresh button re-queries only while this is
     * non-empty and not "success", so it does nothing before the first answer.
     */
    private String recognizedStatus = "";
    private long fileSize;
    private LinearLayout tipsAudioTransferLayout;
    final String permissionFlag_CUT = "cut";
    final String permissionFlag_EXPORT = "export";
    private long fileSizeLimit = 5 * 1024 * 1024;
    /**
     * Server id of the uploaded file. While non-empty a recognition job exists: the timers and
     * refresh button query it, and onDestroy persists it. It is set to null on a "failed" or
     * "success" status, which stops polling and skips the save.
     */
    private String recognizedFileId = "";
    private Chronometer chronometer;
    /**
     * True from queryRecognize until a terminal status or a query failure; while true, tapping the
     * transfer tip shows a wait message instead of starting a new transfer.
     */
    private boolean isRecognizing;
    private AudioFile2TextAdapter mAudioFile2TextAdapter;
    /**
     * Tag marks parsed from the record's tag JSON; stays null when the record has no tag string,
     * which the tag-history button checks.
     */
    private List<TagTimeHistory> mTimeHistories;
    private ImageView recodeAnim, recodeAnimDefault;
    /**
     * Bound to the main looper so onProgress can post its view updates to the UI thread whatever
     * thread the engine calls it on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView mRlvContentList;
    private RelativeLayout mRl_quest_root, mRl_quest_content;
    private ImageView mIv_result_ok, mIv_result_not, mIv_close;
    private TextView mTv_result_ok, mTv_result_not;

    private UserContract.Presenter mPresenter;

    /**
     * Engine name passed to the upload; formUpload saves it to the database on success and then
     * clears it to an empty string.
     */
    private void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext is assigned before init because init and the methods it calls read it for the
        // music engine, preferences and dialogs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_file2txt);
        AppMobclickExt.INSTANCE.onEvent("File_details");
        this.mContext = AudioFile2TxtActivity.this;
        new UserPresenter(this);
        init();
    }

    /**
     * Any exception here is swallowed, so a missing or malformed extra leaves recodeFile and the
     * derived fields at their defaults for the later init steps. mTimeHistories is parsed only
     * when the tag record string is non-empty.
     */
    private void initParams() {
        //获取传递过来的参数
        try {
            Intent intent = getIntent();
            recodeFile = (RecodeFile) intent.getSerializableExtra("type_audio2txt");
            LogUtils.i("current recodeFileId" + recodeFile.getRecognizedFileId());
            mJumpType = intent.getIntExtra("type_audio2txt_jump_type", 0);
            //空点，直接退出
            if (null == recodeFile) {
                return;
            }

            //标记历史
            if (!TextUtils.isEmpty(recodeFile.getTagTimeRecord())) {
                mTimeHistories = GsonUtils.gsonToListTagTimeRecord(recodeFile.getTagTimeRecord());
            }


            initAudioResource();
        } catch (Exception e) {
        }
    }

    /**
     * Copies the record's fields into members, logs the MIME type of the first track, records the
     * recognition id and engine, and points MusicEngine at the audio.
     */
    private void initAudioResource() {
        mFileId = recodeFile.getId();
        mName = recodeFile.getName();
        mDisplayName = recodeFile.getDisplayName();
        mIsTransfer = recodeFile.getIsTransferred();
        isFreeTransfer = recodeFile.getIsFree();
        isFreeTry = recodeFile.getIsFreeTry();
        mIsInner = recodeFile.getIsInner();
        fileSize = recodeFile.getNumbSize();
        String path = recodeFile.getPath();
        // Example: path "/files/music" with name "a.mp3" gives "/files/music/a.mp3" for an inner
        // file; for a non-inner file the path already names the file.
        if (mIsInner) {
            mPath = path + File.separator + mName;
        } else {
            mPath = path;
        }
        //判断格式
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            // The extractor only logs the MIME type of track 0. An unreadable path is only
            // logged, and the rest of this method, including player setup, still runs.
            mediaExtractor.setDataSource(mPath);
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(0);
            String mime = mediaFormat.getString("mime");
            Log.d("RealFormat", "mimeType =" + mime);
        } catch (Exception e) {
            Log.e("RealFormat", "read format failed", e);
        } finally {
            mediaExtractor.release();
        }
        LogUtils.e("路径为：" + mPath);

        //获取识别的音频见id
        recognizedFileId = recodeFile.getRecognizedFileId();

        //选择的语音转文字引擎
        setEngineType(recodeFile.getEngineType());

        //播放 准备节目音频 演示音频 初始化
        MusicEngine.getInstance().addMusicListeners(musicPlayCallback);
        // The two built-in demo names play a bundled raw resource with mode 1 instead of the file
        // with mode 0. Only the first branch overwrites mPath; the second uses a local demoPath,
        // so mPath keeps the record's path.
        if ("演示音频".equals(mDisplayName)) {
            mPath = "android.resource://" + getPackageName() + File.separator + R.raw.recode_demo_audio;
            MusicEngine.getInstance().initMusic(mContext, mPath, 1);
        } else if ("马云演讲".equals(mDisplayName)) {
            String demoPath = "android.resource://" + getPackageName() + File.separator + R.raw.recode_demo_audio_mayun;
            MusicEngine.getInstance().initMusic(mContext, demoPath, 1);
        } else {
            MusicEngine.getInstance().initMusic(mContext, mPath, 0);
        }

        LogUtils.e("录音转文字--mJumpType:"+mJumpType+"准备转换---路径："+recodeFile.getPath()+"recognizedFileId="+recognizedFileId+"|名字："+recodeFile.getName()+"|展示名字："+recodeFile.getDisplayName());
    }

    /**
     * Uses the centering layout manager so smoothScrollToPosition in onProgress moves the
     * highlighted row into view.
     */
    private void initAdapter() {
        mRlvContentList.setLayoutManager(new CenterLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAudioFile2TextAdapter = new AudioFile2TextAdapter();
        mRlvContentList.setAdapter(mAudioFile2TextAdapter);
    }

    /**
     * Only content containing both "startTime" and "version" is parsed as timestamped rows; it
     * replaces the adapter data and enables time. Anything else, such as "hello", is appended as a
     * single untimed row, so it adds to any rows already there instead of replacing them.
     */
    private void setAudioTextData(String resultContent) {
        //带时间戳的 JSON数组  格式：[{content:"",startTime:""},{content:"",startTime:""}]
        if (resultContent.contains("startTime") && resultContent.contains("version")) {
            List<RecodeFileTimeEntity> entityList = GsonUtils.gsonToListRecodeFileTimeEntity(resultContent);
            mAudioFile2TextAdapter.setNewInstance(entityList);
            mAudioFile2TextAdapter.setTimeEnable(true);
        } else {//不带时间
            mAudioFile2TextAdapter.addData(new RecodeFileTimeEntity(resultContent));
            mAudioFile2TextAdapter.setTimeEnable(false);
        }
    }

    /**
     * Persists the formatted duration for this record by its database id; onDuration calls it only
     * when the stored duration is "00:00".
     */
    private void setDurationTime(String duration) {
        RecodeFileUtil.getInstance().updateDuration(mFileId, duration);
    }

    /**
     * Order matters: initParams fills mDisplayName and mTimeHistories, which initWidget reads for
     * the title and tag count, and the views must exist before initDefaultValues shows content or
     * tips.
     */
    private void init() {
        initParams();
        initWidget();
        initDefaultValues();
        showGuideTips();
    }

    private void initWidget() {
        initHeadLayout();
        tickSeekBar = findViewById(R.id.tickseekbar);
        audioStart = findViewById(R.id.audio_start);
        audioEnd = findViewById(R.id.audio_end);
        reRefreshLL = findViewById(R.id.re_refresh_ll);
        rotateLoading = findViewById(R.id.rotateloading);
        tipsAudioTransfer = findViewById(R.id.tips_layout_audio_transfer);
        tipsAudioTransferLayout = findViewById(R.id.ll_audio2txt_tips);

        toolCut = findViewById(R.id.tool_cut);
        toolCopy = findViewById(R.id.tool_copy);
        toolEdit = findViewById(R.id.tool_edit);
        toolTranslate = findViewById(R.id.tool_translate);
        toolExport = findViewById(R.id.tool_export);

        tvTagCount = findViewById(R.id.tv_tag_count);
        audioPlay = findViewById(R.id.audio_play);
        audioRewind = findViewById(R.id.audio_edit_rewind);
        audioForward = findViewById(R.id.audio_edit_forward);
        audioEditTagHistory = findViewById(R.id.audio_edit_tag_history);
        audioEditTimeline = findViewById(R.id.audio_edit_timeline);

        mRlvContentList = findViewById(R.id.rlv_content_list);

        mRl_quest_root = findViewById(R.id.rl_quest_root);
        mRl_quest_content = findViewById(R.id.rl_quest_content);
        mIv_result_ok = findViewById(R.id.iv_result_ok);
        mIv_result_not = findViewById(R.id.iv_result_not);
        mIv_close = findViewById(R.id.iv_close);
        mTv_result_ok = findViewById(R.id.tv_result_ok);
        mTv_result_not = findViewById(R.id.tv_result_not);

        // Listeners and the adapter are set up before initDefaultValues runs, because initTransfer
        // may push content into mAudioFile2TextAdapter right away.
        bindClickListener();
        initVoiceLine();
        initAdapter();
        setSeekBarClickLister();

        //标记历史数据
        if (null != mTimeHistories && mTimeHistories.size() > 0) {
            tvTagCount.setVisibility(View.VISIBLE);
            tvTagCount.setText("" + mTimeHistories.size());
        }
    }

    /**
     * While the thumb is dragged only the time label follows it; the engine seeks once, on
     * release, to the progress value, which is in the same units as the duration passed to setMax.
     */
    private void setSeekBarClickLister() {
        tickSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // The label is formatted from the seek progress so it matches the position the
                // player will jump to when the drag ends.
                audioStart.setText(TimeUtil.getInstance().long2StringTime(seekParams.progress));
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                int progress = seekBar.getProgress();
                MusicEngine.getInstance().seek2(progress);
            }
        });
    }

    /**
     * The default view gets the voice-line drawable as a still image; startAnim loads the same
     * drawable through Glide into the second view to animate it.
     */
    private void initVoiceLine() {
        recodeAnim = findViewById(R.id.recode_animation);
        recodeAnimDefault = findViewById(R.id.recode_anim_iv);
        Drawable placeHolder = mContext.getDrawable(R.drawable.recode_voice_line);
        recodeAnimDefault.setImageDrawable(placeHolder);
    }

    /**
     * The visibility swap happens even when the activity check fails; only the Glide load is
     * skipped then.
     */
    private void startAnim() {
        recodeAnimDefault.setVisibility(View.GONE);
        recodeAnim.setVisibility(View.VISIBLE);
        if (!ActivityOpenUtil.getInstance().getActivity(mContext)) {
            return;
        }
        Glide.with(mContext).load(R.drawable.recode_voice_line).into(recodeAnim);
    }

    /**
     * The drawable is cast to GifDrawable and stopped only if it is running. A failed cast is
     * caught, and the views switch back to the still image only when the activity check passes.
     */
    private void stopAnim() {
        if (!ActivityOpenUtil.getInstance().getActivity(mContext)) {
            return;
        }
        GifDrawable drawable = null;
        try {
            drawable = (GifDrawable) recodeAnim.getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (null != drawable && drawable.isRunning()) {
                drawable.stop();
            }
        } catch (Exception e) {

        }
        recodeAnimDefault.setVisibility(View.VISIBLE);
        recodeAnim.setVisibility(View.GONE);
    }

    /**
     * Sets the header title from mDisplayName, so initParams must have run first.
     */
    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new onClickListenerImp());

        pageNameTxt = findViewById(R.id.page_name_tv);
        if (null != pageNameTxt) {
            pageNameTxt.setText(mDisplayName);
        }
    }

    private void initDefaultValues() {
        getDefaultPath();

        initFileRecognizer();

        //转文字
        initTransfer();
    }

    /**
     * Shows the one-time guide overlay. It is skipped when the VIP display flag is 0 or the tip
     * flag is already 1, and the flag is set to 1 right after show(), so it appears at most once.
     */
    private void showGuideTips() {
        //判断显示vip提示
        if (SharedPreferencesUtil.getInstance().getIsShowVip(mContext) == 0) {
            return;
        }

        // 当提示过了不需要再提示
        if (1 == SharedPreferencesUtil.getInstance().getIsShowF2TTips(mContext)) {
            return;
        }

        // The overlay cannot be dismissed by tapping anywhere; only the buy button, which opens
        // the VIP page, or the OK button removes it.
        NewbieGuide.with(mContext).setLabel("view_file2txt_guide").alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_file2txt_guide)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {

                                ImageView mFile2txtPic = view.findViewById(R.id.file2txt_pic);
                                Glide.with(mContext).load(R.drawable.f2t_hover_gif).into(mFile2txtPic);
                                view.findViewById(R.id.file2txt_vip_buy).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityOpenUtil.getInstance().gotoVIPPage(mContext, 16);
                                        controller.remove();
                                    }
                                });
                                view.findViewById(R.id.file2txt_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        controller.remove();
                                    }
                                });

                            }
                        })
                        .setEverywhereCancelable(false)
                        .setBackgroundColor(getColor(R.color.guide_hover_bg)))
                .show();

        //赋值
        SharedPreferencesUtil.getInstance().setIsShowF2TTips(mContext, 1);

    }

    /**
     * For a transcribed record the edit tool appears, the transfer tip is hidden and the stored
     * content is displayed; otherwise dealUnTransfer decides what to offer.
     */
    private void initTransfer() {
        if (mIsTransfer) {
            //Editable，可编辑的
            if (null != toolEdit) {
                toolEdit.setVisibility(View.VISIBLE);
            }
            tipsAudioTransferLayout.setVisibility(View.INVISIBLE);
            //展示数据到界面
            if (recodeFile != null) {
                setAudioTextData(recodeFile.getContent());
            }
            return;
        }

        //未转文字
        dealUnTransfer();
    }

    /**
     * Without a recognition id, jump type 0 only shows the tip. Jump type 1 also starts
     * transcription at once for VIP users, or offers the ad entry when the free try is used. With
     * an id, transfer continues toward querying that job.
     */
    private void dealUnTransfer() {
        if (TextUtils.isEmpty(recognizedFileId)) {
            switch (mJumpType) {
                case 0: {
                    updateVipWidget();
                    break;
                }
                case 1: {
                    updateVipWidget();
                    tipsAudioTransferLayout.setVisibility(View.VISIBLE);
                    //vip 状态直接转换
                    if (isVipStatus()) {
                        doTransfer();
                        return;
                    }

                    //免费试用 广告入口
                    if (1 == isFreeTry) {
                        //广告入口
                        ctrlAdPic();
                    }
                    break;
                }
            }
        } else {//已有识别文件id
            tipsAudioTransferLayout.setVisibility(View.INVISIBLE);
            doTransfer();
        }
    }

    /**
     * Shows the transfer tip with the VIP or non-VIP image; called again from the sticky event
     * with code 3 so the image follows the VIP state.
     */
    private void updateVipWidget() {
        tipsAudioTransferLayout.setVisibility(View.VISIBLE);
        if (isVipStatus()) {
            tipsAudioTransfer.setImageResource(R.mipmap.icon_layout_transfer_vip_tips);
            return;
        }
        tipsAudioTransfer.setImageResource(R.mipmap.icon_layout_transfer_tips);
    }

    /**
     * VIP users and files flagged free go straight to transfer. Others reach the unlock screen
     * with code 9, and a result code 9 back in onActivityResult marks the file free and then
     * transfers.
     */
    private void doTransfer() {
        if (isVipStatus() | (1 == isFreeTransfer)) {
            transfer();
            return;
        }
        unlockByAd$Vip(9);
    }


    /**
     * Opens login with request code 16; a result code of 16 makes onActivityResult call preCut
     * again.
     */
    private void goLoginPage() {
        LoginActivity.actionStartForResult(mContext, 9, 16);
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("login_flag", 9);
        startActivityForResult(intent, 16);
    }

    /**
     * Cutting needs storage permission first; doCut runs from the permission callback or after
     * return from the settings page.
     */
    private void preCut() {
        requestPermission(permissionFlag_CUT);
    }

    /**
     * The checks run in order: not logged in goes to login, VIP cuts, the cut-tool preference
     * equal to 1 cuts, and anyone else reaches the unlock screen with code 13, whose result code
     * 13 triggers cut.
     */
    private void doCut() {
        //未登录
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
            TipsUtil.getInstance().showToast(mContext, "请先登录");
            goLoginPage();
            return;
        }

        //vip用户
        if (isVipStatus()) {
            cut();
            return;
        }

        //剪辑第一次免费
        if (1 == SharedPreferencesUtil.getInstance().getToolCut(mContext)) {
            cut();
            return;
        }

        //非vip用户，展示解锁广告或解锁vip
        unlockByAd$Vip(13);
    }

    /**
     * Hands the record on through a sticky event with code 17 and closes this screen; the receiver
     * of that event handles the cut.
     */
    private void cut() {
        EveBusUtil.sendStickyEvent(new Eve(17, recodeFile));
        finish();
    }


    private boolean isVipStatus() {
        return VipIsValidUtil.getInstance(mContext).isVipStatus();
    }

    private boolean isFreeTryTransfer() {
        //判断显示vip提示
        if (SharedPreferencesUtil.getInstance().getIsShowVip(mContext) == 0) {
            return true;
        }

        //判断是否第一次免费体验
        return 1 == SharedPreferencesUtil.getInstance().getIsShowFreeConvertText(mContext);
    }

    /**
     * Every view gets its own onClickListenerImp instance, and all of them dispatch on the clicked
     * view's id.
     */
    private void bindClickListener() {
        reRefreshLL.setOnClickListener(new onClickListenerImp());
        tipsAudioTransfer.setOnClickListener(new onClickListenerImp());
        toolEdit.setOnClickListener(new onClickListenerImp());

        toolCut.setOnClickListener(new onClickListenerImp());
        toolCopy.setOnClickListener(new onClickListenerImp());
        toolTranslate.setOnClickListener(new onClickListenerImp());
        toolExport.setOnClickListener(new onClickListenerImp());

        audioPlay.setOnClickListener(new onClickListenerImp());
        audioRewind.setOnClickListener(new onClickListenerImp());
        audioForward.setOnClickListener(new onClickListenerImp());
        audioEditTimeline.setOnClickListener(new onClickListenerImp());
        audioEditTagHistory.setOnClickListener(new onClickListenerImp());

        mIv_result_ok.setOnClickListener(new onClickListenerImp());
        mIv_result_not.setOnClickListener(new onClickListenerImp());
        mIv_close.setOnClickListener(new onClickListenerImp());
    }

    /**
     * The ad-unlock screen is offered only when both the ad flag and the ad-unlock-window flag
     * equal 1.
     */
    private boolean isShowVip$ADWin() {
        return 1 == SharedPreferencesUtil.getInstance().getIsShowAd(mContext)
                && 1 == SharedPreferencesUtil.getInstance().getIsShowAdUnlockWin(mContext);
    }

    /**
     * toolType is passed both as the extra and as the request code. When the ad window is off, the
     * user goes straight to the VIP page instead.
     */
    private void unlockByAd$Vip(int toolType) {
        AppMobclickExt.INSTANCE.onEvent("File_details_convert_novip");
        if (isShowVip$ADWin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, VipUnlockByAdDigAct.class);
            intent.putExtra("tools_type", toolType);
            startActivityForResult(intent, toolType);
        } else {
            goVIPPage();
        }
    }

    /**
     * Request code 15. onActivityResult transfers when this request returns result 10, and also
     * for a result code of 15 from any request.
     */
    private void goVIPPage() {
        Intent intent = new Intent(mContext, VipActivity.class);
        intent.putExtra("vip_create_flag", 15);
        startActivityForResult(intent, 15);
    }


    /**
     * Finishes with RESULT_OK and an empty intent, so the caller sees success but gets no data.
     */
    @Override
    public void saveSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }


    /**
     * Single dispatcher for all clickable views; each case maps a view id to its action, usually
     * after logging an analytics event.
     */
    private class onClickListenerImp implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivBack: {
                    closeActivity();
                    break;
                }
                case R.id.tool_edit: {//转文字文稿编辑
                    AppMobclickExt.INSTANCE.onEvent("File_details_edit");
                    edit();
                    break;
                }
                case R.id.tips_layout_audio_transfer: {
                    // Guards against starting a second upload or query while recognition is
                    // running.
                    if (!isRecognizing) {
                        doTransfer();
                    } else {
                        TipsUtil.getInstance().showToast(mContext, "文件正在转写中，请稍后重试");
                    }
                    break;
                }
                case R.id.tool_cut: {
                    preCut();
                    break;
                }
                case R.id.re_refresh_ll: {
                    // Requires a known status that is not "success" and a stored recognition id;
                    // recognizedFileId is cleared on terminal statuses, so refresh does nothing
                    // after those.
                    if (!TextUtils.isEmpty(recognizedStatus)) {
                        boolean eq = recognizedStatus.equals("success");
                        if (!eq) {
                            if (!TextUtils.isEmpty(recognizedFileId)) {
                                AppMobclickExt.INSTANCE.onEvent("File_details_convert_refresh");
                                queryRecognize(recognizedFileId);
                            }
                        }
                    }
                    break;
                }
                case R.id.tool_copy: {
                    AppMobclickExt.INSTANCE.onEvent("File_details_copy");
                    // Empty text, which happens only when the adapter holds no rows, returns
                    // before anything is copied.
                    String audioTextStr = getAudioTextStr();
                    if (TextUtils.isEmpty(audioTextStr)) {
                        return;
                    }
                    CopyText.getInstance().copyTxt(mContext, audioTextStr);
                    break;
                }
                case R.id.tool_translate: {
                    AppMobclickExt.INSTANCE.onEvent("File_details_translate");
                    //翻译
                    doTranslate();
                    break;
                }
                case R.id.tool_export: {
                    AppMobclickExt.INSTANCE.onEvent("File_details_export");
                    preExport();
                    break;
                }
                case R.id.audio_play: {
                    playMusic();
                    break;
                }
                case R.id.audio_edit_rewind: {
                    rewind();
                    break;
                }
                case R.id.audio_edit_forward: {
                    forward();
                    break;
                }
                case R.id.audio_edit_timeline: {
                    AppMobclickExt.INSTANCE.onEvent("File_details_double");
                    // Only timestamped transcripts can toggle times; the flag flips, the icon
                    // follows it and the adapter is told which state to show.
                    boolean timeEnable = mAudioFile2TextAdapter.isTimeEnable();
                    if (!timeEnable) {
                        ToastUtils.showLong("检测到当前文本没有时间线！");
                        return;
                    }
                    isShowTimeLine = !isShowTimeLine;
                    audioEditTimeline.setImageResource(isShowTimeLine ? R.mipmap.recode_edit_time_show : R.mipmap.recode_edit_time);
                    mAudioFile2TextAdapter.clickTime(isShowTimeLine);
                    break;
                }
                case R.id.audio_edit_tag_history: {
                    AppMobclickExt.INSTANCE.onEvent("File_details_key");

                    // Only null is rejected; an empty list still opens the drawer. The drawer
                    // returns the chosen index, whose time is passed to seekTo.
                    if (mTimeHistories == null) {
                        ToastUtils.showLong("检测到录音没有标记！");
                        return;
                    }
                    //标记历史记录界面
                    new XPopup.Builder(AudioFile2TxtActivity.this)
                            .popupPosition(PopupPosition.Right)//右边
                            .hasStatusBarShadow(false)
                            .asCustom(new AudioTagDrawerDialog(AudioFile2TxtActivity.this, recodeFile.getName(), mTimeHistories,
                                    result -> {
                                        TagTimeHistory tagTimeHistory = mTimeHistories.get(result);
                                        seekTo((int) tagTimeHistory.getTime());
                                    }
                            ))
                            .show();
                    break;
                }

                case R.id.iv_result_ok: {
                    AppMobclickExt.INSTANCE.onEvent("File_details_evaluate_yes");
                    // The question is replaced by a thanks message, and the whole panel hides 3000
                    // ms later; the "not" case below does the same with its own message.
                    mRl_quest_content.setVisibility(View.GONE);
                    mTv_result_ok.setVisibility(View.VISIBLE);
                    AppExtKt.delayedGONE(mRl_quest_root, 3000L);
                    break;
                }

                case R.id.iv_result_not: {
                    AppMobclickExt.INSTANCE.onEvent("File_details_evaluate_no");
                    mRl_quest_content.setVisibility(View.GONE);
                    mTv_result_not.setVisibility(View.VISIBLE);
                    AppExtKt.delayedGONE(mRl_quest_root, 3000L);
                    break;
                }

                case R.id.iv_close: {
                    AppMobclickExt.INSTANCE.onEvent("File_details_evaluate_close");
                    mRl_quest_root.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * Whether row start times are currently shown; toggled by the timeline button and passed to
     * adapter.clickTime.
     */
    private boolean isShowTimeLine = false;

    /**
     * Playback is started first when stopped, so jumping to a tag both plays and seeks; isPlay is
     * set before onPlay is called.
     */
    private void seekTo(int time) {
        if (!isPlay) {
            isPlay = true;
            MusicEngine.getInstance().onPlay();
        }
        MusicEngine.getInstance().seekTo(time);
    }

    /**
     * Returns silently when not logged in and shows a message when there is no text; otherwise the
     * full joined transcript goes to the translate page with mode 1.
     */
    private void doTranslate() {
        boolean isLogin = LoginJudge.getInstance().isLogin(mContext);
        if (!isLogin) {
            return;
        }

        String audioTextStr = getAudioTextStr();
        if (TextUtils.isEmpty(audioTextStr)) {
            TipsUtil.getInstance().showToast(mContext, "内容为空，无法翻译");
            return;
        }
        ActivityOpenUtil.getInstance().gotoTranslatePage(mContext, audioTextStr, 1);
    }

    /**
     * isPlay mirrors the player only through this screen's toggles, completion, errors and onStop. The
     * onStop listener callback changes the icon but not this flag.
     */
    private boolean isPlay = false;

    /**
     * Toggles between play and pause using isPlay, not the engine's own state, so the two can
     * disagree after a state change this screen does not track.
     */
    private void playMusic() {
        if (!isPlay) {
            MusicEngine.getInstance().onPlay();
            isPlay = true;
        } else {
            MusicEngine.getInstance().onPause();
            isPlay = false;
        }
    }

    /**
     * Skips 5000 ms forward only while isPlay is true; rewind below does the same backward.
     */
    private void forward() {
        if (isPlay) {
            MusicEngine.getInstance().forward(5000);
        }
    }

    private void rewind() {
        if (isPlay) {
            MusicEngine.getInstance().rewind(5000);
        }
    }

    /**
     * Engine callbacks update the play icon, animation, time labels, seek bar and highlighted
     * transcript row.
     */
    MusicService.OnMusicListener musicPlayCallback = new MusicService.OnMusicListener() {

        // Index of the row highlighted last, so it can be unselected when a later row takes over;
        // -1 until the first highlight.
        private int lostPosition = -1;//上一个选中位置

        @Override
        public void onPlay() {
            changePlayStatus(R.drawable.recode_pause_recode_online);
            startAnim();
        }

        // Changes the icon and animation only; isPlay is left as it was.
        @Override
        public void onStop() {
            changePlayStatus(R.drawable.recode_continue_recode_online);
            stopAnim();
        }

        // End of playback resets isPlay, the time label and the seek bar to zero so the next play
        // press starts again.
        @Override
        public void onCompletion() {
            isPlay = false;
            audioStart.setText(TimeUtil.getInstance().long2StringTime(0));
            tickSeekBar.setProgress(0);
            changePlayStatus(R.drawable.recode_continue_recode_online);
            stopAnim();
        }

        @Override
        public void onBuffer() {

        }

        @Override
        public void onInit() {
        }

        // Walks rows from the last to the first and highlights the last row whose start time is at
        // or before the position. Example: starts 0, 4000 and 9000 with position 5000 select row
        // 1, unselect the row at lostPosition and scroll to row 1. An already selected match
        // returns without redrawing, and a single row is always selected.
        @Override
        public void onProgress(long currentPosition) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //播放时间
                    audioStart.setText(TimeUtil.getInstance().long2StringTime(currentPosition));
                    //播放进度
                    tickSeekBar.setProgress(currentPosition);
                    if (null == mAudioFile2TextAdapter) return;
                    //播放时间是否有效，意味着当前文字有没有时间轴
                    boolean timeEnable = mAudioFile2TextAdapter.isTimeEnable();
                    if (timeEnable) {
                        List<RecodeFileTimeEntity> data = mAudioFile2TextAdapter.getData();
                        if (data.size() > 0) {
                            if (data.size() == 1) {
                                RecodeFileTimeEntity entity = data.get(0);
                                entity.setSelect(true);
                                mAudioFile2TextAdapter.notifyItemChanged(0);
                                return;
                            }

                            // Searching backward means the first match is the latest row that has
                            // started; a position before the first row's start matches nothing and
                            // changes nothing.
                            for (int position = data.size()-1; position >= 0; position--) {
                                RecodeFileTimeEntity entity = data.get(position);
                                if (currentPosition >= entity.getStartTime()){
                                    if (entity.getSelect()){
                                        return;
                                    }

                                    if (lostPosition != position) {//如果之前选中的不是当前的，那么就取消其他的并且做记录
                                        if (lostPosition != -1) {
                                            RecodeFileTimeEntity entity1 = data.get(lostPosition);
                                            entity1.setSelect(false);
                                            mAudioFile2TextAdapter.notifyItemChanged(lostPosition);
                                        }
                                        lostPosition = position;
                                    }
                                    entity.setSelect(true);
                                    mAudioFile2TextAdapter.notifyItemChanged(position);
                                    mRlvContentList.smoothScrollToPosition(position);
                                    return;
                                }
                            }
                        }
                    }
                }
            });
        }

        // Sets both labels and the seek bar range. The duration is written to the database only
        // when the stored value is "00:00" and the new one is positive, so a known duration is
        // never overwritten here.
        @Override
        public void onDuration(long duration) {
            String time = TimeUtil.getInstance().long2StringTime(duration);
            audioStart.setText(TimeUtil.getInstance().long2StringTime(0));
            audioEnd.setText(time);

            if ("00:00".equals(recodeFile.getDuration())) {
                if (duration > 0) {
                    setDurationTime(time);
                }
            }
            tickSeekBar.setMax(duration);
        }

        // A playback error clears isPlay and zeroes both labels and the progress, but leaves the
        // seek bar's maximum as it was.
        @Override
        public void onError(String error) {
            isPlay = false;
            //播放时间
            audioStart.setText(TimeUtil.getInstance().long2StringTime(0));
            //总时长
            audioEnd.setText(TimeUtil.getInstance().long2StringTime(0));
            //进度
            tickSeekBar.setProgress(0);
        }
    };

    private FreeTryTransferCallBack freeTryCallback = new FreeTryTransferCallBack() {
        @Override
        public void vipOpenClick() {
            goVIPPage();
        }

        @Override
        public void freeTryTransfer() {
            gotoTransferPageFreeTry();
        }

        @Override
        public void close() {

        }
    };

    private void changePlayStatus(int drawable) {
        audioPlay.setBackgroundResource(drawable);
    }

    /**
     * Stores the flag, then requests storage. A full grant resumes export or cut, a partial grant
     * only shows a message, and a permanent denial opens the system settings, whose return is
     * handled in onActivityResult with XXPermissions.REQUEST_CODE.
     */
    private void requestPermission(String flag) {
        permissionFlag = flag;
        XXPermissions.with(mContext)
                .permission(PERMISSION.permissions_storage)
                .request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (permissionFlag_EXPORT.equals(permissionFlag)) {
                        export();
                    } else if (permissionFlag_CUT.equals(permissionFlag)) {
                        doCut();
                    }
                } else {
                    TipsUtil.getInstance().showToast("获取部分权限成功，部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予【存储】权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(mContext, permissions);
                } else {
                    TipsUtil.getInstance().showToast("获取权限失败");
                }
            }
        });
    }

    private void preExport() {
        requestPermission(permissionFlag_EXPORT);
    }

    /**
     * When the VIP display flag is 1 and VIP is not valid, the user is sent to VipActivity with
     * code 8 instead. Otherwise the share dialog offers audio, text or Word export, and each text
     * choice first sets mExportTxtType.
     */
    private void export() {
        if (1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)) {
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if (!VipIsValidUtil.getInstance(mContext).vipIsValid()) {
                TipsUtil.getInstance().showToast(mContext, "该功能为vip专属功能");
                exportStartForResult(VipActivity.class);
                return;
            }
        }

        ShareDialog share = new ShareDialog(this, new ShareDialog.Callback() {
            @Override
            public void onShareAudio() {
                exportAudio("导出音频");
            }

            @Override
            public void onShareTxt() {
                mExportTxtType = "导出txt";
                exportTxt();
            }

            @Override
            public void onShareWord() {
                mExportTxtType = "导出word";
                exportTxt();
            }
        });
        new XPopup.Builder(this)
                .asCustom(share)
                .show();
    }

    /**
     * Opens the given class with login flag 8 and request code 8; a result code of 8 is routed to
     * dealVipOpenStatus.
     */
    private void exportStartForResult(Class clz) {
        Intent intent = new Intent(mContext, clz);
        intent.putExtra("login_flag", 8);
        startActivityForResult(intent, 8);
    }

    /**
     * The two built-in demo names cannot be exported. Other files are shared through the system
     * chooser with a wildcard content type, and nothing happens when no share URI can be made for
     * the file.
     */
    private void exportAudio(String fileType) {
        if ("演示音频".equals(mDisplayName)) {
            TipsUtil.getInstance().showToast(mContext, "演示音頻不支持导出");
            return;
        }

        if ("马云演讲".equals(mDisplayName)) {
            TipsUtil.getInstance().showToast(mContext, "演示音頻不支持导出");
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                File file = new File(mPath);
                Uri shareFileUri = ShareFileUtil.getFileUri(mContext, file, mDisplayName);
                if (shareFileUri != null) {
                    Share2.Builder mShareBuilder = new Share2.Builder(mContext);
                    mShareBuilder.setContentType("*/*")//全类型content-type
                            .setShareFileUri(shareFileUri)
                            .setTitle("导出文件")
                            .setOnActivityResult(1001);
                    mShareBuilder.build().shareBySystem();
                }
            }
        });
    }

    /**
     * Empty content or a missing export type stops early. The Word type asks the presenter, whose
     * answer arrives in setExportWord or setErrorMessage. The text type writes the file on a
     * background thread and shares it back on the UI thread.
     */
    private void exportTxt() {
        String content = getAudioTextStr();
        if (TextUtils.isEmpty(content)) {
            TipsUtil.getInstance().showToast("无识别内容");
            return;
        }
        // The export name is the display name without its extension, for example "meeting.m4a"
        // becomes "meeting.txt" or "meeting.doc" in the share cache.
        String fn = FileUtils.getFileNameNoExtension(mDisplayName);

        if (TextUtils.isEmpty(mExportTxtType)) {
            return;
        }
        if ("导出word".equals(mExportTxtType)) {
            String sharePath = ShareHelper.INSTANCE.newShareCachePath(fn + ".doc");
            String dirPath = FileUtils.getDirName(sharePath);
            String filename = FileUtils.getFileName(sharePath);
            if (mPresenter != null) {
                mPresenter.exportDocument(content, dirPath, filename);
            }
        } else {
            // The progress dialog is shown before the thread starts and dismissed on the UI thread
            // whatever the write result.
            showCommonSubmitDialog("准备中···");
            String filePath = ShareHelper.INSTANCE.newShareCachePath(fn + ".txt");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean exportSuccess = FileUtil.getInstance().fileLogFlush(filePath, content);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissCommonSubmiDialog();
                            if (exportSuccess) {
                                doExportFile(filePath);
                            } else {
                                TipsUtil.getInstance().showToast("生成失败");
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Checks the file exists and has a share URI, then sends it with read and write URI grants and
     * a MIME type looked up from the path, through a chooser with request code 222.
     */
    private void doExportFile(String filePath) {
        com.blankj.utilcode.util.LogUtils.a(filePath);
        if (!FileUtils.isFileExists(filePath)) {
            ToastUtils.showShort("分享的文件不存在！");
            return;
        }
        Uri fileUri = SharePathUtils.INSTANCE.filePathToShareUri(this, filePath);
        if (fileUri == null) {
            ToastUtils.showLong("分享文件失败！");
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        //传递资源文件
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //指定资源类型
        shareIntent.setType(MapTable.getMIMEType(filePath));
        // 启动分享意图
        startActivityForResult(Intent.createChooser(shareIntent, "选择分享应用"), 222);
    }

    /**
     * Copies a local file into a content URI in 1024-byte chunks, flushing after each write. Any
     * exception or throwable returns false, and both streams are closed in the finally block
     * whatever happens.
     */
    public static boolean copySandFileToExternalUri(Context context, String srcString, Uri desUri) {
        ContentResolver contentResolver = context.getContentResolver();
        FileInputStream is = null;
        OutputStream os = null;
        try {
            os = contentResolver.openOutputStream(desUri);
            File srcFile = new File(srcString);
            if (srcFile.exists()) {
                is = new FileInputStream(srcFile);
                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    os.flush();
                }
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "copy SandFile To ExternalUri. e = " + e.toString());
            return false;
        } catch (Throwable e) {
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                Log.d(TAG, " input stream and output stream close successful.");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, " input stream and output stream close fail. e = " + e.toString());
            }
        }
    }

    private static String TAG = "";


    /**
     * Without a recognition id, the size and duration limits are checked first, and
     * sizeLimitedCallBack decides what follows. With an id, the refresh layout is shown and the
     * existing job is queried.
     */
    private void transfer() {
        //没有获取到识别的文件id，需要先上传
        if (TextUtils.isEmpty(recognizedFileId)) {
            //需要进行时长判断
            FreeTransferLimitedUtils.getInstance().transferFileSizeLimited(mContext, recodeFile.getNumbSize(), recodeFile.getNumbDuration(), sizeLimitedCallBack);
        } else {
            ctrlRefreshLayout(1);
            AppMobclickExt.INSTANCE.onEvent("File_details_convert_vip");
            queryRecognize(recognizedFileId);
        }
    }

    /**
     * ignore continues the transfer despite the limit check, and the other two callbacks send the
     * user to the cut screen or the PC page instead.
     */
    private SizeLimitedCallBack sizeLimitedCallBack = new SizeLimitedCallBack() {
        @Override
        public void ignore() {
            //演示音频直接使用预置的识别内容
            if ("马云演讲".equals(mDisplayName)) {
                tipsAudioTransferLayout.setVisibility(View.INVISIBLE);
                dealDemoAudioTransfer(getString(R.string.demo_audio_mayun));
                return;
            }

            //忽略仍然进行转换，需要进行引擎选择
            ActivityOpenUtil.getInstance().gotoPage(mContext, AudioFileEngineSelectActivity.class);
            // The engine page reports its choice through this static callback. A "取消" title means
            // cancel and does nothing; any other title becomes the engine type, and the file at
            // mPath is uploaded.
            AudioFileEngineSelectActivity.setShareTypeCallback(new ShareTypeCallback() {
                @Override
                public void typeName(String title) {
                    if ("取消".equals(title)) {
                        return;
                    }

                    setEngineType(title);
                    uploadFile$Recognize(mPath);
                }
            });
        }

        @Override
        public void toCutPage() {
            cut();
        }

        @Override
        public void toPcPage() {
            ActivityOpenUtil.getInstance().gotoPage(mContext, PCActivity.class);
        }
    };

    /**
     * Requires the adapter's data list to be an ArrayList of Parcelable rows. The edited rows come
     * back with request code 2556, which onActivityResult copies into the adapter and stores.
     */
    private void edit() {
        Intent intent = new Intent(mContext, Recode2TxtEditActivity.class);
        ArrayList<? extends Parcelable> data = (ArrayList<? extends Parcelable>) mAudioFile2TextAdapter.getData();
        intent.putParcelableArrayListExtra("data", data);
        startActivityForResult(intent, 2556);
    }

    private File getDefaultPath() {
        return mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
    }

    //上传超时提示弹窗
    DialogBuyFailure timeOutDialog = null;

    /**
     * Used by setExportWord. Success dismisses the progress dialog and shares the downloaded file;
     * failure dismisses it and shows an error.
     */
    private DownloadManager.OnDownloadListener downloadListener = new DownloadManager.OnDownloadListener() {

        @Override
        public void onSuccess(File file) {
            dismissCommonSubmiDialog();
            LogUtils.d("export-----------》保存成功" + file.getAbsolutePath().toString());
            doExportFile(file.getAbsolutePath());
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onFail() {
            dismissCommonSubmiDialog();
            TipsUtil.getInstance().showToast("生成失败");
        }
    };

    @Override
    protected void receiveStickyEvent(Eve event) {
        super.receiveStickyEvent(event);
        switch (event.getCode()) {
            // Code 3 arrives after a VIP purchase and refreshes the transfer tip image; other
            // codes are ignored except 1.
            case 1: {
                getCartTime();
                break;
            }
            case 3: {
                //购买vip时修改用到的信息
                updateVipWidget();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Puts the screen in the same end state as a successful recognition, with flags set, timers
     * cancelled, id cleared and refresh hidden, without contacting the server.
     */
    private void dealDemoAudioTransfer(String content) {
        isRecognizing = false;
        isFinishRecognize = true;
        cancelTimeCount();
        cancelTimeQuery();
        recognizedFileId = null;
        ctrlRefreshLayout(0);

        dealRecognizeSuccess(content);
    }

    private long recordingTime = 0;

    private void startTime() {
        if (null == chronometer) return;
        //记时
        chronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
        chronometer.start();
    }

    private void pauseTime() {
        if (null == chronometer) return;
        chronometer.stop();
        recordingTime = SystemClock.elapsedRealtime() - chronometer.getBase();
    }

    private void stopTime() {
        if (null == chronometer) return;
        recordingTime = 0;
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    private void resetTime() {
        if (null == chronometer) return;
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Starts the 6 s countdown before uploading; when it ends with a recognition id set, the
     * refresh button appears and the spinner stops.
     */
    private void uploadFile$Recognize(String path) {
        //开启倒计时
        startTimeCount();
        formUpload(path);
    }

    /**
     * Marks recognition as running and shows the spinner before the asynchronous request; the
     * outcome arrives in recognizeCallback.
     */
    private void queryRecognize(String fid) {
        isRecognizing = true;
        showLoading(true);
        AudioRecognizeEngine.getInstance(mContext).recognize(fid, recognizeCallback);
    }

    /**
     * Shows the upload sheet and uploads with the current engine type. On success the id is
     * stored, the engine is saved before being cleared, because saveEngineType reads it, and the
     * new job is queried at once.
     */
    public void formUpload(String path) {
        DialogBottomUpload bottomUpload = new DialogBottomUpload(mContext, null);
        bottomUpload.show();
        bottomUpload.startUpload(path, engineType, new UploadResultCallback() {
            @Override
            public void success(String fid) {
                LogUtils.e("文件上传结果--success-fileId=");
                recognizedFileId = fid;
                //保存引擎
                saveEngineType();
                //清除引擎数据
                setEngineType("");
                //查询识别结果
                queryRecognize(recognizedFileId);
            }

            @Override
            public void failure(String msg) {
                // A failed upload only logs and shows the message; the countdown started in
                // uploadFile$Recognize still runs but finds no id when it ends.
                LogUtils.e("文件上传结果--msg" + msg);
                TipsUtil.getInstance().showToast(mContext, msg);
            }

            @Override
            public void timeOut() {
                showTimeOutWindow();
            }
        });
    }

    /**
     * The dialog is created once and reused, refreshed with the same texts each time, and shown
     * only while its context activity is still alive.
     */
    private void showTimeOutWindow() {
        if (null == timeOutDialog) {
            timeOutDialog = new DialogBuyFailure(mContext);
        }
        timeOutDialog.setTitle("连接超时");
        timeOutDialog.setMessage(new SpannableString("上传文件失败，请检查网络是否畅通再尝试重新上传"));
        timeOutDialog.setMessage2("建议在wifi无线网络下上传！");
        timeOutDialog.setCloseView(0);
        timeOutDialog.setNoOnclickListener(new DialogBuyFailure.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                timeOutDialog.dismiss();
            }
        });
        timeOutDialog.setYesOnclickListener("知道了！", new DialogBuyFailure.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                timeOutDialog.dismiss();
            }
        });
        if (!ActivityOpenUtil.getInstance().getActivity(timeOutDialog.getContext())) {
            return;
        }
        timeOutDialog.show();
    }

    /**
     * A null result is ignored and leaves the spinner running. Otherwise the status decides:
     * pending keeps polling, "failed" clears the job, and "success" stores and shows the content.
     */
    RecognizeCallback recognizeCallback = new RecognizeCallback() {
        @Override
        public void success(RecognizeResult result) {
            if (null == result) return;
            showLoading(false);
            RecognizeResult.DataBean data = result.getData();
            recognizedStatus = data.getStatusStr();
            // "doing" and "waiting" restart both 6 s timers; QueryTimeCount's finish queries
            // again, so polling repeats every 6 s until a terminal status or onStop.
            if ("doing".equals(recognizedStatus) || "waiting".equals(recognizedStatus)) {
                // 开启 计时
                startTimeCount();
                //展示 提示
                ctrlRefreshLayout(1);
                //开启 刷新查询结果
                startTimeQuery();
            } else if ("failed".equals(recognizedStatus)) {
                // Clearing the id stops the timers' follow-up queries and the refresh button, so a
                // new transfer uploads the file again.
                isRecognizing = false;
                cancelTimeCount();
                cancelTimeQuery();
                recognizedFileId = null;
                ctrlRefreshLayout(0);
                //Toast 提示
                TipsUtil.getInstance().showToast(mContext, "识别失败，请稍后再试");
            } else if ("success".equals(recognizedStatus)) {
                // isFinishRecognize lets closeActivity show the rating or free-try tip once the
                // user leaves.
                isRecognizing = false;
                isFinishRecognize = true;
                cancelTimeCount();
                cancelTimeQuery();
                recognizedFileId = null;
                ctrlRefreshLayout(0);

                String content = data.getContent();
                dealRecognizeSuccess(content);
            }
        }

        @Override
        public void failure(String msg) {
            // A failed query stops the running state and spinner and passes the message on so an
            // expired login can be handled; polling is not restarted here.
            isRecognizing = false;
            showLoading(false);
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, msg);
        }
    };

    /**
     * The feedback panel appears 30,000 ms later and the stored count goes up by one each time.
     * Because counts above 3 return early, it is shown for counts 0 to 3, four times in all.
     */
    private void startFeedBack() {

        if (DataRepository.INSTANCE.getShowFeedBackCount() > 3) {
            return;
        }

        //过半分钟后显示评估
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == mRl_quest_root) return;
                AppMobclickExt.INSTANCE.onEvent("File_details_evaluate");
                mRl_quest_root.setVisibility(View.VISIBLE);
                DataRepository.INSTANCE.setShowFeedBackCount(DataRepository.INSTANCE.getShowFeedBackCount() + 1);
            }
        }, 30 * 1000);
    }

    /**
     * Shows the edit tool, schedules the feedback question, converts the server sentences into
     * timestamped rows, then updates the record, the adapter and the database and notifies the
     * list screen.
     */
    private void dealRecognizeSuccess(String content) {
        //Editable，可编辑的
        if (null != toolEdit) {
            toolEdit.setVisibility(View.VISIBLE);
        }
        startFeedBack();

        // 音频文件二次处理
        if (!TextUtils.isEmpty(content)) {
            //这里做下处理，需要比对文本是否一致，存在转文字演示功能
            if (!content.equals(getString(R.string.demo_audio_mayun))) {
                // Each sentence becomes a row with its start time cast to long, so a start of
                // 1500.7 ms becomes 1500. If parsing fails, the raw content is kept and
                // setAudioTextData shows it as one untimed row.
                try {
                    List<RecognizeContentEntity> recognizeContentEntities = GsonUtils.gsonToListRecognizeContentEntity(content);
                    List<RecodeFileTimeEntity> recodeFileTimeEntities = new ArrayList<>();
                    for (RecognizeContentEntity recognizeContentEntity : recognizeContentEntities) {

                        RecodeFileTimeEntity recodeFileTimeEntity1 = new RecodeFileTimeEntity(recognizeContentEntity.getFinalSentence(), (long) recognizeContentEntity.getStartMs());
                        recodeFileTimeEntities.add(recodeFileTimeEntity1);
                    }

                    Gson gson = new Gson();
                    content = gson.toJson(recodeFileTimeEntities);
                } catch (Exception e) {
                }
            }
        } else {
            // Null or empty content is stored as an empty string, so the database and adapter
            // never receive null from this path.
            content = "";
        }
        recodeFile.setContent(content);
        setAudioTextData(content);
        //保存到本地
        RecodeFileUtil.getInstance().updateTransfer(mFileId, content);

        // 通知首页刷新列表
        EveBusUtil.sendStickyEvent(new Eve(10104));
    }

    /**
     * Persists the current job id so a pending recognition can be resumed later; after a terminal
     * status the id is null and nothing is written.
     */
    private void saveRecognizeFileId() {
        if (TextUtils.isEmpty(recognizedFileId)) {
            return;
        }
        //本地保存当前的识别文件id
        RecodeFileUtil.getInstance().updateRecognizeFileId(mFileId, recognizedFileId);
    }

    /**
     * Marks this file as free to transcribe in memory and in the database, so later doTransfer
     * calls skip the unlock step.
     */
    private void saveIsFreeTransfer() {
        isFreeTransfer = 1;
        //本地保存免费标识
        RecodeFileUtil.getInstance().updateIsFreeTransfer(mFileId, isFreeTransfer);
    }

    /**
     * Returns when there is no record or when the duration limit check returns true, in which case
     * the limit helper handles the user, with its VIP button leading to goVIPPage. Otherwise the
     * free try is marked used before transfer starts.
     */
    private void gotoTransferPageFreeTry() {
        if (null == recodeFile) {
            return;
        }

        //获取音频文件总时长，判断免费体验时长限制
        long numbDuration = recodeFile.getNumbDuration();
        boolean freeDuration = FreeTransferLimitedUtils
                .getInstance()
                .freeTryDurationLimited(mContext, numbDuration, new VipClickCallBack() {
                    @Override
                    public void vipOpenClick() {
                        goVIPPage();
                    }

                    @Override
                    public void close() {

                    }
                });


        if (freeDuration) {
            return;
        }

        //标记已使用免费体验
        setIsFreeTry();
        //转换
        transfer();
    }

    /**
     * Updates the file's free-try flag in memory and in the database, and turns off the app-wide
     * free-try chance preference.
     */
    private void setIsFreeTry() {
        //单场景情况，当前音频是否已经使用过免费体验，1 使用过，0 没有使用过
        isFreeTry = 1;
        //刷新数据库信息
        RecodeFileUtil.getInstance().updateIsFreeTryTransfer(recodeFile.getId(), 1);
        SharedPreferencesUtil.getInstance().setIsFreeTryChance(mContext, false);
    }

    private void saveEngineType() {
        RecodeFileUtil.getInstance().updateAudioEngine(recodeFile.getId(), engineType);
    }

    /**
     * Null-safe toggle of the rotating spinner, used around every recognition query.
     */
    private void showLoading(boolean flag) {
        if (null == rotateLoading) return;
        if (flag) {
            rotateLoading.start();
        } else {
            rotateLoading.stop();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Resumes querying a pending job only for an untranscribed record of a VIP user; onStop
     * cancelled the timers, so this is what restarts polling after returning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(recognizedFileId) && !mIsTransfer && isVipStatus()) {
            queryRecognize(recognizedFileId);
        }
    }


    /**
     * Set on a successful or demo recognition. closeActivity uses it to decide on the rating
     * prompt or free-try tip, and clears it after the free-try tip.
     */
    private boolean isFinishRecognize = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through closeActivity, so the rating and free-try checks
        // apply to the hardware back key as well.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//back键

            closeActivity();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Back and the header arrow both end up here. For a VIP with no stored score config this
     * finishes at once. If praise is enabled and recognition finished, only the "no"
     * answer finishes the screen.
     */
    private void closeActivity() {
        VipIsValidUtil.getInstance(mContext).getVipInfo();
        if (VipIsValidUtil.getInstance(mContext).vipIsValid()) {
            ScoreBean scoreBean = SharedPreferencesUtil.getInstance().getScoreBean(mContext);
            if (null == scoreBean) {
                finish();
                return;
            }
            //是否开启评分功能
            boolean needPraise = scoreBean.isNeedPraise();
            if (needPraise && isFinishRecognize) {
                ScoreUtils.getInstance().givePraise(true, mContext, new UserInteractionCallback() {
                    @Override
                    public void noClick() {
                        finish();
                    }

                    @Override
                    public void yesClick() {

                    }
                });
            } else {
                finish();
            }
        } else {
            //免费体验，是否开启免费体验功能
            if (1 == SharedPreferencesUtil.getInstance().getIsShowFreeConvertText(mContext)) {//开启功能
                //单场景情况，当前音频是否已经使用过免费体验，1 使用过，0 没有使用过
                if (1 == isFreeTry) {
                    if (isFinishRecognize) {//转文字完成状态，提示引导
                        freeTryFinishTips();
                        isFinishRecognize = false;
                    }
                }
            }
            // Non-VIP users always reach this finish; on the free-try tip path, freeTryFinishTips
            // has already opened VipTipDigAct.
            finish();
        }
    }

    /**
     * Opens the VIP tip screen and closes this one.
     */
    private void freeTryFinishTips() {
        ActivityOpenUtil.getInstance().gotoPage(mContext, VipTipDigAct.class);
        finish();
    }

    /**
     * The timer is created lazily with a 6000 ms span and a 1000 ms tick; calling start again on
     * the same instance restarts the countdown from 6 s.
     */
    private void startTimeCount() {
        if (null == timeCount) {
            timeCount = new TimeCount(6000, 1000);
        }
        timeCount.start();
    }

    private void cancelTimeCount() {
        if (null != timeCount) {
            timeCount.cancel();
        }
    }

    /**
     * Cancels and drops the instance so the next start builds a fresh timer; onStop uses this so
     * no countdown outlives the visible screen.
     */
    private void resetTimeCount() {
        if (null != timeCount) {
            cancelTimeCount();
            timeCount = null;
        }
    }

    //识别等待计时，结束后展示刷新按钮
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!TextUtils.isEmpty(recognizedFileId)) {
                ctrlRefreshLayout(1);
                showLoading(false);
            }
        }
    }

    private TimeCount timeCount;

    private void startTimeQuery() {
        if (null == queryTimeCount) {
            queryTimeCount = new QueryTimeCount(6000, 1000);
        }
        queryTimeCount.start();
    }

    private void cancelTimeQuery() {
        if (null != queryTimeCount) {
            queryTimeCount.cancel();
        }
    }

    private void resetTimeQuery() {
        if (null != queryTimeCount) {
            cancelTimeQuery();
            queryTimeCount = null;
        }
    }

    //定时查询识别状态
    class QueryTimeCount extends CountDownTimer {
        public QueryTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!TextUtils.isEmpty(recognizedFileId)) {
                queryRecognize(recognizedFileId);
                showLoading(true);
            }
        }
    }

    private QueryTimeCount queryTimeCount;

    /**
     * Flag 1 shows the refresh button and hides the transfer tip; any other value hides the
     * refresh button and leaves the tip untouched.
     */
    private void ctrlRefreshLayout(int flag) {
        if (1 == flag) {
            //重新刷新可用布局
            if (reRefreshLL != null) {
                reRefreshLL.setVisibility(View.VISIBLE);
            }
            if (tipsAudioTransferLayout != null) {
                tipsAudioTransferLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            //隐藏重新刷新布局
            if (reRefreshLL != null) {
                reRefreshLL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Leaving the screen drops both timers, which stops polling, and pauses playback with isPlay
     * cleared so the play button state matches.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //清理定时器，暂停播放
        resetTimeCount();
        resetTimeQuery();
        MusicEngine.getInstance().onPause();
        isPlay = false;
    }

    /**
     * Resetting and releasing the engine and saving the pending job id are each wrapped
     * separately, so a failure in one does not skip the other or the timer cancellation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            MusicEngine.getInstance().onReset();
            MusicEngine.getInstance().unInitMusic(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            saveRecognizeFileId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelTimeCount();
        cancelTimeQuery();
    }

    /**
     * Joins every row's content with a trailing newline each, so rows "a" and "b" give "a\nb\n";
     * an adapter with no rows gives an empty string.
     */
    private String getAudioTextStr() {
        if (mAudioFile2TextAdapter == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (RecodeFileTimeEntity entity : mAudioFile2TextAdapter.getData()) {
            builder.append(entity.getContent()).append("\n");
        }
        return builder.toString();
    }

    /**
     * Ads load only when the ad flag is 1; ADParamsImp shows them and starts transfer when the ad
     * closes.
     */
    private void ctrlAdPic() {
        if (1 == SharedPreferencesUtil.getInstance().getIsShowAd(mContext)) {
            AdControlerUtils.getInstance(mContext).ctrlAd("home_free", new ADParamsImp());
        }
    }

    @Override
    public void cancel() {

    }

    /**
     * Called with the generated document's URL; the file is downloaded to the given cache
     * directory and name, and downloadListener shares it.
     */
    @Override
    public void setExportWord(String url, String dirPath, String filename) {
        showCommonSubmitDialog("生成中···");
        DownloadManager.download(url, dirPath, filename, downloadListener);
    }

    @Override
    public void recodeSuccess(RecodeFile recodeFile) {

    }

    @Override
    public void saveFileName(String fileName) {

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Stores the presenter after a not-null check; exportTxt reads it for Word export.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // Dismisses the export progress dialog before handing the error on, so a failed Word
        // export does not leave it showing.
        dismissCommonSubmiDialog();
        handleErrorAction(errorMessage);
    }

    /**
     * 设置广告网络参数
     */
    private class ADParamsImp implements AdParamsCallBack {
        /**
         * Showing the ad displays the VIP tip, and closing it starts transfer, so watching the ad
         * is what unlocks transcription here.
         */
        @Override
        public void adParams(List<ADInfo.DataBean> dataList) {
            new AdManagerHolder().loadAdAndShow(dataList, new AdCallbacks() {
                @Override
                public void onAdShow(int type) {
                    super.onAdShow(type);
                    showVipTipToast();
                }

                @Override
                public void onClick(int type) {
                    super.onClick(type);
                }

                @Override
                public void onClose() {
                    super.onClose();
                    transfer();
                }
            });

        }
    }

    private void showVipTipToast() {
        TipsUtil.getInstance().showToast(getString(R.string.vip_ad_tips));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("toolType-----requestCode=" + requestCode + "resultCode=" + resultCode);

        LogUtils.e("录音转文字---requestCode=" + requestCode + "resultCode=" + resultCode);
        // Only request 2556 with RESULT_OK reads data; the result-code checks below run for any
        // request code, so for example a result of 15 transfers whichever screen returned it.
        if (RESULT_OK == resultCode) {
            if (2556 == requestCode) {
                if (data != null) {
                    // The returned list must have at least as many rows as the adapter; only each
                    // row's text is copied, and times stay the same.
                    List<RecodeFileTimeEntity> dist = data.getParcelableArrayListExtra("data");
                    for (int i = 0; i < mAudioFile2TextAdapter.getData().size(); i++) {
                        mAudioFile2TextAdapter.getData().get(i).setContent(dist.get(i).getContent());
                    }
                    String contentJson = GsonUtils.objectToJson(mAudioFile2TextAdapter.getData());
                    recodeFile.setContent(contentJson);
                    // The in-memory JSON keeps the highlight, but the stored copy has every
                    // "select":true turned to "select":false, so no row is saved as highlighted.
                    String storedJson = contentJson.replaceAll("select\":true", "select\":false");
                    RecodeFileUtil.getInstance().updateTransfer(recodeFile.getId(), storedJson);
                    mAudioFile2TextAdapter.notifyDataSetChanged();
                }
            }
        }


        if (9 == resultCode) {//免费 转文字
            saveIsFreeTransfer();
            transfer();
        }

        if (15 == resultCode) {
            transfer();
        }

        if (14 == resultCode) {
            cut();
        }

        if (8 == resultCode) {
            dealVipOpenStatus();
        }

        if (13 == resultCode) {
            cut();
        }

        if (16 == resultCode) {
            preCut();
        }

        if (15 == requestCode) {
            switch (resultCode) {
                case 10: {//进行转换
                    transfer();
                    break;
                }
            }
        }


        // Return from the permission settings page; when storage is now granted, the action
        // recorded in permissionFlag resumes, otherwise a failure message is shown.
        if (requestCode == XXPermissions.REQUEST_CODE) { // 权限申请返回
            if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                TipsUtil.getInstance().showToast("授权成功!");
                if (permissionFlag_EXPORT.equals(permissionFlag)) {
                    export();
                } else if (permissionFlag_CUT.equals(permissionFlag)) {
                    doCut();
                }
            } else {
                TipsUtil.getInstance().showToast("您没有在权限设置页授予权限,保存失败~");
            }
        }

    }

    private void dealVipOpenStatus() {
    }

    private void initFileRecognizer() {
    }
}
