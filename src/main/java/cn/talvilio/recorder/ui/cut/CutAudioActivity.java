/*
 * Screen for trimming one recording. It reads a RecodeFile from the launching intent and, if the
 * file is not mp3, converts it to a temporary mp3 through FFmpegUtils. It then loads the file into
 * MusicEngine, whose listener fills in the duration and moves the playhead. A two-handle seek bar
 * selects a range in whole seconds. "Save" cuts that range into one temp file, while "delete" cuts
 * the parts before and after the range and joins them. Each FFmpeg call carries a flag string, and
 * dealCmdCallback matches those same strings on event code 102 to start the next step. Temp files
 * are removed on save, cancel and destroy.
 */
package cn.talvilio.recorder.ui.cut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.AudioCutListAdapter;
import cn.talvilio.recorder.audio.Audio;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.callback.FileSaveCallback;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.service.MusicEngine;
import cn.talvilio.recorder.service.MusicService;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.utils.record.FileUtil;
import cn.talvilio.recorder.view.DoubleSeekBar;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频裁剪
 */
public class CutAudioActivity extends BaseActivity implements FileSaveCallback {

    private TextView txtTitleName, audioEnd, timeProgress, timeTotal, audioStart;
    private ImageView rightTip, leftTip;
    private ImageView audioPlay;
    private DoubleSeekBar doubleSeekBar;
    private Button deleteSelect, saveSelect;
    private TextView audioEditRewind, audioEditForward;
    private ImageButton deleteSelectTip, saveSelectTip;
    private LinearLayout back, loadLayout;
    private TextView pageNameTxt;
    private Button pageRightBtn;

    /**
     * PATH is the temp directory from filePathRoot("cut_audio"), set both by transferAudio2Mp3 and
     * by initSavePath. The four temp names are regenerated on every initSavePath call, so
     * deleteTempFile only reaches the names from the latest save or delete.
     */
    private String PATH,tempLeftFileName, tempRightFileName,tempContactFileName,tempCutFileName;
    private List<Audio> dataBeanList = new ArrayList<>();// 数据源
    private AudioCutListAdapter adapter;
    /**
     * Bound to the main looper so onProgress can push seek bar and label updates onto the UI
     * thread, whichever thread MusicEngine reports from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds CUT or CONTACT after a save or delete so saveSuccessDialog knows which output file to
     * offer; during conversion it holds "format_transfer", which matches neither.
     */
    private String mSaveFlag = "";
    private String CUT = "cut";
    private String CONTACT = "contact";
    /**
     * Full paths built by initSavePath: left and right hold the pieces around the selection,
     * deleteTargetFile holds their concatenation, and savetargetFile holds the extracted range.
     */
    private String lefttargetFile = "";
    private String righttargetFile = "";
    private String deleteTargetFile = "";
    private String savetargetFile = "";
    private Activity mContext;
    /**
     * Path of the audio being edited. After an mp3 conversion finishes it is replaced by
     * mTransferPath, so all later cuts read the converted copy.
     */
    private String mPath;
    /**
     * suffix is the source extension, forced to ".mp3" when conversion runs; it is appended to
     * every temp and final file name.
     */
    private String name, suffix;
    private boolean mIsInner;
    /**
     * saveFileName is the final name offered in the save dialog; mTransferPath and mTransferName
     * locate the converted mp3, which deleteTempTransferFile removes.
     */
    private String saveFileName, mTransferPath,mTransferName;

    private RecodeFile recodeFile; //录音数据源

