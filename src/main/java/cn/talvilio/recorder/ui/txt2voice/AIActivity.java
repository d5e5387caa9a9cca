/*
 * Turns typed text into speech with the iFlytek SpeechSynthesizer, letting the user pick one of
 * five voices and tune speed, volume and pitch, preview it aloud and save it as an MP3. A preview
 * click passes the text, session and VIP checks and then goes through playControl, which toggles
 * between startTransfer and stopTransfer. mTtsListener sets isPlaying and highlights the spoken
 * range in the editor. A save click passes the session and VIP checks, then requestPermission,
 * save and saveVoice, which writes raw PCM through saveListener; its completion runs saveFile to
 * encode that PCM into a fixed MP3 path, and receiveEvent turns event codes 101, 102 and 103 into
 * progress, a save dialog or a failure toast. The chosen voice, the slider strings and content are
 * shared fields that setPlayParams and transferTxt2Voice read at each synthesis.
 */
package cn.talvilio.recorder.ui.txt2voice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.AIVoiceTypeAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.callback.FileSaveCallback;
import cn.talvilio.recorder.entity.AIVoiceType;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.FileTools;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.utils.record.FileUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.msc.util.log.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The activity is its own click listener, and it is the presenter's login view; it is also a
 * FileSaveCallback, handed as such to the save dialog.
 */
