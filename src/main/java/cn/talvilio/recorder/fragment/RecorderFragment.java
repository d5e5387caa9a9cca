/*
 * Drives a single-screen audio recorder: a tap on the main button requests the recording
 * permissions, then starts, pauses or resumes a PCM recording through the shared RecordManager,
 * chosen by the button label's current text. While paused, save and delete controls appear. Saving
 * stops the recorder, needs a logged-in user, and encodes the PCM file to MP3 with FFmpegUtils;
 * event code 102 then opens a naming dialog that updates the database row inserted at start. The
 * label text, the isRecoding, isNeedSave and isTimeOut flags and the temp file names are shared
 * state that each step reads and resets. Setup runs once, lazily, when the view exists and the
 * fragment is visible, and ringing or answered phone calls pause an ongoing recording.
 */
package cn.talvilio.recorder.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseFragment;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.callback.FileSaveCallback;
import cn.talvilio.recorder.engine.callback.LoginResultCallback;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.utils.record.FileUtil;
import cn.talvilio.recorder.utils.record.RecordManager;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

public class RecorderFragment extends BaseFragment implements UserContract.VisitorLoginView {


    /**
     * Set from setUserVisibleHint; one of the three conditions setParam needs before running init.
     */
    public boolean isVisible = false;
    /**
     * Becomes true only the first time the layout is inflated, since mView is cached and reused on
     * later onCreateView calls.
     */
    public boolean isInit = false;

    /**
     * Guards init so it runs at most once per fragment instance, even though setParam is called
     * from both the visibility callback and view creation.
     */
    public boolean isLoadOver = false;
    private ProgressBar loadLayout;
    /**
     * 录制系列
     */
    private TextView recodeStatusTxT, recodeSave, recodeDelete;

    private LinearLayout vipLayout;
    private ImageButton recode;
    private Chronometer chronometer;
    private ImageView recodeAnimDefault;
    private ImageView recodeAnim;
    private View mView;
    private Activity mContext = null;

    /**
     * Maximum recording length checked by the chronometer tick listener: 1000 * 60 * 60 * 2 =
     * 7,200,000 ms, two hours of chronometer time.
     */
    private long RECODE_TIME_OUT = 1000 * 60 * 60 * 2;//暂时支持2小时录音

    /**
     * 普通录音机
     */
    private String playFilePath, tempFileName, tempFileWavName, mPathOrigin, mPathDestination;