    /**
     * Shows the percentage delivered by event code 104, for example 42 becomes a line ending in
     * "42%". The total argument is not used in the text.
     */
    private void setProgressDialog(int flag ,long total){
        String progress = "正在转换中，请稍后...\n已处理：" + flag + "%";
        showCommonSubmitDialog(progress);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_audio);
        mContext = this;
        init();
    }

    /**
     * Widgets must be found first, because initParam goes on to set the title and register a
     * listener that writes to these views.
     */
    private void init() {
        initWidget$setClick();
        initParam();
    }


    private void initWidget$setClick() {
        deleteSelectTip = (ImageButton) findViewById(R.id.delete_select_tips);
        saveSelectTip=(ImageButton) findViewById(R.id.save_select_tips);
        leftTip=(ImageView) findViewById(R.id.tips_left);
        rightTip=(ImageView) findViewById(R.id.tips_right);
        // Shows the left hint image while the finger is down or moving and hides it on up or
        // cancel. Returning true consumes the gesture, so this button never receives a click.
        deleteSelectTip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        leftTip.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        leftTip.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        leftTip.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // Same press-and-hold behaviour as the left hint, driving the right hint image instead.
        saveSelectTip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        rightTip.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        rightTip.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        rightTip.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });

        loadLayout=(LinearLayout) findViewById(R.id.loading_ll) ;
        doubleSeekBar = (DoubleSeekBar) findViewById(R.id.doubleSeekBar);
        txtTitleName = (TextView) findViewById(R.id.txtTitleName);
        audioStart = (TextView) findViewById(R.id.audio_start);
        audioEnd = (TextView) findViewById(R.id.audio_end);
        audioPlay = (ImageView) findViewById(R.id.audio_play);
        timeProgress = (TextView) findViewById(R.id.time_progress);
        timeTotal = (TextView) findViewById(R.id.time_total);
        deleteSelect = (Button) findViewById(R.id.delete_select);
        saveSelect = (Button) findViewById(R.id.save_select);
        audioEditRewind = (TextView) findViewById(R.id.audio_edit_rewind);
        audioEditForward = (TextView) findViewById(R.id.audio_edit_forward);
        initHeadLayout();
        // Placeholder range until onDuration calls setWidgetValue, which replaces the maximum with
        // the real duration in milliseconds.
        doubleSeekBar.setMaxValue(100);
        doubleSeekBar.setMinValue(0);
        doubleSeekBar.setOnChanged(seekBarOnChange);
        deleteSelect.setOnClickListener(onClickListenerImp);
        saveSelect.setOnClickListener(onClickListenerImp);
        audioPlay.setOnClickListener(onClickListenerImp);
        audioEditRewind.setOnClickListener(onClickListenerImp);
        audioEditForward.setOnClickListener(onClickListenerImp);
    }

    /**
     * Selection handles and total duration in whole seconds; ctrlDeleteSelectBtnStatus compares
     * these three values.
     */
    int mLeftValue, mRightValue, mAudioDuration;

    DoubleSeekBar.OnChanged seekBarOnChange = new DoubleSeekBar.OnChanged() {

        @Override
        public void onChange(long leftValue, long rightValue) {
            // The seek bar reports milliseconds; the cast applies before the division, so 65400
            // becomes 65, truncating toward zero.
            mLeftValue = (int) leftValue / 1000;
            mRightValue = (int) rightValue / 1000;
            timeProgress.setText(long2String(leftValue));
            timeTotal.setText(long2String(rightValue));
            // Re-evaluated on every drag so the delete button turns off whenever the handles span
            // the whole file.
            ctrlDeleteSelectBtnStatus();
        }
    };


    View.OnClickListener onClickListenerImp = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.save_select:
                    doSaveSelect();
                    break;
                case R.id.audio_play:
                    playMusic();
                    break;
                case R.id.audio_edit_rewind:
                    rewind();
                    break;
                case R.id.audio_edit_forward:
                    forward();
                    break;
                case R.id.delete_select:
                    doDeleteSelect();
                    break;
            }
        }
    };

    /**
     * Local play state for the play button; onCompletion resets it so the next tap starts playback
     * again.
     */
    boolean isPlay = false;

    private void playMusic() {
        // isPlay is toggled locally on each tap and is reset by onCompletion.
        if (!isPlay) {
            MusicEngine.getInstance().onPlay();
            isPlay = true;
        } else {
            MusicEngine.getInstance().onPause();
            isPlay = false;
        }
    }

    /**
     * Seeking is only forwarded while isPlay is true, so the button does nothing while paused.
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

    private LoadingPopupView loadingPopupView;

    /**
     * The popup is built once on first use and reused for later saves.
     */
    private void showLoading() {
        if (loadingPopupView == null) {// 弹窗
            loadingPopupView = new XPopup.Builder(this).asLoading("音频提取中...");
        }
        loadingPopupView.show();
    }

    private void dismissLoading() {
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
    }

    // 保存命令生成
    private void doSaveSelect() {
        // Cuts from mLeftValue for (right minus left) seconds; with handles at 10 s and 45 s that
        // is start 10, length 35. The "audio_cut" flag later leads to cutSuccess.
        showLoading();
        mSaveFlag = CUT;
        initSavePath();
        // 命令
        LogUtils.e("cut---mLeftValue=" + mLeftValue + "&& duration" + (mRightValue - mLeftValue) + "&& savetargetFile =" + savetargetFile);
        FFmpegUtils.getInstance().cutAudio(mPath, mLeftValue, (mRightValue - mLeftValue), savetargetFile, "audio_cut");
    }

    /**
     * First step of removing the selection: it copies 0..mLeftValue into the left temp file, for
     * example 10 seconds when the left handle is at 10 s. Unlike save, no loading popup is shown
     * here; progress comes through event code 101.
     */
    private void doDeleteSelect() {
        mSaveFlag = CONTACT;
        initSavePath();
        FFmpegUtils.getInstance().cutAudio(mPath, 0, mLeftValue, lefttargetFile, "audio_cut_left");
    }

    // 左侧命令执行成功后，需要执行该命令
    private void doDeleteSelectRightCmd() {
        // Tail piece: it starts at the right handle and runs to the seek bar maximum in seconds.
        // With a 180000 ms maximum and the right handle at 45 s, it cuts 135 seconds from 45.
        FFmpegUtils.getInstance().cutAudio(mPath, mRightValue, (int) ((doubleSeekBar.getMaxValue()) / 1000) - mRightValue, righttargetFile, "audio_cut_right");
    }

    /**
     * Left is added before right so the result plays the head and then the tail. A 180 s file with
     * 10..45 selected yields 10 + 135 = 145 s.
     */
    private void doConcat() {
        List<String> resourceList = new ArrayList<>();
        resourceList.add(lefttargetFile);
        resourceList.add(righttargetFile);
        FFmpegUtils.getInstance().concatAudio(resourceList, deleteTargetFile, "audio_concat");
    }

    // 命令执行成功回调，生成不同的命令
    private void dealCmdCallback(String flag) {
        // An event without a flag only closes the progress dialog.
        if (TextUtils.isEmpty(flag)) {
            dismissProgress();
            return;
        }
        // Drives the delete chain left cut → right cut → concat; each step starts only after the
        // previous step's completion event arrives.
        switch (flag) {
            case "audio_cut_left":
                doDeleteSelectRightCmd();
                break;
            case "audio_cut_right":
                doConcat();
                break;
            case "audio_concat":
            // Both chains end here. dismissLoading closes the popup opened by doSaveSelect and
            // does nothing if it was never created.
            case "audio_cut":
                cutSuccess();
                dismissLoading();
                break;
            case "format_transfer": //转码回调
                // From here on, playback and all cuts use the converted mp3 rather than the
                // original file.
                mPath = mTransferPath;
                LogUtils.e("FFmpeg-----转码完成后路径：" + mPath);
                MusicEngine.getInstance().initMusic(mContext, mPath, 0);

                // Dialog dismissal and the toast are posted to the UI thread because the thread
                // that delivers the event is not fixed here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        TipsUtil.getInstance().showToast(mContext,"准备完毕，可以操作了");
                    }
                });
                break;
        }
    }

    private void initParam() {
        try {
            // Any failure to read the "data" extra is swallowed, and the null check below then
            // leaves the screen without loaded audio.
            recodeFile = (RecodeFile) getIntent().getSerializableExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (recodeFile == null) {
            return;
        }
        initAudioSource();
    }

    private void initSavePath() {
        // 临时文件单独存放
        PATH = AudioRecoderTools.getInstance(mContext).filePathRoot("cut_audio");
        tempLeftFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("left_cut") + suffix;
        tempRightFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("right_cut") + suffix;
        lefttargetFile = PATH + "/" + tempLeftFileName; // 左侧裁剪后音频
        righttargetFile = PATH + "/" + tempRightFileName; // 右侧裁剪后音频
        tempContactFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("concatAudio") + suffix;
        tempCutFileName = AudioRecoderTools.getInstance(mContext).fileNameTimes("cut_save") + suffix;
        deleteTargetFile = PATH + "/" + tempContactFileName; // 拼接音频
        savetargetFile = PATH + "/" + tempCutFileName; // 保存的剪切音频
        saveFileName=AudioRecoderTools.getInstance(mContext).fileNameTimes("裁剪") + suffix; // 最终保存名称


    }

    /**
     * 非mp3音频转码为mp3
     */
    private void transferAudio2Mp3() {
        // If the suffix is empty, the method returns before MusicEngine is initialised, so nothing
        // plays and no duration arrives.
        suffix = FileUtil.getFileSuffix(mPath);
        if (TextUtils.isEmpty(suffix)) {
            return;
        }
        LogUtils.e("ffmepg---suffix=" + suffix);
        // Only an exact ".mp3" match skips conversion; any other suffix, including an upper-case
        // one, is converted.
        if (!suffix.equals(".mp3")) { //进入该分支说明不是mp3
            suffix = ".mp3";
            PATH = AudioRecoderTools.getInstance(mContext).filePathRoot("cut_audio");
            mTransferName = AudioRecoderTools.getInstance(mContext).fileNameTimes("tempMp3") + suffix;
            mTransferPath=PATH+ "/" + mTransferName;

            TipsUtil.getInstance().showToast("音频准备中\n文件较大，请耐心等待...");
            doTransferCmd();
        } else { //mp3无需转码
            MusicEngine.getInstance().initMusic(mContext, mPath, 0);
        }
    }

    private void doTransferCmd() {
        mSaveFlag = "format_transfer";
        FFmpegUtils.getInstance().transformAudio(mPath, mTransferPath, "format_transfer");
    }

    /**
     * Inner files store a directory plus a name, while other files store a full path in getPath.
     */
    private void initAudioSource() {
        name = recodeFile.getName();
        String displayName=recodeFile.getDisplayName();
        txtTitleName.setText(displayName);
        LogUtils.e("tag---名称："+displayName);
        mIsInner = recodeFile.getIsInner();
        String path = recodeFile.getPath();
        if (mIsInner) {
            mPath = path + File.separator + name;
        } else {
            mPath = path;
        }
        // The listener is registered before playback is initialised so that the onDuration
        // callback reaches this screen.
        MusicEngine.getInstance().addMusicListeners(musicPlayCallback);
        transferAudio2Mp3();
        LogUtils.e("FFmpeg-----路径："+mPath);
    }

    /**
     * The duration is in milliseconds, and the seek bar maximum becomes that value, which is why
     * onChange divides by 1000.
     */
    private void setWidgetValue(long duration) {
        audioStart.setText(long2String(0));
        audioEnd.setText(long2String(duration));
        timeProgress.setText(long2String(0));
        timeTotal.setText(long2String(duration));
        doubleSeekBar.setMaxValue(duration);
    }

    // 删除按钮状态
    private void ctrlDeleteSelectBtnStatus() {
        // With a 180 s file and handles at 0 and 180, the button is disabled, since the selection
        // covers everything.
        if (mLeftValue == 0 && mRightValue == mAudioDuration) {
            deleteSelect.setEnabled(false);
            deleteSelect.setBackground(getDrawable(R.color.cut_left_btn_default));
        } else {
            deleteSelect.setEnabled(true);
            deleteSelect.setBackground(getDrawable(R.color.cut_left_btn_select));
        }
    }

    private void changePlayStatus(int stylel) {
        audioPlay.setBackgroundResource(stylel);
    }

    MusicService.OnMusicListener musicPlayCallback = new MusicService.OnMusicListener() {
        @Override
        public void onInit() {
        }

        @Override
        public void onPlay() {
            changePlayStatus(R.drawable.recode_pause_recode_online);
        }

        @Override
        public void onStop() {
            changePlayStatus(R.drawable.recode_continue_recode_online);
        }

        // Rewinds the playhead to zero and resets isPlay, so the next tap calls onPlay instead of
        // onPause.
        @Override
        public void onCompletion() {
            isPlay = false;
            doubleSeekBar.setCurrentPosition(0);
            audioStart.setText(long2String(0));
            changePlayStatus(R.drawable.recode_continue_recode_online);
        }

        @Override
        public void onBuffer() {
        }

        @Override
        public void onProgress(long currentPosition) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("currentPosition->" + currentPosition);
                    doubleSeekBar.setCurrentPosition(currentPosition);
                    audioStart.setText(long2String(currentPosition));

                }
            });
        }

        // 初始化总时长
        @Override
        public void onDuration(long duration) {
            // Resets the selection to the whole file: a 183500 ms duration gives left 0 and right
            // 183 seconds.
            mRightValue = mLeftValue = 0;
            mAudioDuration = mRightValue = (int) duration / 1000;
            setWidgetValue(duration);
            ctrlDeleteSelectBtnStatus();
        }

        @Override
        public void onError(String extra) {
            doubleSeekBar.setCurrentPosition(0);
        }
    };

    // 头布局
    private void initHeadLayout() {
        back = (LinearLayout) findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backTips();
            }
        });

        pageNameTxt = (TextView) findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("裁剪音频");
        }
    }

    // 返回时提示
    private void backTips() {
        // Confirmation dialog: "continue editing" only closes it, and "confirm exit" closes it and
        // finishes the activity without saving.
        final DialogMain2 cancelDlg = new DialogMain2(mContext);
        cancelDlg.setTitle("退出裁剪");
        cancelDlg.setMessage("本次裁剪尚未保存，确定要退出？");
        cancelDlg.setNoOnclickListener("继续编辑", new DialogMain2.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                cancelDlg.dismiss();
            }
        });
        cancelDlg.setYesOnclickListener("确定退出", new DialogMain2.onYesOnclickListener() {

            @Override
            public void onYesClick() {
                cancelDlg.dismiss();
                finish();
            }
        });
        cancelDlg.show();
    }

    private String long2String(long mss) {
        return TimeUtil.getInstance().long2StringTime(mss);
    }

    private void dismissProgress() {
        dismissCommonSubmiDialog();
    }

    private void showProgress() {
        String progress = "处理中...";
        showCommonSubmitDialog(progress);
    }

    private void cutSuccess(){
        dismissProgress();
        saveSuccessDialog();
    }

    private void saveSuccessDialog() {
        // Path and temp name are chosen by mSaveFlag; with any other flag they stay null.
        Long duration=0L;
        String path = null;
        String tempName=null;
        if (CUT.equals(mSaveFlag)) {
            path = savetargetFile;
            tempName=tempCutFileName;

        }  else if (CONTACT.equals(mSaveFlag)) {
            path = deleteTargetFile;
            tempName=tempContactFileName;
        }

        // If the chosen output does not exist on disk, no dialog is shown and temp files stay
        // until cancel or destroy.
        boolean isExit=FileUtil.checkFileExist(path); //判断文件是否存在
        if (!isExit){
            return;
        }

        String size="";
        long fileSize=0;
        String duration2="";
        if (!TextUtils.isEmpty(path)) {
            // Duration and size are read from the produced file itself; duration2 stays empty if
            // no duration is returned.
            Long totalTime = FileTools.getInstance().getAudieDuration(mContext, path);
            duration = totalTime;
            if (totalTime != null) {
                duration2 = FileTools.getInstance().formatTime(totalTime.longValue());
            }
            fileSize = FileTools.getInstance().getFileSize(path);//单位字节
            size = FileTools.getInstance().formatFileSize(fileSize);
        }

        // This activity is passed as the FileSaveCallback, so the dialog's outcome arrives in
        // saveSuccess or cancel.
        TipsUtil.getInstance().saveDig(mContext,tempName,saveFileName,PATH,null,
                duration,
                duration2,fileSize,size,".mp3",false,"",this);
    }


    @Override
    public void saveSuccess() {
        // Temp files go first, then sticky event 16 is posted and the screen closes.
        deleteTempFile();
        EveBusUtil.sendStickyEvent(new Eve(16));
        finish();
    }

    @Override
    public void recodeSuccess(RecodeFile recodeFile) {

    }

    @Override
    public void cancel() {
        // Cancel keeps the screen open; the next save or delete regenerates all temp names.
        deleteTempFile();
    }

    @Override
    public void saveFileName(String saveFileName) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }



    @Override
    protected void receiveEvent(Eve event) {
        super.receiveEvent(event);

        // Codes 101 and 104 show or update progress, 102 carries a finished command's flag into
        // dealCmdCallback, and every other code closes the progress dialog.
        int code = event.getCode();
        switch (code) {
            case 101:
                showProgress();
                break;
            case 102:
                String data = (String) event.getData();
                dealCmdCallback(data);
                break;
            case 103:
                dismissProgress();
                break;
            case 104:
                // Code 104 is expected to carry an Integer percentage; any other data type would
                // fail this cast.
                int currentPro = (Integer) event.getData();
                setProgressDialog(currentPro,0);
                break;
            default:
                dismissProgress();
                break;

        }

    }

    /**
     * When no conversion ran, mTransferName is null, so the File constructor throws and the catch
     * absorbs it.
     */
    private void deleteTempTransferFile() {
        try {
            File transferFile = new File(PATH, mTransferName);
            String targetPath = transferFile.getAbsolutePath();
            LogUtils.e("FFmpeg需要删除的文件路径："+targetPath);
            boolean isExist = FileUtil.checkFileExist(targetPath);
            if (isExist) {
                FileUtil.getInstance().DeleteFile(PATH, mTransferName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each of the four temp files is checked and deleted on its own. If no save or delete has run,
     * the names are null, and the first File constructor throws into the catch, skipping the rest.
     */
    private void deleteTempFile() {

        try {
            File transferFile = new File(PATH, tempContactFileName);
            String targetPath = transferFile.getAbsolutePath();
            boolean isExist = FileUtil.checkFileExist(targetPath);
            if (isExist) {
                FileUtil.getInstance().DeleteFile(PATH, tempContactFileName);
            }

            transferFile = new File(PATH, tempCutFileName);
            targetPath = transferFile.getAbsolutePath();
            isExist = FileUtil.checkFileExist(targetPath);
            if (isExist) {
                FileUtil.getInstance().DeleteFile(PATH, tempCutFileName);
            }

            transferFile = new File(PATH, tempLeftFileName);
            targetPath = transferFile.getAbsolutePath();
            isExist = FileUtil.checkFileExist(targetPath);
            if (isExist) {
                FileUtil.getInstance().DeleteFile(PATH, tempLeftFileName);
            }

            transferFile = new File(PATH, tempRightFileName);
            targetPath = transferFile.getAbsolutePath();
            isExist = FileUtil.checkFileExist(targetPath);
            if (isExist) {
                FileUtil.getInstance().DeleteFile(PATH, tempRightFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same confirmation as the toolbar back button instead of finishing
        // immediately.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            backTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Playback is reset and released inside its own try, so a failure there still lets the
            // temp file cleanup below run.
            MusicEngine.getInstance().onReset();
            MusicEngine.getInstance().unInitMusic(mContext);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (dataBeanList != null) {
            dataBeanList = null;
        }
        deleteTempFile();
        deleteTempTransferFile();
    }
}