public class AIActivity extends BaseActivity implements
        View.OnClickListener,
        FileSaveCallback,
        UserContract.VisitorLoginView {

    private Activity mContext;
    private TextView pageNameTxt;
    private LinearLayout back;
    private LinearLayout aiPlayLayout;
    private ProgressBar progressBar;
    private Button clear;
    private EditText editText;
    /**
     * Enforced by textWatcher, which shows "n/800" and trims anything past 800 characters.
     */
    private int MAX_LENGTH = 800;
    private TextView inputTips;
    /**
     * Start offset of the latest edit, recorded in onTextChanged and used by afterTextChanged to
     * locate the excess text to cut.
     */
    int cursor = 0; // 光标位置
    /**
     * Text length just before the current edit, so afterTextChanged can work out how many
     * characters the edit inserted.
     */
    private int before_length;
    private RecyclerView recyclerView;
    private List<AIVoiceType> aiVoiceTypeList = new ArrayList<>();
    private AIVoiceTypeAdapter adapter;
    private SeekBar seekBarSpeed, seekBarVolume, seekBarPitch;
    private TextView speedTex, volumeTxt, pitchTxt;
    private TextView aiPLayStatusTex, goAIList, save;
    /**
     * Slider values kept as strings because setPlayParams passes them straight to setParameter;
     * "50" matches the initial progress set in initWidget.
     */
    private String mSpeed = "50";
    private String mVolume = "50";
    private String mPitch = "50";
    /**
     * Index of the selected voice tile, passed to the adapter so it can mark that tile.
     */
    private int mPosition = 0;
    private ImageView aiPLay;
    /**
     * Value for the voice_name parameter; setAIRvData replaces it with the first list entry and
     * item clicks replace it again.
     */
    private String voicer = "xiaoyan";
    /**
     * True from onSpeakBegin until a stop, a completion or a start failure; playControl uses it to
     * decide between starting and stopping.
     */
    boolean isPlaying;
    /**
     * Buffering and playing percentages from the synthesizer callbacks; they are stored but not
     * read in this class.
     */
    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;
    private String mEngineType = "cloud";
    /**
     * Collects raw audio buffers sent with event 21001 during preview; transferTxt2Voice clears it
     * before each start.
     */
    private Vector<byte[]> container = new Vector<byte[]>();
    /**
     * Both names sit in the ai_audio directory, so every save overwrites the same PCM and MP3
     * files.
     */
    private String defaultAIName = "ifly.pcm";
    private String resultAIName = "ifly.mp3";
    private UserContract.Presenter mPresenter;
    private String content;
    /**
     * Created in initIFlytek and may be null, so every use checks it first; onDestroy releases it.
     */
    private SpeechSynthesizer mTts;
    /**
     * Root of the ai_audio directory, passed to the save dialog.
     */
    String playFilePath;
    private String receiveContent;
    String mPathDestination;

    /**
     * receiveEvent
     *
     * @param eve
     */
    @Override
    protected void receiveEvent(Eve eve) {
        super.receiveEvent(eve);
        // Codes 101 and 103 bracket a save in progress; 102 ends it by opening the success dialog
        // for the name FileUtil derives from the current voice.
        switch (eve.getCode()) {
            case 101:
                ctrlProgress(true);
                break;
            case 102:
                ctrlProgress(false);
                saveSuccessDialog(FileUtil.getInstance().aiSaveName(voicer));
                break;
            case 103:
                ctrlProgress(false);
                TipsUtil.getInstance().showToast("保存失败");
                break;
            default:
                break;
        }
    }

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai);
        mContext = AIActivity.this;
        // mPresenter is filled only through setPresenter; until then visitorLogin does nothing.
        new UserPresenter(this);
        init();
    }

    /**
     * init
     */
    private void init() {
        // Order matters: widgets must exist before initParams writes text into the editor, and the
        // adapter must exist before addAIVoiceData hands it the list.
        initWidget();
        initParams();
        initAIRv();
        addAIVoiceData();
        // The synthesizer is created last; any click before it exists finds mTts null and takes
        // the failure branch.
        initIFlytek();
    }

    /**
     * initParams
     */
    private void initParams() {
        // 音频地址
        playFilePath = AudioRecoderTools.getInstance(mContext).filePathRoot("ai_audio");
        // 初始化赋值参数
        try {
            // Text passed in under "txt_type" fills the editor; the text watcher is already
            // attached, so the counter updates and anything past 800 characters is trimmed.
            receiveContent = getIntent().getStringExtra("txt_type");
            if(!TextUtils.isEmpty(receiveContent))
                editText.setText(receiveContent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * initIFlytek
     */
    private void initIFlytek(){
        // 关闭 SDK 日志
        DebugLog.setShowLog(false);
        // 创建合成对象
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
    }

    private void setIsPlaying(boolean play){
        isPlaying = play;
    }

    /**
     * initWidget
     */
    private void initWidget() {
        initHeadLayout();
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        clear = (Button) findViewById(R.id.ai_clear);
        editText = (EditText) findViewById(R.id.ai_edit_text);
        // Attached before initParams sets any text, so the counter reflects text passed in from
        // the intent.
        editText.addTextChangedListener(textWatcher);
        inputTips = (TextView) findViewById(R.id.input_tips);
        seekBarSpeed = (SeekBar) findViewById(R.id.ai_seekbar_speed);
        // These setProgress(50) calls run before the status TextViews are looked up, so if the
        // listener fires, its null checks skip the update, and the field initializers are what
        // hold 50.
        seekBarSpeed.setOnSeekBarChangeListener(new SeekBarListenerImp());
        seekBarSpeed.setProgress(50);
        seekBarVolume = (SeekBar) findViewById(R.id.ai_seekbar_volume);
        seekBarVolume.setOnSeekBarChangeListener(new SeekBarListenerImp());
        seekBarVolume.setProgress(50);
        seekBarPitch = (SeekBar) findViewById(R.id.ai_seekbar_pitch);
        seekBarPitch.setOnSeekBarChangeListener(new SeekBarListenerImp());
        seekBarPitch.setProgress(50);
        speedTex = (TextView) findViewById(R.id.ai_seekbar_speed_status);
        volumeTxt = (TextView) findViewById(R.id.ai_seekbar_volume_status);
        pitchTxt = (TextView) findViewById(R.id.ai_seekbar_pitch_status);
        goAIList = (TextView) findViewById(R.id.ai_list_tv);
        save = (TextView) findViewById(R.id.ai_save_tv);
        aiPLay = (ImageView) findViewById(R.id.ai_play_iv);
        aiPlayLayout = (LinearLayout) findViewById(R.id.ai_play_ll);
        aiPLayStatusTex = (TextView) findViewById(R.id.ai_play_tv);
        goAIList.setOnClickListener(this);
        clear.setOnClickListener(this);
        save.setOnClickListener(this);
        aiPLay.setOnClickListener(this);
        aiPlayLayout.setOnClickListener(this);
    }

    /**
     * initHeadLayout
     */
    private void initHeadLayout() {
        back = (LinearLayout)findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pageNameTxt = (TextView)findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText(getString(R.string.ai_header_title));
        }

    }

    /**
     * Returns true when the editor holds text and false, after an info dialog, when it is empty;
     * it also copies the text into content, which transferTxt2Voice speaks.
     */
    private boolean contentIsEmpty(){
        content = editText.getText().toString();
        if(TextUtils.isEmpty(content)) {
            TipsUtil.getInstance().showInfo(mContext, "注 意", "您未输入内容！");
            return false;
        }
        return true;
    }

    /**
     * initAIRv
     */
    private void initAIRv() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_ai);
        // Five columns fit the five voices added in addAIVoiceData on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AIVoiceTypeAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    /**
     * addAIVoiceData
     */
    private void addAIVoiceData() {
        // The list starts empty for each activity instance, so the five entries are added on the
        // first call and reused afterwards.
        if (aiVoiceTypeList.size() > 0) {
            setAIRvData();
            return;
        }
        AIVoiceType voiceType1 = new AIVoiceType();
        voiceType1.setName("甜美女声");
        voiceType1.setType("xiaoyan");
        voiceType1.setRId(R.drawable.ai_1_selector);
        aiVoiceTypeList.add(voiceType1);
        AIVoiceType voiceType2 = new AIVoiceType();
        voiceType2.setName("亲切男声");
        voiceType2.setType("aisjiuxu");
        voiceType2.setRId(R.drawable.ai_2_selector);
        aiVoiceTypeList.add(voiceType2);
        AIVoiceType voiceType3 = new AIVoiceType();
        voiceType3.setName("知性女声");
        voiceType3.setType("aisxping");
        voiceType3.setRId(R.drawable.ai_3_selector);
        aiVoiceTypeList.add(voiceType3);
        AIVoiceType voiceType4 = new AIVoiceType();
        voiceType4.setName("可爱童声");
        voiceType4.setType("aisjinger");
        voiceType4.setRId(R.drawable.ai_4_selector);
        aiVoiceTypeList.add(voiceType4);
        AIVoiceType voiceType5 = new AIVoiceType();
        voiceType5.setName("亲切女声");
        voiceType5.setType("aisbabyxu");
        voiceType5.setRId(R.drawable.ai_5_selector);
        aiVoiceTypeList.add(voiceType5);
        setAIRvData();
    }

    /**
     * setAIRvData
     */
    private void setAIRvData() {
        // Marks mPosition, which is still 0 at startup, and makes the first entry's type the
        // active voice, so the highlight and voicer agree.
        setItemClickChangeEvent(false);
        voicer = aiVoiceTypeList.get(0).getType();
        adapter.setRecyclerItemClickListener(onRecyclerItemClickListener);
        if (aiVoiceTypeList.size() > 0) {
            adapter.setData(aiVoiceTypeList);
        }
    }

    /**
     * onRecyclerItemClickListener
     */
    AIVoiceTypeAdapter.OnRecyclerItemClickListener onRecyclerItemClickListener = new AIVoiceTypeAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, List<AIVoiceType> dataList) {
            // The new voice takes effect at the next setPlayParams; a preview already running
            // keeps its voice.
            mPosition = position;
            setItemClickChangeEvent(false);
            voicer = dataList.get(position).getType();
        }
    };

    /**
     * The flag is forwarded as the adapter's second argument; only startTransfer passes true, and
     * every other caller passes false.
     */
    private void setItemClickChangeEvent(boolean position){
        if (adapter == null) return;
        adapter.setClickPosition(mPosition, position);
    }

    /**
     * setPlayStatus
     */
    private void setPlayStatus(String status, int drawable) {
        if (aiPLay == null | aiPLayStatusTex == null) return;
        aiPLay.setImageDrawable(mContext.getDrawable(drawable));
        aiPLayStatusTex.setText(status);
    }

    @Override
    public void onClick(View v) {
        // Save and preview both need a session id and otherwise start a visitor login with type 0
        // and stop. Preview checks for text first, while save checks for text later in save().
        switch (v.getId()) {
            case R.id.ai_clear:
                editText.setText("");
                break;
            case R.id.ai_list_tv:
                gotoPersonFragment();
                break;
            case R.id.ai_save_tv:
                // 保存
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                    visitorLogin(0);
                    return;
                }
               aiSave();
                break;
            case R.id.ai_play_iv:
            case R.id.ai_play_ll:
                if(!contentIsEmpty()) return;
                // 试听
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                    visitorLogin(0);
                    return;
                }
                aiPlay();
                break;
        }
    }

    /**
     * aiSave
     */
    private void aiSave() {
        // When the ad flag is 1, saving needs a valid VIP, read right after getVipInfo, and the
        // VIP dialog opens otherwise; with any other flag value saving goes straight to the
        // permission request.
        if (1 == SharedPreferencesUtil.getInstance().getIsShowAd(mContext)) {
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if (VipIsValidUtil.getInstance(mContext).vipIsValid()) {
                // 判断权限
                preSave();
            } else {
                vipTips();
            }
        } else {
            // 判断权限
            preSave();
        }
    }

    /**
     * Same gate as aiSave, leading to playControl instead of the permission request.
     */
    private void aiPlay() {
        if (1 == SharedPreferencesUtil.getInstance().getIsShowAd(mContext)) {
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if (VipIsValidUtil.getInstance(mContext).vipIsValid()) {
                playControl();
            } else {
                vipTips();
            }
        } else {
            playControl();
        }
    }

    /**
     * preSave
     */
    private void preSave(){
        requestPermission();
    }

    /**
     * Any running preview is stopped first because preview and save share the one synthesizer
     * object; the progress bar stays visible until saveListener completes or saveVoice fails.
     */
    private void save(){
        if(contentIsEmpty()){
            ctrlProgress(true);
            // 是否在播放
            if(isPlaying){
                setPlayStatus("播放", R.drawable.ai_play);
                stopTransfer();
            }
            saveVoice();
        }
    }

    /**
     * requestPermission
     */
    private void requestPermission(){
        // Saving goes on only when every requested storage permission is granted. A permanent
        // denial opens the system permission page, and onActivityResult retries save if storage
        // was granted there.
        XXPermissions
                .with(mContext)
                .permission(PERMISSION.permissions_storage)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            save();
                        } else {
                            TipsUtil.getInstance().showToast("获取部分权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TipsUtil.getInstance().showToast("被永久拒绝授权，请手动授予【存储】权限");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            TipsUtil.getInstance().showToast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * saveVoice
     */
    private void saveVoice() {
        // Reads the editor text directly. The null-synthesizer branch hides the progress bar that
        // save() showed, so the screen does not stay busy.
        String text = editText.getText().toString();
        if (null == mTts) {
            ctrlProgress(false);
            TipsUtil.getInstance().showToast("保存失败");
            return;
        }
        setPlayParams();
        // Writes synthesized PCM to the fixed ifly.pcm path; saveListener's onCompleted starts the
        // MP3 encoding.
        mTts.synthesizeToUri(text, getListenSavePath(), saveListener);
    }

    /**
     * Encodes the PCM file into the MP3 file in the same directory, so for a root R it reads
     * R/ifly.pcm and writes R/ifly.mp3.
     */
    private void saveFile(){
        File mp3_File = new File(AudioRecoderTools.getInstance(mContext).filePathRoot("ai_audio"), resultAIName);
        mPathDestination = mp3_File.getAbsolutePath();
        FFmpegUtils.getInstance().encode2mp3(getListenSavePath(), mPathDestination);
    }

    /**
     * mPathDestination ends up as getSavePath(), the fixed MP3 file; resultName is passed to the
     * dialog only as a name. Nothing is shown if that file is missing.
     */
    private void saveSuccessDialog(String resultName) {
        mPathDestination = playFilePath + File.separator + resultName;
        mPathDestination = getSavePath();
        if (!FileUtil.checkFileExist(mPathDestination)) return;
        Long duration = 0L;
        String finalDuration = "";
        long size = 0;
        String finalSize = "";
        if (!TextUtils.isEmpty(mPathDestination)) {
            // Duration can come back null, in which case finalDuration stays empty while size is
            // still measured and formatted.
            duration = FileTools.getInstance().getAudieDuration(mContext, mPathDestination);
            if (null != duration) {
                finalDuration = FileTools.getInstance().formatTime(duration);
            }
            size = FileTools.getInstance().getFileSize(mPathDestination);
            finalSize = FileTools.getInstance().formatFileSize(size);
        }

        TipsUtil.getInstance().saveDig(mContext, resultAIName, resultName, playFilePath, null,
                duration, finalDuration, size, finalSize,
                ".mp3", true, editText.getText().toString(), this);
    }

    private void playControl(){
        // isPlaying becomes true only in onSpeakBegin. It becomes false on stop, on a
        // completion, or on a start error.
        if(isPlaying){
            // The label and icon show the action the next click will take: "播放" after a stop, "停止"
            // while a start is pending or running.
            setPlayStatus("播放", R.drawable.ai_play);
            stopTransfer();
        } else {
            setPlayStatus("停止", R.drawable.ai_stop);
            startTransfer();
        }
    }

    private void resumeTransfer(){
        if(mTts!= null){
            mTts.resumeSpeaking();
            setItemClickChangeEvent(false);
        }
    }

    /**
     * isPlaying stays true while paused, so after onPause the next play click stops playback
     * instead of resuming it.
     */
    private void pauseTransfer(){
        if(mTts != null){
            mTts.pauseSpeaking();
            setItemClickChangeEvent(false);
        }
    }

    private void stopTransfer(){
        if(mTts != null) {
            // isPlaying is cleared immediately instead of waiting for a completion callback, so a
            // quick second click starts a fresh preview.
            mTts.stopSpeaking();
            setIsPlaying(false);
            setItemClickChangeEvent(false);
        }
    }

    private void startTransfer(){
        // Passes true to the adapter before synthesis starts; every failure path below passes
        // false again.
        setItemClickChangeEvent(true);
        transferTxt2Voice();
    }

    private void transferTxt2Voice(){
        // With no synthesizer, the UI is put back to the idle "播放" state because playControl
        // already switched it to "停止".
        if (null == mTts) {
            LogUtils.d("ifly--创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            setPlayStatus("播放", R.drawable.ai_play);
            setIsPlaying(false);
            setItemClickChangeEvent(false);
            return;
        }
        // 设置参数
        setPlayParams();
        container.clear();
        // A nonzero return means the request was refused at once; success is shown later by
        // onSpeakBegin, which sets isPlaying.
        int code = mTts.startSpeaking(content, mTtsListener);
        if (code != 0) {
            LogUtils.d("ifly--语音合成失败,错误码:" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            setPlayStatus("播放", R.drawable.ai_play);
            setIsPlaying(false);
            setItemClickChangeEvent(false);
        }
    }

    /**
     * visitorLoginSuccess
     *
     * @param userEntity
     */
    @Override
    public void visitorLoginSuccess(UserEntity userEntity, int loginType) {

    }

    /**
     * visitorLoginFailure
     *
     * @param errorMessage
     */
    @Override
    public void visitorLoginFailure(ErrorMessage errorMessage, int loginType) {
        // These five codes show the server message and open the login screen; any other code goes
        // to handleErrorAction.
        if (2007 == errorMessage.getCode() || 2008 == errorMessage.getCode()
                || 2001 == errorMessage.getCode() || 1019 == errorMessage.getCode()
                || 1017 == errorMessage.getCode()) {
            TipsUtil.getInstance().showToast(errorMessage.getMessage());
            LoginActivity.actionStart(mContext, 0);
        } else {
            handleErrorAction(errorMessage);
        }
    }

    /**
     * setErrorMessage
     *
     * @param errorMessage
     */
    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    /**
     * setPresenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Rejects a null presenter, so mPresenter is either unset or non-null.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * visitorLogin
     */
    private void visitorLogin(int loginType) {
        if (mPresenter == null) return;
        // Login type 0 is used by both the save and the preview paths.
        mPresenter.loginByUserToken(mContext, loginType);
    }

    private void gotoPersonFragment() {
        // Posts sticky event 10102, then closes with result -1, which is Activity.RESULT_OK.
        EveBusUtil.sendStickyEvent(new Eve(10102));
        setResult(-1);
        finish();
    }

    /**
     * Receives the status strings from mTtsListener and shows nothing.
     */
    private void showTip(final String str) {
    }

    /**
     * mTtsInitListener 初始化监听
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.d("ifly--InitListener init() code = " + code);
            // A nonzero code is only logged; mTts is kept, and later calls to it report their own
            // failures.
            if (code != 0) {
                LogUtils.d("ifly--初始化失败,错误码： = " + code + "|请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    private void setPlayParams() {
        // Clearing with null first drops any parameters left from an earlier synthesis before the
        // current ones are applied. Callers must have checked mTts for null.
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", mEngineType);
        // 开启合成音频数据回调
        mTts.setParameter("tts_data_notify", "1");
        mTts.setParameter("voice_name", voicer);
        mTts.setParameter("speed", mSpeed);
        mTts.setParameter("volume", mVolume);
        mTts.setParameter("pitch", mPitch);
        // PCM output matches the .pcm file name and the later MP3 encoding step; tts_audio_path
        // points at the same file synthesizeToUri writes.
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", getListenSavePath());
    }

    /**
     * mTtsListener 合成监听
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
            // This is the only place isPlaying becomes true.
            setIsPlaying(true);
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            Log.e("MscSpeechLog_", "percent =" + percent);
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            Log.e("MscSpeechLog_", "percent =" + percent);
            mPercentForPlaying = percent;
            // Moves the highlight on the editor's current text; beginPos and endPos index into
            // content, the string handed to startSpeaking. Only spans change, so the text watcher
            // does not run.
            if (null != editText) {
                Editable style = editText.getText();
                for (BackgroundColorSpan span : style.getSpans(0, style.length(), BackgroundColorSpan.class)) {
                    style.removeSpan(span);
                }
                // The editor may have been edited since synthesis started. If it is now shorter
                // than endPos, for example 50 characters with endPos 60, the old highlight is
                // removed and no new one is set.
                if (endPos <= style.length()) {
                    style.setSpan(new BackgroundColorSpan(Color.RED), beginPos, endPos,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Success or error, the UI goes back to idle and isPlaying is cleared so the next
            // click starts a new preview.
            if (error != null) {
                LogUtils.e("ifly--合成失败--" + error);
            }
            setPlayStatus("播放", R.drawable.ai_play);
            setIsPlaying(false);
            setItemClickChangeEvent(false);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            LogUtils.d("ifly-----------------onEvent--------------------eventType=" + eventType);
            // 20001 carries the session id, which is only logged; 21001 carries one audio chunk
            // under "buffer".
            if (20001 == eventType) {
                LogUtils.d("ifly-session id =" + obj.getString("session_id"));
            }
            // 当设置 tts_data_notify 为1时，抛出buf数据
            if (21001 == eventType) {
                byte[] buf = obj.getByteArray("buffer");
                Log.e("MscSpeechLog_", "bufis =" + buf.length);
                container.add(buf);
            }
        }
    };

    /**
     * Used only by saveVoice; only completion and session-id events do anything here.
     */
    private SynthesizerListener saveListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // The progress bar is hidden before encoding starts; the 101, 102 and 103 events
            // handled in receiveEvent drive it from here on.
            ctrlProgress(false);
            if (error == null) {
                File localFile = new File(getListenSavePath());
                LogUtils.e("ifly--end---isExi------------" + localFile.exists() + "|path=" + localFile.getAbsolutePath());
                saveFile();
            } else {
                TipsUtil.getInstance().showToast(mContext,"保存失败");
                LogUtils.e("ifly--保存失败--" + error);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                LogUtils.d("ifly-session id =" + obj.getString("session_id"));
            }
        }
    };

    /**
     * vipTips
     */
    private void vipTips() {
        DialogMain2 dialogMain2 = new DialogMain2(mContext);
        dialogMain2.setTitle("VIP专属特权");
        dialogMain2.setMessage("变声保存功能是VIP专属功能，请您先开通VIP，谢谢支持~");
        // The yes listener carries the "放 弃" label and only dismisses; the no listener carries
        // "去购买" and opens the VIP page with 11.
        dialogMain2.setYesOnclickListener("放 弃", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogMain2.dismiss();
            }
        });
        dialogMain2.setNoOnclickListener("去购买", new DialogMain2.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                ActivityOpenUtil.getInstance().gotoVIPPage(mContext, 11);
                dialogMain2.dismiss();
            }
        });
        dialogMain2.show();
    }

    class SeekBarListenerImp implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.ai_seekbar_speed:
                    int p = seekBar.getProgress();
                    if (speedTex != null) {
                        // Buckets: 1–20 "最慢", 21–40 "较慢", 41–60 "较快", above 60 "最快"; progress 0
                        // fails the first test but passes p <= 40 and shows "较慢". mSpeed changes
                        // only when the label view exists.
                        if (p > 0 && p <= 20) {
                            speedTex.setText("最慢");
                        } else if (p <= 40) {
                            speedTex.setText("较慢");
                        } else if (p <= 60) {
                            speedTex.setText("较快");
                        } else {
                            speedTex.setText("最快");
                        }
                        mSpeed = String.valueOf(p);
                    }
                    break;
                case R.id.ai_seekbar_volume:
                    if (volumeTxt != null) {
                        // The label shows progress divided by 10 with integer division, so 57
                        // shows "5", while mVolume keeps the full "57".
                        volumeTxt.setText(String.valueOf((progress / 10)));
                        mVolume = String.valueOf(progress);
                    }
                    break;
                case R.id.ai_seekbar_pitch:
                    if (pitchTxt != null) {
                        pitchTxt.setText(String.valueOf(progress / 10));
                        mPitch = String.valueOf(progress);
                    }
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Fixed PCM path shared by setPlayParams, saveVoice and saveFile.
     */
    private String getListenSavePath(){
        return AudioRecoderTools.getInstance(mContext).filePathRoot("ai_audio") + File.separator + defaultAIName;
    }

    /**
     * Fixed MP3 path that saveSuccessDialog checks and measures.
     */
    private String getSavePath(){
        return AudioRecoderTools.getInstance(mContext).filePathRoot("ai_audio") + File.separator + resultAIName;
    }

    private void ctrlProgress(boolean isShow) {
        if (progressBar != null) {
            if (isShow) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 输入最大字数的监听申请，换行与空格也会进入计数。
            before_length = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cursor = start;//* 光标位置*/
            // Counts every character, newlines and spaces included; the toast warns on overflow
            // and afterTextChanged then trims.
            int number = editText.getText().toString().length();
            inputTips.setText(number + "/" + MAX_LENGTH);
            if (number > MAX_LENGTH) {
                TipsUtil.getInstance().showToast(mContext,"最多输入" + MAX_LENGTH + "个文字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: pasting 10 characters at cursor 795 into 795 characters gives length 805,
            // delta 5, entered 10 and a cut from 800 to 805, so 5 of the pasted characters stay.
            // setText runs the watcher again at exactly 800, so no second trim happens.
            int length = s.length();
            if (length > MAX_LENGTH) {
                int delta = length - MAX_LENGTH;          //超出多少字
                int length_Entered = length - before_length;  //输入多少字
                int deleteStart = cursor + length_Entered - delta;
                int deleteEnd = cursor + length_Entered;
                Editable es = s.delete(deleteStart, deleteEnd);
                editText.setText(es.toString());
                editText.setSelection(deleteStart);
            }
        }
    };

    /**
     * onResume
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; isPlaying and the play icon keep their state.
        pauseTransfer();
    }

    /**
     * OnDestroy
     */
    @Override
    public void onDestroy() {
        // Stops any synthesis and then destroys the synthesizer; mTts is not used after this.
        super.onDestroy();
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
    }

    /**
     * The activity is passed to saveDig as the FileSaveCallback; these callbacks take no action.
     */
    @Override
    public void saveSuccess() {
    }

    @Override
    public void recodeSuccess(RecodeFile file) {

    }

    /**
     * onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached after the settings page opened by requestPermission; save runs again only if
        // storage permission was granted there.
        if (requestCode == 0x401) {
            if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                TipsUtil.getInstance().showToast("授权成功!");
                save();
            } else {
                TipsUtil.getInstance().showToast("您没有在权限设置页授予权限,保存失败~");
            }
        }
    }

    /**
     * isRegisterEventBus
     *
     * @return
     */
    @Override
    protected boolean isRegisterEventBus() {
        // Registering with the event bus lets receiveEvent get the save events 101, 102 and 103.
        return true;
    }

    /**
     * saveFileName
     *
     * @param fileName
     */
    @Override
    public void saveFileName(String fileName) {
    }

    @Override
    public void cancel() {

    }
}