    /**
     * Shared recorder instance; initialised in initDefaultValues and driven by the start, pause,
     * resume and stop wrappers below.
     */
    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * Registered in initPhoneStatusMonitor. Ringing and off-hook both go through doPause, while
     * the idle state only logs, so the end of a call does not resume recording.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.d("phone_status-----//挂断 空闲   无任何状态时 ");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.d("phone_status-----//接听 通话    接起电话时");
                    doPause();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    doPause();
                    LogUtils.d("phone_status-----//响铃:来电号码/输出来电号码  电话进来时");
                    break;
            }
        }
    };

    /**
     * One listener for the three controls wired in initWidget; the start button goes through the
     * permission request first, while save and delete log an analytics event before acting.
     */
    View.OnClickListener btnOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.fragment_recorder_start://开始录音
                    requestPermission();
                    break;
                case R.id.fragment_recorder_save://保存录音
                    AppMobclickExt.INSTANCE.onEvent("Record_save");
                    finishRecode();
                    break;
                case R.id.fragment_recorder_delete://删除录音
                    AppMobclickExt.INSTANCE.onEvent("Record_cancel");
                    clean();
                    break;

            }
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This callback may arrive before onCreateView, in which case setParam waits because
        // isInit is still false.
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the view already inflated so the widgets and listeners set up by init stay
        // attached when the fragment's view is created again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_recoder, null);
            isInit = true;
        }
        // Refreshed on each call because the helpers use mContext for services, dialogs and
        // preferences.
        mContext = getActivity();
        setParam();
        return mView;
    }


    private void setParam() {
        // All three must hold: view inflated, fragment visible and init not yet run. Example:
        // created while hidden gives isVisible false, so init waits for setUserVisibleHint(true).
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            init();
        }
    }

    private void init() {
        // The presenter is built with this view; until setPresenter stores it in mPresenter,
        // visitorLogin returns without doing anything.
        new UserPresenter(this);
        initWidget();
        initVoiceLine();
        initChronometer();
        // Sets playFilePath, which initFilePath needs before the first recording, and initialises
        // the recorder.
        initDefaultValues();
        initPhoneStatusMonitor();
    }

    // 手机状态监听
    private TelephonyManager mTelephonyManager;

    private void initPhoneStatusMonitor() {
        // Registers the call-state listener only once; destroyPhoneStatusMonitor unregisters it
        // with LISTEN_NONE from onDestroy.
        if (mTelephonyManager == null) {
            mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void destroyPhoneStatusMonitor() {
        if (mTelephonyManager != null)
            mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    private void initWidget() {
        loadLayout = mView.findViewById(R.id.progress_bar);
        recodeStatusTxT = mView.findViewById(R.id.recode_status_tv);
        recode = mView.findViewById(R.id.fragment_recorder_start);
        recode.setOnClickListener(btnOnclick);
        recodeSave = mView.findViewById(R.id.fragment_recorder_save);
        recodeSave.setOnClickListener(btnOnclick);
        recodeDelete = mView.findViewById(R.id.fragment_recorder_delete);
        recodeDelete.setOnClickListener(btnOnclick);


        isShowVipModel();
    }

    /**
     * Uses the start button view's keep-screen-on flag, so it only has effect while that view is
     * shown; does nothing before initWidget.
     */
    private void isKeepScreenOn(boolean isKeep) {
        if (recode == null)
            return;
        recode.setKeepScreenOn(isKeep);
    }


    private TextView vipCreate;

    private void isShowVipModel() {
        vipCreate = mView.findViewById(R.id.fragment_recorder_vip_create);
        vipCreate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        vipCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users go straight to the VIP page; others first try the token-based
                // visitor login with type 14, whose success callback opens the same page.
                if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                    ActivityOpenUtil.getInstance().gotoVIPPage(mContext, 14);
                } else {
                    visitorLogin(14);
                }
            }
        });
        vipLayout = mView.findViewById(R.id.fragment_recorder_vip_ll);
        vipLayoutVisible();
    }

    /**
     * The banner shows only when the stored show-VIP flag equals 1 and either no session id is
     * stored or the VIP check reports not valid; any other flag value hides it.
     */
    private void vipLayoutVisible() {
        if (vipLayout == null)
            return;
        if (1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)) {
            if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                if (vipLayout != null)
                    vipLayout.setVisibility(View.VISIBLE);
            } else {
                VipIsValidUtil.getInstance(mContext).getVipInfo();
                boolean bl = VipIsValidUtil.getInstance(mContext).vipIsValid();
                if (bl) {
                    vipLayout.setVisibility(View.GONE);
                } else {
                    vipLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            vipLayout.setVisibility(View.GONE);
        }
    }

    private void initVoiceLine() {
        recodeAnim = mView.findViewById(R.id.recode_animation);
        recodeAnimDefault = mView.findViewById(R.id.recode_anim_iv);
        recodeAnimDefault.setImageDrawable(mContext.getDrawable(R.drawable.recode_voice_line));
    }

    /**
     * Swaps the static image for the animated view and loads the same drawable into it through
     * Glide.
     */
    private void startAnim() {
        recodeAnimDefault.setVisibility(View.GONE);
        recodeAnim.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(R.drawable.recode_voice_line)
                .into(recodeAnim);
    }

    private void stopAnim() {
        // The cast throws if the view does not hold a GifDrawable; the exception is caught and
        // gifDrawable stays null, so only a running GIF gets stopped before the static image
        // returns.
        GifDrawable gifDrawable = null;
        try {
            gifDrawable = (GifDrawable) recodeAnim.getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gifDrawable != null && gifDrawable.isRunning()) {
            gifDrawable.stop();
        }
        recodeAnimDefault.setVisibility(View.VISIBLE);
        recodeAnim.setVisibility(View.GONE);
    }


    /**
     * startTime is reset on each start and resume, so stop's short-recording check measures time
     * since the last start or resume, not the total length.
     */
    private long startTime;
    private long endTime;

    private void initChronometer() {
        chronometer = mView.findViewById(R.id.chronometer);
        setChronometerTickListener();
    }

    private void startTime() {
        if (chronometer != null) {
            // The base is derived from the text currently shown, converted by TimeUtil, rather
            // than reset to the current clock.
            chronometer.setBase(TimeUtil.getInstance().convertStrTimeToLong(chronometer.getText().toString()));
            chronometer.start();
        }
    }

    private void pauseTime() {
        if (chronometer != null) {
            chronometer.stop();
        }
    }

    private void stopTime() {
        if (chronometer != null) {
            // Setting the base to now returns the display to zero for the next recording.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();
        }
    }


    private void setChronometerTickListener() {
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer cArg) {
                // Example: a base 7,200,001 ms before now exceeds RECODE_TIME_OUT, so the
                // recording is paused and stopped; isNeedSave and isTimeOut then make the next tap
                // on the continue label save instead of resume.
                if (SystemClock.elapsedRealtime() - cArg.getBase() > RECODE_TIME_OUT) {
                    cArg.stop();
                    pause();
                    stopTimeOutRecode();
                    isNeedSave = true;
                    isTimeOut = true;
                }
            }
        });
    }


    /**
     * dealRecorder runs only when all requested permissions are granted; partial grants and
     * denials show a toast, and a permanent denial opens the system permission page, whose return
     * is handled in onActivityResult.
     */
    private void requestPermission() {
        // 申请权限
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(PERMISSION.permissions_recode)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            dealRecorder();
                        } else {
                            TipsUtil.getInstance().showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(RecorderFragment.this, permissions);
                        } else {
                            TipsUtil.getInstance().showToast("获取权限失败!");
                        }
                    }
                });
    }

    private void dealRecorder() {
        // The status label doubles as the recorder state: the start text begins a new file, the
        // continue text resumes, the pause text pauses; any other text does nothing.
        String txt = recodeStatusTxT.getText().toString();
        if (getString(R.string.recode_start).equals(txt)) {
            AppMobclickExt.INSTANCE.onEvent("Record_start");
            initFilePath();
            start();
            isKeepScreenOn(true);
        } else if (getString(R.string.recode_continue).equals(txt)) {
            continueRecord();
            isKeepScreenOn(true);
        } else if (getString(R.string.recode_pause).equals(txt)) {
            pause();
            isKeepScreenOn(false);
        }
    }

    private void continueRecord() {
        LogUtils.d("recode-------continueRecord()");
        // Both flags are set together only by the timeout tick, so after a timeout the continue
        // action saves the file instead of resuming the stopped recorder.
        if (isNeedSave && isTimeOut) {
            TipsUtil.getInstance().showToast("暂时只支持[120分钟]录制~");
            doSave();
        } else {
            resume();
        }
    }

    private void startDeal() {
        // Shows the pause label and icon, runs the timer and animation, and hides save and delete
        // while recording.
        changeRecodeBtnStatus(getString(R.string.recode_pause), R.drawable.recode_pause_recode_online);
        startTime();
        startAnim();
        ctrlToolbar("0");
    }

    private void pauseDeal() {
        // While paused, the save and delete controls become visible.
        changeRecodeBtnStatus(getString(R.string.recode_continue), R.drawable.recode_continue_recode_online);
        pauseTime();
        stopAnim();
        ctrlToolbar("1");
    }

    private void stopDeal() {
        // Deletes the PCM file and clears tempFileName, so the next start creates a fresh name and
        // database row.
        deleteTempFile();
        changeRecodeBtnStatus(getString(R.string.recode_start), R.drawable.recorder_start);
        ctrlToolbar("0");
    }

    /**
     * The UI switches to the recording state only after the recorder starts. isRecoding and isNeedSave
     * are set only if startRecode did not throw IllegalStateException.
     */
    private void start() {
        // If startRecode throws, startDeal is skipped and the label keeps its start text, so the
        // next tap tries to start again.
        startTime = System.currentTimeMillis();
        try {
            startRecode();
            startDeal();
            isRecoding = true;
            isNeedSave = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void resume() {
        // Same pattern as start: a failed resume leaves the continue label in place.
        startTime = System.currentTimeMillis();
        try {
            resumeRecode();
            startDeal();
            isRecoding = true;
            isNeedSave = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    private void startRecode() {
        // Records into the PCM path built by initFilePath, so initFilePath must run first.
        recordManager.start(mPathOrigin);
    }

    private void pauseRecode() {
        recordManager.pause();
    }

    private void resumeRecode() {
        recordManager.resume();
    }

    private void stopRecode() {
        recordManager.stop();
    }


    private void pause() {
        // The UI switches to the paused state before the recorder itself is paused.
        pauseDeal();
        pauseRecode();
    }

    private void finishDeal() {
        LogUtils.d("recode-------finishDeal()");
        // Pausing first stops the timer and animation; stop$save then stops the recorder and
        // starts the save.
        pause();
        stop$save();
    }

    private void clean() {
        // Asks for confirmation before discarding; the cancel button only dismisses.
        DialogMain2 dialogMain = new DialogMain2(mContext);
        dialogMain.setTitle("放弃录音");
        dialogMain.setMessage("当前录音尚未保存，确定放弃？");
        dialogMain.setYesOnclickListener("放弃", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Discarding resets the UI and flags, deletes the PCM file and any MP3 with the
                // current name, and removes the database row inserted when the recording began.
                cleanRecode();
                FileUtil.getInstance().DeleteFile(playFilePath, tempFileWavName);//清除转码后的文件
                if (mRecodeFile != null) {
                    RecodeFileUtil.getInstance().deleteById(mRecodeFile.getId());
                    mRecodeFile = null;
                }
                dialogMain.dismiss();
            }
        });
        dialogMain.setNoOnclickListener("取消", new DialogMain2.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialogMain.dismiss();
            }
        });
        dialogMain.show();
    }

    private void cleanRecode() {
        // Returns the shared state to idle: label, timer, toolbar, recorder, temp file, flags and
        // the recorder service.
        changeRecodeBtnStatus(getString(R.string.recode_start), R.drawable.recode_start_recode_online);
        stopTime();
        ctrlToolbar("0");
        stopRecode();
        deleteTempFile();
        isRecoding = false;
        isTimeOut = false;
        isNeedSave = false;
        recordManager.stopRecodeService();
    }

    private void deleteTempFile() {
        try {
            // An empty name means no PCM file is pending, so nothing is deleted; if deletion
            // throws, the exception is only printed and tempFileName keeps its value.
            if (TextUtils.isEmpty(tempFileName))
                return;
            FileUtil.getInstance().DeleteFile(playFilePath, tempFileName);

            tempFileName = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----------------------------完成录音--------------------------------------------
    private void finishRecode() {
        LogUtils.d("recode-------finishRecode()");
        // tempFileName is set by initFilePath and cleared when the temp file is deleted, so an
        // empty value means nothing has been recorded since the last save or discard.
        if (TextUtils.isEmpty(tempFileName)) {
            TipsUtil.getInstance().showToast(mContext, "你还没有录音");
            return;
        }
        finishDeal();
    }

    private void stop$save() {
        LogUtils.d("recode-------stop$save()");
        // The recorder is stopped before doSave because the encoder is given the PCM file at
        // mPathOrigin.
        stop();
        doSave();
    }

    boolean isRecoding = false;

    private void stop() {
        // Both branches stop the animation and recorder; 1000 ms or less since the last start or
        // resume only adds a toast. Example: start at 10,000 ms and stop at 10,800 ms gives 800,
        // so the short-recording toast shows.
        isRecoding = false;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1000) {
            stopAnim();
            stopRecode();
        } else {
            TipsUtil.getInstance().showToast(mContext, "录音时间过短");
            stopAnim();
            stopRecode();
        }
    }

    private void stopTimeOutRecode() {
        // Used by the timeout tick; unlike stop it also stops the timer and shows no toast.
        isRecoding = false;
        endTime = System.currentTimeMillis();
        stopAnim();
        stopRecode();
        pauseTime();
    }

    // pcm 转码为 mp3
    private void convert() {
        LogUtils.d("FFmpeg---原始文件路径:" + mPathOrigin);
        LogUtils.d("FFmpeg---原始文件临时名称:" + tempFileWavName);
        // The MP3 goes in the same recode_voice root as the PCM file, under the .mp3 name from
        // initFilePath; mPathDestination is kept for the existence check in saveSuccessDialog.
        File fileName = new File(AudioRecoderTools.getInstance(mContext).filePathRoot("recode_voice"), tempFileWavName);
        mPathDestination = fileName.getAbsolutePath();
        LogUtils.d("FFmpeg---目标文件路径:" + mPathDestination);
        FFmpegUtils.getInstance().encode2mp3(mPathOrigin, mPathDestination);
    }

    private void save() {
        LogUtils.d("FFmpeg-------save()");
        // isNeedSave is set after a successful start or resume and cleared after a save or
        // discard, so nothing is encoded when no recording is pending.
        if (isNeedSave)
            convert();
    }

    /**
     * Row inserted by initFilePath when a recording starts; updated on save, deleted on discard,
     * and set to null after either.
     */
    private RecodeFile mRecodeFile;

    private void saveSuccessDialog() {
        // If the MP3 file does not exist, no dialog appears and the recording stays pending.
        boolean isExited = FileUtil.checkFileExist(mPathDestination);
        if (!isExited)
            return;

        TipsUtil.getInstance().saveDig(mContext, tempFileWavName, new FileSaveCallback() {
            @Override
            public void saveFileName(String name) {
                // Stores the chosen display name and updates the row to the MP3 file name and
                // format before the success steps run.
                mRecodeFile.setDisplayName(name);
                RecodeFileUtil.getInstance().upDataRecodeFileData(mRecodeFile, tempFileWavName, "mp3");
                recodeSuccess(mRecodeFile);
            }

            @Override
            public void recodeSuccess(RecodeFile recodeFile) {
                // Resets the timer, flags and label, and deletes the PCM file through stopDeal.
                stopTime();
                isNeedSave = false;
                isTimeOut = false;
                stopDeal();

                /** 刷新音频文件列表 **/
                EveBusUtil.sendStickyEvent(new Eve<>(10102));
                /** 自动跳转到文件 已选中 格式 Tab**/
                ((MainActivity) getActivity()).setSelectItem(2, 1);
                // After the sticky 10102 event and the tab switch on the host activity, which is
                // cast to MainActivity, opens the transfer page for the saved record.
                ActivityOpenUtil.getInstance().gotoAudioFileTransferPage(mContext, 0, recodeFile);

                recordManager.stopRecodeService();
                isKeepScreenOn(false);
                mRecodeFile = null;
            }

            @Override
            public void saveSuccess() {
            }

            @Override
            public void cancel() {
            }

        });
    }

    /**
     * Set when a recording starts or resumes and by the timeout; cleared on save and discard.
     * end() checks it before opening the save dialog.
     */
    private boolean isNeedSave = false;
    private boolean isTimeOut = false;

    private void doSave() {

        // Guests first go through visitorLogin with type 5, whose success and re-login paths both
        // call save.
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            save();
        } else {
            visitorLogin(5);
        }
    }

    private void ctrlToolbar(String tag) {
        // Tag "0" hides both controls with INVISIBLE, keeping their layout space; "1" shows them;
        // other tags change nothing.
        if (recodeSave != null && recodeDelete != null) {
            switch (tag) {
                case "0":
                    recodeSave.setVisibility(View.INVISIBLE);
                    recodeDelete.setVisibility(View.INVISIBLE);
                    break;
                case "1":
                    recodeSave.setVisibility(View.VISIBLE);
                    recodeDelete.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void initDefaultValues() {
        playFilePath = AudioRecoderTools.getInstance(mContext).filePathRoot("recode_voice");
        // The recorder is initialised with App.instance.
        recordManager.init(App.instance);//初始化录制器（非转码器，需要先录制成pcm）


    }

    private void initFilePath() {
        // Names are created only when none is pending, so a restart after a failed start reuses
        // the same files and database row; the .pcm and .mp3 names share one base name.
        if (TextUtils.isEmpty(tempFileName)) {
            String fileNameWithoutSuffix = AudioRecoderTools.getInstance(mContext).fileNameTimes("录音机");
            tempFileName = fileNameWithoutSuffix + ".pcm";

            tempFileWavName = fileNameWithoutSuffix + ".mp3";
            mPathOrigin = new File(playFilePath, tempFileName).getAbsolutePath();
            //先进行数据库插入
            mRecodeFile = RecodeFileUtil.getInstance().insert(null, tempFileName, fileNameWithoutSuffix, playFilePath, 0L, "00:00", 0L, "", "pcm", false, "", true);
        }
    }

    private void changeRecodeBtnStatus(String txt, int res) {
        recodeStatusTxT.setText(txt);
        // A res of 0 updates the label only.
        if (res == 0)
            return;
        recode.setBackgroundResource(res);
    }

    @Override
    protected void receiveStickyEvent(Eve eve) {
        super.receiveStickyEvent(eve);
        // Code 0 falls through to code 1, so both recheck the VIP banner; code 3 hides it.
        switch (eve.getCode()) {
            case 0:
                //如果不是VIP，才显示 开通VIP
            case 1:
                vipLayoutVisible();
                break;
            case 3:
                if (vipLayout != null)
                    vipLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void receiveEvent(Eve eve) {
        super.receiveEvent(eve);
        // 101 shows the progress bar, 102 hides it and opens the save dialog if a save is pending,
        // 103 only hides it.
        switch (eve.getCode()) {
            case 101:
                begin();
                break;
            case 102:
                end();
                break;
            case 103:
                dismissProgress();
                break;
        }
    }


    private void begin() {
        showProgress();
    }

    private void end() {
        dismissProgress();
        if (isNeedSave)
            saveSuccessDialog();
    }



    private void dismissProgress() {
        // Visibility changes only from the opposite state, so repeated calls do nothing.
        if (loadLayout != null && View.VISIBLE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        if (loadLayout != null && View.GONE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("RecorderFragment"); //统计页面(仅有Activity的应用中SDK自动调用，不需要单独写。"RecorderFragment"为页面名称，可自定义)
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RecorderFragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Page timing also follows hide and show, so the start and end analytics events pair up
        // when the fragment is hidden rather than paused.
        if (!hidden) {    //不隐藏
            MobclickAgent.onPageStart("RecorderFragment"); //统计页面(仅有Activity的应用中SDK自动调用，不需要单独写。"RecorderFragment"为页面名称，可自定义)
        } else {     //隐藏时
            MobclickAgent.onPageEnd("RecorderFragment");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 手机通话
     */
    private void doPause() {
        // Only acts while isRecoding is true, so a call during a pause or while idle leaves the
        // state unchanged.
        LogUtils.d("phone_status-----//跟随手机通话状态暂停00000");
        LogUtils.d("phone_status-----//跟随手机通话状态暂停-是否在录制中---00000");
        // 当前正在录制 暂停录制
        if (isRecoding) {
            LogUtils.d("phone_status-----//跟随手机通话状态暂停-是否在录制中 YES---00000");
            pause();
            LogUtils.d("phone_status-----//跟随手机通话状态暂停-是否在录制中 暂停录制---00000");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the recorder and timer and unregisters the call listener so neither outlives the
        // fragment.
        stopRecode();
        if (chronometer != null) {
            chronometer.stop();
            chronometer = null;
        }
        destroyPhoneStatusMonitor();
        isKeepScreenOn(false);
    }

    // ----------------------------网络请求----------------------------------
    private UserContract.Presenter mPresenter;

    private void visitorLogin(int type) {
        // Without a presenter the request is dropped silently, so neither the save nor the VIP
        // page follows.
        if (mPresenter == null)
            return;
        mPresenter.loginByUserToken(mContext, type);
    }


    @Override
    public void visitorLoginSuccess(UserEntity data, int type) {
        // The type passed to visitorLogin picks the follow-up: 5 saves, 14 opens the VIP page with
        // that type.
        switch (type) {
            case 5://保存
                save();
                break;
            case 14://开通VIP
                ActivityOpenUtil.getInstance().gotoVIPPage(mContext, type);
                break;
        }
    }

    @Override
    public void visitorLoginFailure(ErrorMessage errorMessage, int type) {
        // The listed codes show the server message and route to the login screen, and for type 5 a
        // callback saves once login succeeds; any other error goes to handleErrorAction.
        if (2007 == errorMessage.getCode() || 2008 == errorMessage.getCode() || 2001 == errorMessage.getCode() ||
                1019 == errorMessage.getCode() || 1017 == errorMessage.getCode()) {
            TipsUtil.getInstance().showToast(mContext, errorMessage.getMessage());
            switch (type) {
                case 5://保存
                    LoginActivity.actionStart(mContext, 5);
                    LoginActivity.setLoginInfoCallback(new LoginResultCallback() {
                        @Override
                        public void success() {
                            save();
                        }

                        @Override
                        public void failure() {

                        }
                    });
                    break;
                case 14://开通VIP
                    LoginActivity.actionStartOther(mContext, 1, type);
                    break;
            }
        } else {
            handleErrorAction(errorMessage);
        }
    }


    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // The stored presenter is the one visitorLogin uses.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the system permission page opened after a permanent denial; it
        // only reports the result, so the user must tap start again.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(mContext, Permission.RECORD_AUDIO) && XXPermissions.isGranted(mContext, Permission.Group.STORAGE)) {
                TipsUtil.getInstance().showToast("授权成功，可以开始录音啦~~");
            } else {
                TipsUtil.getInstance().showToast("您没有在权限设置页授予权限");
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to the event bus so receiveEvent and receiveStickyEvent get the codes handled
        // above.
        return true;
    }
}
