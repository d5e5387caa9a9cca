/*
 * Drives a live speech-to-text recording screen. Recording, pausing, saving and live transcript
 * text all pass through an AAIClientHelp instance, whose callbacks update the wave view, the text
 * box and the record button. A chronometer tick charges the elapsed time first against a locally
 * stored duration card (FREE_TIME) and then against the user's account balance, and stops
 * recording once RECODE_TIME_OUT is reached. isShowVipTipsLayout derives that limit from login and
 * VIP state, so FREE_TIME must be loaded before it runs. Toolbar actions (edit, copy, translate,
 * export) act on the current text, and several of them are gated on VIP status.
 */
package cn.talvilio.recorder.ui.recode_voice2txt;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.R;
import cn.talvilio.recorder.audio.AAIClientCallBack;
import cn.talvilio.recorder.audio.AAIClientConstant;
import cn.talvilio.recorder.audio.AAIClientHelp;
import cn.talvilio.recorder.audio.AudioRecordDataSource;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.EngineTypeRealTime;
import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.DurationCardUtil;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.callback.FileSaveCallback;
import cn.talvilio.recorder.engine.callback.SelectTypeCallback;
import cn.talvilio.recorder.entity.DurationCard;
import cn.talvilio.recorder.entity.LeftMenuEntity;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.RecodeFileTimeEntity;
import cn.talvilio.recorder.entity.UserDurationEntity;
import cn.talvilio.recorder.entity.WaveEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AppExtKt;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.CopyText;
import cn.talvilio.recorder.utils.DataRepository;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.MapTable;
import cn.talvilio.recorder.utils.Share2;
import cn.talvilio.recorder.utils.ShareFileUtil;
import cn.talvilio.recorder.utils.ShareHelper;
import cn.talvilio.recorder.utils.SharePathUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.utils.record.FileUtil;
import cn.talvilio.recorder.utils.record.RecordManager;
import cn.talvilio.recorder.view.SolveEditTextScrollClash;
import cn.talvilio.recorder.view.WaveView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.aai.audio.utils.WavCache;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements FileSaveCallback and SelectTypeCallback so that save-dialog and engine-type dialogs
 * can report back; only cancel, saveSuccess and typeNameRealTime do any work here.
 */
public class Recode2TxtRealTimeActivity extends BaseActivity implements FileSaveCallback, SelectTypeCallback {

    private static final String TAG = "iflay";
    private LinearLayout back;
    private Button pageRightBtn;
    private TextView pageNameTxt;

    private EditText mResultText;
    private TextView countTxt;
    private ImageView recode;
    private TextView recodeStatusTxt;
    private TextView cleanRecode;

    /**
     * Hidden while recording and shown again on pause, through ctrlToolbar.
     */
    private LinearLayout toolsLayout;// 录音/暂停为灰色不可见
    private TextView toolEdit;
    private TextView toolCopy;
    private TextView toolTransfer;
    private TextView toolExport;

    /**
     * One hour in milliseconds (1 × 60 × 60 × 1000 = 3,600,000); used as the recording limit when
     * VIP mode is switched off.
     */
    public static final long VIP_TIME = 1 * 60 * 60 * 1000;//1小时
    private boolean isTimeOut = false;//是否超时
    private LinearLayout vipTipsLayout;// 会员提示布局，VIP不可见
    private boolean isVip = false;

    /**
     * Row id of the stored duration card, or null when none was found; updateDurationData queries
     * again when it is still null.
     */
    private Long durationCardId = null;
    // == 重要参数 == start
    private EngineTypeRealTime engineModelType = EngineTypeRealTime.ZH;

    private Chronometer chronometer;
    private WaveView mWaveLine;

    private LinearLayout voiceTypeChange;// 语音类型切换
    private TextView voiceTypeTxt;

    /**
     * Cleared by cancel(); finishRecode will only go on to prompt for VIP when this is true.
     */
    private boolean isNeedSave = false;
    /**
     * 结果类型
     */
    private String resultType = "plain";

    /**
     * 语种设置
     */
    private String language = "zh_cn";

    private boolean cyclic = false;

    /**
     * Emptied by resetRecognizeResult together with the text box.
     */
    private StringBuffer buffer = new StringBuffer();

    // == 重要参数 == end
    private List<LeftMenuEntity> engienList = new ArrayList<LeftMenuEntity>();
    /**
     * Group and item indices of the current engine selection; passed into the type dialog and
     * replaced when the dialog calls typeNameRealTime.
     */
    private int positionP = 0;
    private int positionS = 0;

    /**
     * Shared recorder singleton; initialised in initDefaultValues and started or stopped by
     * ScreenStatusReceiver.
     */
    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * 屏幕状态监听
     */
    private ScreenStatusReceiver mScreenStatusReceiver;


    /**
     * Recording limit in milliseconds, compared against chronometer elapsed time on every tick;
     * computed in isShowVipTipsLayout.
     */
    private long RECODE_TIME_OUT;// 总允许录音时长
    /**
     * Remaining duration-card time in milliseconds; lowered by 1000 per chronometer tick and
     * written back to the card each time.
     */
    private long FREE_TIME;// 时长卡剩余时长
    private Activity mContext;

    @Override
    protected void receiveEvent(Eve event) {
        super.receiveEvent(event);
        event.getCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                statusBarColor(R.color.white).
                init();
        setContentView(R.layout.activity_recode2txt);
        mContext = this;
        // Must run before init(), because initWidget calls isShowVipTipsLayout, which copies
        // FREE_TIME into RECODE_TIME_OUT.
        getDurationFreeTime();
        init();
    }

    /**
     * Widgets are looked up first because the guide, the data setup and the AAI callbacks all
     * touch views found in initWidget; the AAI client is set up last.
     */
    private void init() {
        initWidget();
        registSreenStatusReceiver();
        initDefaultValues();
        showGuideTips();
        initData();

        initAAIClient();
    }

    private Banner mBanner;
    private AAIClientHelp mAaiClientHelp;
    private TextView mTvTagCount;

    /**
     * Creates the recognition helper and routes its callbacks into this screen: the PCM cache
     * file, volume samples for the wave, state changes that drive the UI, and preview text.
     */
    private void initAAIClient() {
        mAaiClientHelp = new AAIClientHelp();
        mAaiClientHelp.initAAIClient(this, new AAIClientCallBack() {
            @Override
            public void onCreatePCMCache(RecodeFile pcmCacheFile) {
                // Remembered for sharing and saving; saveSuccessDialog returns without doing
                // anything while this is still null.
                mRecodeCacheFile = pcmCacheFile;
            }

            @Override
            public void onVoiceVolume(int volume) {
                // A pending mark is attached to exactly one volume sample and then cleared, so
                // each accepted press of the mark button tags a single point on the wave.
                mWaveLine.putValue(new WaveEntity(volume, isCanvasTag));
                if (isCanvasTag) {
                    isCanvasTag = false;
                }
            }

            @Override
            public void onRecordState(int state) {
                switch (state) {
                    case AAIClientConstant.AUDIO_STATE_RECORDING:
                        // The banner is torn down on the first recording state and the field is
                        // set to null, so later RECORDING callbacks skip this block.
                        if (null != mBanner) {
                            mBanner.setVisibility(View.GONE);
                            mBanner.stop();
                            mBanner.destroy();
                            mBanner = null;
                        }
                        startDeal();
                        break;
                    case AAIClientConstant.AUDIO_STATE_PAUSE:
                        pauseDeal();
                        break;
                    case AAIClientConstant.AUDIO_STATE_COMPLETE:
                        ToastUtils.showLong("保存录音完");
                        // Completion of saveCacheRecodeFile ends the screen through saveSuccess.
                        saveSuccess();
                        break;
                    case AAIClientConstant.AUDIO_STATE_PCM_TO_WAV_ERROR:
                        ToastUtils.showLong("录音文件转换失败！");
                        break;
                    case AAIClientConstant.AUDIO_STATE_ERROR:
                        ToastUtils.showLong("录音文件保存失败！");
                        break;
                }
            }

            @Override
            public void onRecordPreViewText(String msg) {
                // Each preview replaces the whole text box rather than appending; the cursor is
                // then moved to the end so the newest text stays in view.
                mResultText.setText(msg);
                //定位到最后一行
                mResultText.setSelection(msg.length(), msg.length());
            }

            @Override
            public void onRecordLastText(String msg) {
            }

            @Override
            public void onRecordSaveText(String msg) {
            }
        });
    }

    /**
     * Listens for screen on/off for as long as the activity lives; onDestroy unregisters it.
     */
    private void registSreenStatusReceiver() {
        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStatusReceiver, screenStatusIF);
    }

    private void showGuideTips() {
        // The guide is skipped when the stored VIP-mode flag is 0 or when the shown flag is
        // already 1.
        int isShowVip = SharedPreferencesUtil.getInstance().getIsShowVip(mContext);
        if (isShowVip == 0) {
            return;// VIP模式隐藏，则不显示这个内容
        }
        //存储一个标志位，表示新手引导是否显示过
        boolean isShow = SharedPreferencesUtil.getInstance().getIsShowR2TRealTimeTips(mContext) == 1;
        if (isShow) {
            return;
        }
        // alwaysShow(true) hands the once-only decision to the stored preference flag, which is
        // set straight after show() whichever button later dismisses the guide.
        NewbieGuide.with(mContext)
                .setLabel("view_rcode2txt_realtime_guide")
                .alwaysShow(true)//总是显示
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_rcode2txt_realtime_guide)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.recode2txt_realtime_pic);
                                Glide.with(mContext).load(R.drawable.recode2txt_hover_gif).into(imageView);

                                View textBuy = view.findViewById(R.id.file2txt_vip_buy);
                                textBuy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityOpenUtil.getInstance().gotoVIPPage(mContext, 16);
                                        controller.remove();
                                    }
                                });

                                View textOk = view.findViewById(R.id.recode2txt_realtime_ok);
                                textOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false)
                        .setBackgroundColor(getColor(R.color.guide_hover_bg))
                )
                .show();
        AppMobclickExt.INSTANCE.onEvent("Realtime_guide");
        //记录已经引导过用户了
        SharedPreferencesUtil.getInstance().setIsShowR2TRealTimeTips(mContext, 1);
    }


    /**
     * Binds all views and listeners. isShowVipTipsLayout runs early so RECODE_TIME_OUT is set
     * before any tick can compare against it.
     */
    private void initWidget() {

        vipTipsLayout = findViewById(R.id.recode2txt_vip_tips_ll);
        vipTipsLayout.setOnClickListener(new onClickListenerImp());
        mTvTagCount = findViewById(R.id.tv_tag_count);

        isShowVipTipsLayout();

        mWaveLine = findViewById(R.id.wave_line);

        voiceTypeChange = findViewById(R.id.change_voice_type_ll);
        voiceTypeTxt = findViewById(R.id.voice_type_tv);
        voiceTypeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVoiceType();
            }
        });

        initbanner();

        findViewById(R.id.btn_mark_audio).setOnClickListener(new onClickListenerImp());

        chronometer = findViewById(R.id.chronometer);
        // Runs about once a second while recording, so each tick counts as 1000 ms for both
        // display and billing.
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed milliseconds are formatted as a UTC time of day; for example, 3,725,000
                // ms becomes 01:02:05.
                Date date = new Date(SystemClock.elapsedRealtime() - chronometer.getBase());
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String hms = formatter.format(date);
                Recode2TxtRealTimeActivity.this.chronometer.setText(hms);

                // Builds up milliseconds that will be charged to the account; only the FREE_TIME
                // == 0 branch actually uploads it.
                upLoadDuration += 1000L;
                // With no duration-card time left, time is charged to the account: an upload
                // happens once 10 seconds or more have built up, and the in-memory balance is
                // lowered by 1 on each tick.
                if (FREE_TIME == 0L) {
                    isTimeCardSave = true;
                    if (upLoadDuration >= 10000L) {
                        uploadDuration();
                    }
                    UserDurationEntity userDurationEntity = DataRepository.INSTANCE.getUserDurationEntity();
                    if (userDurationEntity != null) {
                        // When the local balance cannot be lowered, whatever has built up is
                        // uploaded at once instead of waiting for the 10-second threshold.
                        boolean isSubSuccess = userDurationEntity.subDuration(1L);
                        if (!isSubSuccess) {
                            uploadDuration();
                        }
                    }
                } else {
                    // Card time is used first. For example, FREE_TIME 3000 runs out after three
                    // ticks, and from the fourth tick on the branch above charges the account.
                    isTimeCardSave = false;
                    FREE_TIME -= 1000L;
                    // On the tick that uses up the card, the accumulated time is dropped so that
                    // seconds paid by the card are never uploaded as account usage.
                    if (FREE_TIME == 0L) {
                        upLoadDuration = 0L;
                    }
                    DurationCardUtil.getInstance().updateRecodeTime(durationCardId, FREE_TIME, AppExtKt.ms2HMS(FREE_TIME, ":"));
                }

                //计时
                if (SystemClock.elapsedRealtime() - chronometer.getBase() >= RECODE_TIME_OUT) {
                    // Limit reached: the clock stops, isTimeOut is set, and recording is paused.
                    chronometer.stop();
                    isTimeOut = true;
                    mAaiClientHelp.pauseRecord();
                    AppExtKt.checkUserVipTime(true, 0L);
                }
            }
        });

        mResultText = findViewById(R.id.input_edit_text);
        countTxt = findViewById(R.id.recode_txt_count);

        recode = findViewById(R.id.recode_start);
        recodeStatusTxt = findViewById(R.id.recode_status);
        cleanRecode = findViewById(R.id.recode_txt_delete);


        toolsLayout = findViewById(R.id.recode2txt_tools_bar);

        toolEdit = findViewById(R.id.tool_edit);
        toolCopy = findViewById(R.id.tool_copy);
        toolTransfer = findViewById(R.id.tool_translate);
        toolExport = findViewById(R.id.tool_export);

        //初始化头部
        initHeadLayout();

        bindClickListener();
    }

    /**
     * Two fixed images scaled with CENTER; the banner is removed for good once recording starts.
     */
    private void initbanner() {
        mBanner = findViewById(R.id.banner);
        List<Integer> mBannerList = new ArrayList();
        mBannerList.add(R.mipmap.icon_recode_banner_3);
        mBannerList.add(R.mipmap.icon_recode_banner_1);

        mBanner.setAdapter(new BannerImageAdapter<Integer>(mBannerList) {
            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                //注意，必须设置为match_parent，这个是viewpager2强制要求的
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                return new BannerImageHolder(imageView);
            }

            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                ImageView imageView = (ImageView) holder.itemView;
                imageView.setImageResource(data);
            }
        });
        mBanner.start();
    }


    /**
     * Milliseconds of account-billed recording not yet uploaded; reset to 0 on upload and when the
     * card runs out.
     */
    private long upLoadDuration = 0;
    /**
     * True on ticks billed to the account, false on ticks billed to the duration card.
     */
    private boolean isTimeCardSave = false;

    /**
     * 录制时长上传
     */
    private void uploadDuration() {
        // Nothing to send when no time has built up, so a zero upload is never made.
        if (upLoadDuration <= 0) {
            return;
        }
        // The value is copied and the field zeroed before the upload, so ticks arriving afterwards
        // start a fresh count.
        long cDuration = upLoadDuration;
        upLoadDuration = 0L;
        uploadRecodeTime(cDuration);
    }


    /**
     * Loads the duration card's id and remaining milliseconds; when there is no card, FREE_TIME
     * stays 0 and account billing applies from the first tick.
     */
    private void getDurationFreeTime() {
        DurationCard durationCard = DurationCardUtil.getInstance().queryAll();
        LogUtils.e("duration card --durationCard=" + durationCard);
        if (durationCard != null) {
            this.durationCardId = durationCard.getId();
            FREE_TIME = durationCard.getLongTime();
            LogUtils.e("duration card --从数据库中取出的 RECODE_TIME_OUT 111= " + FREE_TIME);
        }
    }

    /**
     * Sets the VIP banner visibility, RECODE_TIME_OUT and isVip based on the VIP-mode flag, the
     * stored session id and VIP validity.
     */
    private void isShowVipTipsLayout() {
        int isShowVip = SharedPreferencesUtil.getInstance().getIsShowVip(mContext);
        if (isShowVip == 1) {
            String sId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
            // Without a session id the limit is only the card time, so with no card it is 0.
            if (TextUtils.isEmpty(sId)) {//如果未登陆，就显示广告
                if (vipTipsLayout != null) {
                    vipTipsLayout.setVisibility(View.VISIBLE);
                }
                //--- VIP ---
                RECODE_TIME_OUT = FREE_TIME;
                isVip = false;
            } else {//如果登陆了
                // Valid VIP: the limit adds monthly VIP time, the available balance and card time;
                // for example 600000 + 300000 + 60000 = 960000 ms.
                VipIsValidUtil.getInstance(mContext).getVipInfo();
                UserDurationEntity userDurationEntity = DataRepository.INSTANCE.getUserDurationEntity();
                boolean isValid = VipIsValidUtil.getInstance(mContext).vipIsValid();
                if (isValid) {//vip有效才不显示
                    if (vipTipsLayout != null) {
                        vipTipsLayout.setVisibility(View.GONE);
                    }
                    //--- VIP ---
                    if (userDurationEntity == null) {
                        RECODE_TIME_OUT = FREE_TIME;
                    } else {
                        RECODE_TIME_OUT = userDurationEntity.getMonthVipToLong() + userDurationEntity.getAvailableToLong() + FREE_TIME;
                    }

                    // isTimeOut becomes the opposite of what checkUserVipTime(false, 1000L)
                    // returns.
                    isTimeOut = !AppExtKt.checkUserVipTime(false, 1000L);
                    isVip = true;
                } else {//vip过期了，还是显示
                    if (vipTipsLayout != null) {
                        vipTipsLayout.setVisibility(View.VISIBLE);
                    }

                    //--- VIP ---
                    if (userDurationEntity == null) {
                        RECODE_TIME_OUT = FREE_TIME;
                    } else {
                        // Expired VIP: monthly time is left out, so only card time plus the
                        // available balance count.
                        RECODE_TIME_OUT = FREE_TIME + userDurationEntity.getAvailableToLong();
                    }
                    LogUtils.e("从数据库中取出的 RECODE_TIME_OUT 222= " + RECODE_TIME_OUT);

                    // With nothing left from either source, the screen starts in the timed-out
                    // state.
                    if (RECODE_TIME_OUT == 0L) {
                        isTimeOut = true;
                    }
                    isVip = false;
                }
            }
        } else {//VIP模式关闭时不显示提示
            // VIP mode off: no banner, a fixed one-hour limit, and the user is treated as VIP.
            if (vipTipsLayout != null) {
                vipTipsLayout.setVisibility(View.GONE);
            }
            //--- VIP ---
            RECODE_TIME_OUT = VIP_TIME;
            isTimeOut = false;
            isVip = true;
        }
    }
    /**
     * Screen off starts the recorder service; screen on stops it, but only if it is running.
     */
    private class ScreenStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    if (recordManager.isRun()) {
                        recordManager.stopRecodeService();
                    }
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    recordManager.startService();
                    break;
            }
        }
    }

    /**
     * 录音动画
     */
    private void startAnim() {
        // The wave view is visible only while recording; stopAnim hides it on pause.
        mWaveLine.setVisibility(View.VISIBLE);
    }


    private void stopAnim() {
        mWaveLine.setVisibility(View.GONE);
    }

    /**
     * 初始化头部
     */
    private void initHeadLayout() {
        // 返回
        back = (LinearLayout) findViewById(R.id.ivBack);
        // Back goes through the overridden finish(), which pauses an active recording and asks for
        // confirmation.
        back.setOnClickListener(new onClickListenerImp());

        // 头部标题
        pageNameTxt = (TextView) findViewById(R.id.page_name_tv);
        if (pageNameTxt != null)  {
            pageNameTxt.setText("实时语音转写");
        }

        // 头部右边按钮
        pageRightBtn = (Button) findViewById(R.id.top_right_btn);
        pageRightBtn.setVisibility(View.VISIBLE);
        pageRightBtn.setText("保存");
        pageRightBtn.setTextColor(Color.parseColor("#FF323232"));
        // The header's right-hand button is the save action and is handled in onClickListenerImp.
        pageRightBtn.setOnClickListener(new onClickListenerImp());
    }

    private void initDefaultValues() {
        // Uses the application instance rather than this activity for the shared recorder.
        recordManager.init(App.instance);
    }

    /**
     * View绑定点击事件
     */
    private void bindClickListener() {
        // The watcher keeps the character counter in step with every change to the text, including
        // preview updates and edits.
        mResultText.addTextChangedListener(textWatcher);
        // Lets the multi-line box scroll its own content inside a scrolling parent.
        mResultText.setOnTouchListener(new SolveEditTextScrollClash(mResultText));
        // 设置多行显示
        mResultText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mResultText.setGravity(Gravity.TOP);
        mResultText.setSingleLine(false);
        mResultText.setHorizontallyScrolling(false);
        mResultText.setMovementMethod(ScrollingMovementMethod.getInstance());


        recode.setOnClickListener(new onClickListenerImp());
        cleanRecode.setOnClickListener(new onClickListenerImp());

        toolEdit.setOnClickListener(new onClickListenerImp());
        toolCopy.setOnClickListener(new onClickListenerImp());
        toolTransfer.setOnClickListener(new onClickListenerImp());
        toolExport.setOnClickListener(new onClickListenerImp());

    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs the trim level; no data is saved here.
        if (level == TRIM_MEMORY_COMPLETE) {
            com.blankj.utilcode.util.LogUtils.a("app快要被杀死 进保存");
        } else if (level == TRIM_MEMORY_MODERATE) {
            com.blankj.utilcode.util.LogUtils.a("app可能被杀死 进保存");
        } else if (level == TRIM_MEMORY_BACKGROUND) {
            com.blankj.utilcode.util.LogUtils.a("app进入被杀死队列 ");
        }
    }

    /**
     * 录音文件保存成功
     */
    @Override
    public void saveSuccess() {
        // Sends sticky event 10102 and returns RESULT_OK, then closes through finishActivity so
        // the abandon dialog in finish() is skipped.
        EveBusUtil.sendStickyEvent(new Eve<>(10102));
        setResult(Activity.RESULT_OK, new Intent());
        finishActivity();
    }

    @Override
    public void recodeSuccess(RecodeFile recodeFile) {

    }

    @Override
    public void saveFileName(String fileName) {

    }

    @Override
    public void uploadSuccess() {

    }

    @Override
    public void cancel() {
        // The user dismissed a save dialog, so the pending-save state is cleared.
        isNeedSave = false;
    }

    @Override
    public void typeNameRealTime(EngineTypeRealTime engineTypeRealTime, List<LeftMenuEntity> list, int pP, int pS) {
        // The list and positions are kept so that the next dialog opens with the same selection; a
        // null type updates only these.
        this.positionP = pP;
        this.positionS = pS;
        this.engienList = list;
        if (engineTypeRealTime != null) {
            dealVoiceChange(engineTypeRealTime);
        }
    }



/**
 * Copies the PCM cache under a share_ prefix and converts it to WAV on a worker thread, then
 * renames and shares the WAV on the UI thread. Each failure path ends with the same prompt to save
 * first.
 */
private void tryShareCachePcm() {
    if (mRecodeCacheFile != null) {
        // Cache files sit at <path>/<name>.pcm; copying to a share_ name leaves the original cache
        // untouched.
        String oldPath = mRecodeCacheFile.getPath() + "/" + mRecodeCacheFile.getName() + ".pcm";
        if (FileUtils.isFileExists(oldPath)) {
            showCommonSubmitDialog("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String newPath = mRecodeCacheFile.getPath() + "/" + "share_" + mRecodeCacheFile.getName() + ".pcm";
                    boolean isComplete = FileUtils.copy(oldPath, newPath);
                    if (isComplete) {
                        // Conversion is expected to leave share_<name>.wav in the same folder, and
                        // the UI step checks for exactly that file.
                        WavCache.makePCMFileToWAVFile(mRecodeCacheFile.getPath(), "share_" + mRecodeCacheFile.getName() + ".pcm");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String wavPath = mRecodeCacheFile.getPath() + "/" + "share_" + mRecodeCacheFile.getName() + ".wav";

                                if (FileUtils.isFileExists(wavPath)) {
                                    // The renamed file takes the clock time as a suffix, for
                                    // example name_14:05:09.wav, so repeated exports do not
                                    // collide.
                                    String newWavName = mRecodeCacheFile.getName() + "_" + TimeUtils.millis2String(TimeUtils.getNowMills(), "HH:mm:ss") + ".wav";
                                    boolean isComplete = FileUtils.rename(wavPath, newWavName);
                                    if (isComplete) {
                                        dismissCommonSubmiDialog();
                                        Uri uriFile = ShareFileUtil.getFileUri(mContext, "audio/*", new File(mRecodeCacheFile.getPath() + "/" + newWavName));
                                        if (uriFile != null) {
                                            new Share2.Builder(mContext)
                                                    .setContentType("*/*")
                                                    .setShareFileUri(uriFile)
                                                    .setTitle("导出文件")
                                                    .setOnActivityResult(1001)
                                                    .build()
                                                    .shareBySystem();
                                        } else {
                                            showTips("请先保存！");
                                        }
                                    } else {
                                        dismissCommonSubmiDialog();
                                        showTips("请先保存！");
                                    }
                                } else {
                                    dismissCommonSubmiDialog();
                                    showTips("请先保存！");
                                }
                            }
                        });
                    } else {
                        dismissCommonSubmiDialog();
                        showTips("请先保存！");
                    }
                }
            }).start();
        } else {
            dismissCommonSubmiDialog();
            showTips("请先保存！");
        }
    }
}


    /**
     * Writes the trimmed transcript to a share-cache .txt file on a worker thread, then offers it
     * through the system chooser on the UI thread. Empty text stops with a toast before any file
     * work starts.
     */
    private void exportTxt() {
        final String resultText = mResultText.getText().toString().trim();
        if (TextUtils.isEmpty(resultText)) {
            TipsUtil.getInstance().showToast("无识别内容");
            return;
        }
        // An empty root path from AudioRecoderTools ends the export without any message.
        if (TextUtils.isEmpty(AudioRecoderTools.getInstance(mContext).filePathRoot(""))) {
            return;
        }
        showCommonSubmitDialog("准备中···");
        // The cache file always has the same name, so each export rewrites the previous one.
        final String wavCachePath = ShareHelper.INSTANCE.newShareCachePath("实时语音转写" + ".txt");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The write happens off the UI thread; its result is carried back into
                // runOnUiThread, where the dialog is dismissed on both outcomes.
                boolean isComplete = FileUtil.getInstance().fileLogFlush(wavCachePath, resultText);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isComplete) {
                            dismissCommonSubmiDialog();
                            if (!FileUtils.isFileExists(wavCachePath)) {
                                ToastUtils.showShort("分享的文件不存在！");
                                return;
                            }
                            Uri uriPath = SharePathUtils.INSTANCE.filePathToShareUri(Recode2TxtRealTimeActivity.this, wavCachePath);
                            if (uriPath == null) {
                                ToastUtils.showLong("分享文件失败！");
                                return;
                            }
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uriPath);
                            // Read and write grants let the chosen app open the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setType(MapTable.getMIMEType(wavCachePath));
                            startActivityForResult(Intent.createChooser(shareIntent, "选择分享应用"), 222);
                        } else {
                            dismissCommonSubmiDialog();
                            ToastUtils.showShort("生成文件失败！");
                        }
                    }
                });
            }
        }).start();
    }


    @Override
    public void finish() {
        // With no recording started the screen finishes directly; an active recording is paused
        // first so that audio stops while the dialog is open.
        if (mAaiClientHelp.getAudioRecordState() == AAIClientConstant.AUDIO_STATE_DEFAULT) {
            finishActivity();
        } else if (mAaiClientHelp.getAudioRecordState() == AAIClientConstant.AUDIO_STATE_RECORDING) {//进行中，暂停
            mAaiClientHelp.pauseRecord();
        }

        DialogMain2 cancelDlg = new DialogMain2(mContext);
        cancelDlg.setTitle("放弃录音");
        cancelDlg.setMessage("录音尚未保存，确定退出并放弃保存？");
        cancelDlg.setNoOnclickListener("取消", new DialogMain2.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                cancelDlg.dismiss();
            }
        });
        cancelDlg.setYesOnclickListener("放弃", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                cancelDlg.dismiss();
                // Abandoning clears the helper's cached audio before the screen closes.
                mAaiClientHelp.clearAllCache();
                finishActivity();
            }
        });
        // The dialog is shown only when ActivityOpenUtil.getActivity returns true for the dialog's
        // context.
        if (ActivityOpenUtil.getInstance().getActivity(cancelDlg.getContext())) {
            cancelDlg.show();
        }
    }

    /**
     * Calls the real Activity.finish, bypassing the confirmation logic in the override.
     */
    private void finishActivity() {
        super.finish();
    }


    /**
     * 录音结果显示
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts every character in the box, including spaces and line breaks.
            int count = mResultText.getText().toString().length();
            countTxt.setText("已识别" + count + "个字");
        }
    };

    private int tagCount = 0;

    /**
     * isVipClick makes onResume recompute the VIP state and limit after the user comes back from
     * the login or VIP page.
     */
    private void saveTips() {
        isVipClick = true;
        createVip(19);
        showLongTimeTips("保存音频需要先开通VIP");
    }

    private void copyTips() {
        isVipClick = true;
        createVip(25);
        showLongTimeTips("复制需要先开通VIP");
    }

    /**
     * Without a session id the user is sent to login; otherwise to the VIP page with the given
     * type value.
     */
    private void createVip(int type) {
        String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
        if (TextUtils.isEmpty(sessionId)) {
            showTips("请先登录");
            LoginActivity.actionStart(mContext, 1);
        } else {
            ActivityOpenUtil.getInstance().gotoVIPPage(mContext, type);
        }
    }

    /**
     * 录音结果翻译
     */
    private void translate() {
        // Does nothing for users who are not logged in; empty text gets a tip instead of opening
        // the translate page.
        boolean isLogin = LoginJudge.getInstance().isLogin(mContext);
        if (!isLogin) {
            return;
        }
        if (mResultText != null) {
            String resultIn = mResultText.getText().toString();
            if (!TextUtils.isEmpty(resultIn)) {
                ActivityOpenUtil.getInstance().gotoTranslatePage(mContext, resultIn, 1);
            } else {
                showTips("内容为空，无法翻译");
            }
        }
    }


    /**
     * 录音编辑
     */
    private void edit() {
        // The whole transcript is wrapped as a single entry; the edit screen's result comes back
        // under request code 2556 in onActivityResult.
        List<RecodeFileTimeEntity> data = new ArrayList<>();
        data.add(new RecodeFileTimeEntity(mResultText.getText().toString()));
        Intent intent = new Intent(mContext, Recode2TxtEditActivity.class);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) data);
        startActivityForResult(intent, 2556);
    }


    /**
     * 显示引擎类型选择
     */
    private void showEngienTypeSelectDig() {
        // The dialog receives this activity as its SelectTypeCallback, so the choice comes back
        // through typeNameRealTime.
        TypeVoiceSelectDig typeSelectDig = new TypeVoiceSelectDig(mContext, engienList, this, positionP, positionS);
        typeSelectDig.show();
    }

    /**
     * 切换引擎类型
     */
    private void changeVoiceType() {
        showEngienTypeSelectDig();
    }

    /**
     * Recording only starts when every permission in PERMISSION.permissions_recode is granted; a
     * permanent denial opens the settings page, whose return is handled in onActivityResult.
     */
    private void requestPermission() {
        XXPermissions.with(mContext)
                .permission(PERMISSION.permissions_recode)

                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            ToastUtils.showLong("开始录音");
                            // Starts with the value of engineModelType, which only dealVoiceChange
                            // changes, and only for VIP users.
                            mAaiClientHelp.startRecord(engineModelType.getValue());
                        } else {
                            showTips("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showTips("被永久拒绝授权，请手动授予存储和录音权限");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            showTips("获取权限失败!");
                        }
                    }
                });
    }

    private boolean isVipStatus() {
        return VipIsValidUtil.getInstance(mContext).isVipStatus();
    }


    /**
     * Recording UI: the status text hides, the clock shows, the button switches to pause, the wave
     * shows, timing resumes and the toolbar hides.
     */
    private void startDeal() {
        recodeStatusTxt.setVisibility(View.GONE);
        chronometer.setVisibility(View.VISIBLE);
        changeRecodeBtnStatus(getString(R.string.recode_pause), R.mipmap.recode_pause_recode_online);
        startAnim();
        startTime();
        ctrlToolbar("0");
    }

    /**
     * Paused UI: the button switches to continue, the clock stops (saving card time for non-VIP
     * users), the wave hides and the toolbar shows.
     */
    private void pauseDeal() {
        changeRecodeBtnStatus(getString(R.string.recode_continue), R.mipmap.recode_continue_recode_online);
        pauseTime();
        stopAnim();
        ctrlToolbar("1");
    }

    private void finishDeal() {
        LogUtils.e("iflay-------------保存---finishDeal（）");
        pauseDeal();
    }

    /**
     * 暂停
     */
    private void pauseIFlay() {
        pauseDeal();
    }

    /**
     * Saving needs a recording to exist; an active one is paused first, then VIP users get the
     * naming dialog and others get the VIP prompt.
     */
    private void saveRecord() {
        if (mAaiClientHelp.getAudioRecordState() == AAIClientConstant.AUDIO_STATE_DEFAULT) {
            showTips("你还没有录音");
        } else {
            if (mAaiClientHelp.getAudioRecordState() == AAIClientConstant.AUDIO_STATE_RECORDING) {//进行中，暂停
                mAaiClientHelp.pauseRecord();
            }
            //录音结束，判断用户vIP
            if (isVipStatus()) {
                saveSuccessDialog();
            } else {
                saveTips();
            }
        }
    }

    private void saveSuccessDialog() {
        if (mRecodeCacheFile == null) {
            return;
        }
        // The dialog starts with the cache file's current display name; the confirmed name is
        // stored before the helper saves, and the result comes back as AUDIO_STATE_COMPLETE.
        TipsUtil.getInstance().saveDig(mContext, mRecodeCacheFile.getDisplayName(), new FileSaveCallback() {
            @Override
            public void saveFileName(String fileName) {
                //保存录音成功
                mRecodeCacheFile.setDisplayName(fileName);
                //录音文件转成txt
                mAaiClientHelp.saveCacheRecodeFile();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void recodeSuccess(RecodeFile mRecodeFile) {

            }

            @Override
            public void saveSuccess() {

            }
        });
    }


    /**
     * 结束录音
     */
    private void finishRecode() {
        //未说话点击保存
        if (mAaiClientHelp.getAudioRecordState() == 0) {
            // State 0 is compared as a literal; in that state VIP users get a tip, and non-VIP
            // users are paused and prompted for VIP only when isNeedSave is set. Any other state
            // just pauses.
            if (isVipStatus()) {
                showTips("你还没有录音");
            } else {
                if (!isNeedSave) {
                    showTips("你还没有录音");
                    return;
                }
                pauseIFlay();
                saveTips();
            }
        } else {
            finishDeal();
        }
    }

    /**
     * 重置
     */
    private void resetRecognizeResult() {
        // Clears the hidden buffer as well as the visible text and the counter.
        buffer.setLength(0);
        if (mResultText != null) {
            mResultText.setText(null);
        }
        if (countTxt != null) {
            countTxt.setText("");
        }
    }

    /**
     * 录音计时
     */

    private void startTime() {
        if (chronometer != null) {
            // The new base comes from TimeUtil converting the displayed clock text, so where a
            // resumed recording counts from depends on that conversion.
            long time = TimeUtil.getInstance().convertStrTimeToLong(chronometer.getText().toString());
            chronometer.setBase(time);
            chronometer.start();
        }
    }

    private void pauseTime() {
        if (chronometer != null) {
            // Non-VIP users have their remaining time written to the duration card on every pause.
            chronometer.stop();
            if (!isVip) {
                updateDurationData();
            }
        }
    }

    /**
     * 更新录音时长
     */
    private void updateDurationData() {
        String recodingTimeTxt = chronometer.getText().toString();
        long currDuration = TimeUtil.getInstance().getRecodingTimeLong(recodingTimeTxt);
        // Only elapsed values in (0, RECODE_TIME_OUT] are written; the rest is the limit minus
        // elapsed, for example 600000 − 90000 = 510000.
        if (currDuration > 0 && currDuration <= RECODE_TIME_OUT) {
            Long remainderTime = RECODE_TIME_OUT - currDuration;
            String remainderTimeTxt = TimeUtil.getInstance().long2StringTime(remainderTime);
            // With no cached card id, the card is looked up again and its id kept for later
            // pauses; when there is still no card, nothing is written.
            if (durationCardId == null) {
                DurationCard durationCard = DurationCardUtil.getInstance().queryAll();
                if (durationCard != null) {
                    this.durationCardId = durationCard.getId();
                    if (durationCardId != null) {
                        DurationCardUtil.getInstance().updateRecodeTime(durationCardId, remainderTime, remainderTimeTxt);
                    }
                }
            } else {
                DurationCardUtil.getInstance().updateRecodeTime(durationCardId, remainderTime, remainderTimeTxt);
            }
        }
    }

    /**
     * Moving the base to now and then stopping makes the clock read zero.
     */
    private void stopTime() {
        if (chronometer != null) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();
        }
    }

    /**
     * @param txt 按钮文字
     * @param resId 按钮背景图
     */
    private void changeRecodeBtnStatus(String txt, int resId) {
        recodeStatusTxt.setText(txt);
        recode.setBackgroundResource(resId);
    }


    /**
     * 控制工具条，录音进行时的状态
     *
     * @param micState 录音状态
     */
    private void ctrlToolbar(String micState) {
        if (toolsLayout == null) {
            return;
        }
        switch (micState) {
            case "0":
                // INVISIBLE keeps the toolbar's layout space while recording; any state other than
                // "0" or "1" leaves the visibility as it is.
                toolsLayout.setVisibility(View.INVISIBLE);
                break;
            case "1":
                toolsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Set by the mark button and cleared by the next volume sample, which carries the mark onto
     * the wave.
     */
    private boolean isCanvasTag = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (2556 == requestCode) {
                if (data != null) {
                    List<RecodeFileTimeEntity> editData = data.getParcelableArrayListExtra("data");
                    // Only the first entry's content is used; it is handed to the helper as the
                    // latest text and shown in the box.
                    if (editData.size() > 0) {
                        String result = editData.get(0).getContent();
                        mAaiClientHelp.setRecordLastText(result);
                        mResultText.setText(result);
                    }
                }
            }
        }
        // Checked after returning from the permission settings page opened by requestPermission,
        // regardless of resultCode.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO) &&
                    XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                showTips("授权成功，可以开始体验啦~~");
            } else {
                showTips("您没有在权限设置页授予权限");
            }
        }
    }


    /**
     * 语音类型转换
     *
     * @param typeEntity
     */
    private void dealVoiceChange(EngineTypeRealTime typeEntity) {
        String name = typeEntity.getName();
        // VIP users switch the engine that startRecord uses. Non-VIP users only switch the
        // language field between zh_cn for the ZH name and en_us otherwise, so their engine stays
        // as it was.
        if (this.isVipStatus()) {
            engineModelType = typeEntity;

        } else {// 非VIP
            if (EngineTypeRealTime.ZH.getName().equals(name)) {//普通话
                language = "zh_cn";
            } else {
                language = "en_us";
            }
        }
        setVoiceTypeTxt(name);
    }

    /**
     * 设置当前语音类型
     *
     * @param typeName
     */
    private void setVoiceTypeTxt(String typeName) {
        // A cancel entry returns without changing the shown type name.
        if ("取消".equals(typeName)) {
            return;
        }
        voiceTypeTxt.setText(typeName);
    }


    private boolean isVipClick = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated only after a VIP or login prompt was shown from this screen, then the flag
        // is reset.
        if (isVipClick) {
            isShowVipTipsLayout();

            isVipClick = false;
        }
    }

    @Override
    protected void receiveStickyEvent(Eve event) {
        super.receiveStickyEvent(event);
        // Codes 0, 1, 3 and 4 reload data through getCartTime; code 19 recomputes the VIP state
        // and limit.
        if (3 == event.getCode()) {
            getCartTime();
        } else if (1 == event.getCode()) {
            getCartTime();
        } else if (event.getCode() == 0) {
            getCartTime();
        } else if (4 == event.getCode()) {
            getCartTime();
        } else if (19 == event.getCode()) {
            isShowVipTipsLayout();
        }
    }

    /**
     * View的点击事件
     */
    private class onClickListenerImp implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.recode_start:
                    // With no card time, the VIP time check can stop the click before any state
                    // handling; the same check runs again inside the start branch.
                    if (FREE_TIME == 0) {
                        if (!AppExtKt.checkUserVipTime(true, 1000L)) {
                            return;
                        }
                    }
                    // The same button starts, resumes or pauses: DEFAULT or PAUSE asks for
                    // permissions and then starts, RECORDING pauses.
                    if (mAaiClientHelp.getAudioRecordState() == AAIClientConstant.AUDIO_STATE_DEFAULT || mAaiClientHelp.getAudioRecordState() == AAIClientConstant.AUDIO_STATE_PAUSE) {
                        if (FREE_TIME == 0) {
                            if (!AppExtKt.checkUserVipTime(true, 1000L)) {
                                return;
                            }
                        }
                        requestPermission();
                    } else if (mAaiClientHelp.getAudioRecordState() == AAIClientConstant.AUDIO_STATE_RECORDING) {
                        ToastUtils.showLong("暂停录音");
                        mAaiClientHelp.pauseRecord();
                    }
                    break;
                case R.id.btn_mark_audio:
                    // Marks are accepted only while recording, and only one can be pending until
                    // the wave has taken it.
                    if (mAaiClientHelp.getAudioRecordState() != AAIClientConstant.AUDIO_STATE_RECORDING) {
                        ToastUtils.showLong("录音状态才可以使用标记功能");
                        return;
                    }
                    if (!isCanvasTag) {
                        AppMobclickExt.INSTANCE.onEvent("Realtime_key");
                        isCanvasTag = true;
                        mAaiClientHelp.addTagTime(TimeUtil.getInstance().stringFormatMillis(chronometer.getText().toString()));
                        mTvTagCount.setVisibility(View.VISIBLE);
                        tagCount += 1;
                        mTvTagCount.setText("" + tagCount);
                    }
                    break;
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.top_right_btn://保存
                    // The user-stop flag is set on AudioRecordDataSource before saveRecord pauses
                    // and saves.
                    AudioRecordDataSource.setUserStop(AudioRecordDataSource.USER_STOP);
                    saveRecord();
                    break;
                case R.id.tool_edit:
                    AppMobclickExt.INSTANCE.onEvent("Realtime_edit");
                    edit();
                    break;
                case R.id.tool_copy:
                    AppMobclickExt.INSTANCE.onEvent("Realtime_copy");
                    // Copying is available only to VIP users; others see the VIP prompt and
                    // onResume re-checks when they return.
                    if (isVipStatus()) {
                        //复制
                        CopyText.getInstance().copyTxt(mContext, mResultText);
                    } else {
                        copyTips();
                    }
                    break;
                case R.id.tool_translate://翻译
                    AppMobclickExt.INSTANCE.onEvent("Realtime_translate");
                    translate();
                    break;
                case R.id.tool_export:
                    AppMobclickExt.INSTANCE.onEvent("Realtime_export");
                    exportTxt();
                    break;
                case R.id.recode2txt_vip_tips_ll:
                    AppMobclickExt.INSTANCE.onEvent("Realtime_vip");
                    createVip(0);
                    break;
            }
        }
    }

    /**
     * 显示提示：置顶
     */
    private void showTips(String msg) {
        TipsUtil.getInstance().showToast0(mContext, msg);
    }

    private void showLongTimeTips(String msg) {
        TipsUtil.getInstance().showTips(mContext, msg, 3000);
    }

    /**
     * 解绑定、反注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in registSreenStatusReceiver and releases the recognition helper.
        if (mScreenStatusReceiver != null) {
            unregisterReceiver(mScreenStatusReceiver);
        }
        if (mAaiClientHelp != null) {
            mAaiClientHelp.onDestroy();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Set by the helper's onCreatePCMCache callback; stays null until recording creates a cache.
     */
    private RecodeFile mRecodeCacheFile = null;
    /**
     * 临时数据
     */
    private void initData() {
        // Builds the six groups shown in the engine-type dialog.
        LeftMenuEntity menuEntity1 = new LeftMenuEntity();
        menuEntity1.setMenuTitle("常用语言");

        List<LeftMenuEntity.TaskListDataEntity> taskList1 = new ArrayList<>();
        LeftMenuEntity.TaskListDataEntity task1_1 = new LeftMenuEntity.TaskListDataEntity();
        task1_1.setEngineTypeRealTime(EngineTypeRealTime.ZH);
        // ZH in the first group is pre-checked, which matches the default engineModelType and the
        // starting positions 0 and 0.
        task1_1.setChecked(true);
        LeftMenuEntity.TaskListDataEntity task1_2 = new LeftMenuEntity.TaskListDataEntity();
        task1_2.setEngineTypeRealTime(EngineTypeRealTime.EN);
        LeftMenuEntity.TaskListDataEntity task1_3 = new LeftMenuEntity.TaskListDataEntity();
        task1_3.setEngineTypeRealTime(EngineTypeRealTime.CA);
        LeftMenuEntity.TaskListDataEntity task1_4 = new LeftMenuEntity.TaskListDataEntity();
        task1_4.setEngineTypeRealTime(EngineTypeRealTime.SH_WUU);
        LeftMenuEntity.TaskListDataEntity task1_5 = new LeftMenuEntity.TaskListDataEntity();
        task1_5.setEngineTypeRealTime(EngineTypeRealTime.ZH_TW);
        taskList1.add(task1_1);
        taskList1.add(task1_2);
        taskList1.add(task1_3);
        taskList1.add(task1_4);
        taskList1.add(task1_5);

        menuEntity1.setSelected(true);
        menuEntity1.setTaskList(taskList1);
        engienList.add(menuEntity1);

        LeftMenuEntity menuEntity2 = new LeftMenuEntity();
        menuEntity2.setMenuTitle("外国语言");
        List<LeftMenuEntity.TaskListDataEntity> taskList2 = new ArrayList<>();
        LeftMenuEntity.TaskListDataEntity task2_1 = new LeftMenuEntity.TaskListDataEntity();
        task2_1.setEngineTypeRealTime(EngineTypeRealTime.EN);
        LeftMenuEntity.TaskListDataEntity task2_2 = new LeftMenuEntity.TaskListDataEntity();
        task2_2.setEngineTypeRealTime(EngineTypeRealTime.KO);
        LeftMenuEntity.TaskListDataEntity task2_3 = new LeftMenuEntity.TaskListDataEntity();
        task2_3.setEngineTypeRealTime(EngineTypeRealTime.JA);
        LeftMenuEntity.TaskListDataEntity task2_4 = new LeftMenuEntity.TaskListDataEntity();
        task2_4.setEngineTypeRealTime(EngineTypeRealTime.TH);
        taskList2.add(task2_1);
        taskList2.add(task2_2);
        taskList2.add(task2_3);
        taskList2.add(task2_4);
        menuEntity2.setTaskList(taskList2);
        engienList.add(menuEntity2);

        LeftMenuEntity menuEntity3 = new LeftMenuEntity();
        menuEntity3.setMenuTitle("教育领域");
        List<LeftMenuEntity.TaskListDataEntity> taskList3 = new ArrayList<>();
        LeftMenuEntity.TaskListDataEntity task3_1 = new LeftMenuEntity.TaskListDataEntity();
        task3_1.setEngineTypeRealTime(EngineTypeRealTime.ZH_EDU);
        LeftMenuEntity.TaskListDataEntity task3_2 = new LeftMenuEntity.TaskListDataEntity();
        task3_2.setEngineTypeRealTime(EngineTypeRealTime.EN_EDU);
        taskList3.add(task3_1);
        taskList3.add(task3_2);
        menuEntity3.setTaskList(taskList3);
        engienList.add(menuEntity3);

        LeftMenuEntity menuEntity4 = new LeftMenuEntity();
        menuEntity4.setMenuTitle("法律领域");
        List<LeftMenuEntity.TaskListDataEntity> taskList4 = new ArrayList<>();
        LeftMenuEntity.TaskListDataEntity task4_1 = new LeftMenuEntity.TaskListDataEntity();
        task4_1.setEngineTypeRealTime(EngineTypeRealTime.ZH_COURT);
        taskList4.add(task4_1);
        menuEntity4.setTaskList(taskList4);
        engienList.add(menuEntity4);

        LeftMenuEntity menuEntity5 = new LeftMenuEntity();
        menuEntity5.setMenuTitle("医疗领域");
        List<LeftMenuEntity.TaskListDataEntity> taskList5 = new ArrayList<>();
        LeftMenuEntity.TaskListDataEntity task5_1 = new LeftMenuEntity.TaskListDataEntity();
        task5_1.setEngineTypeRealTime(EngineTypeRealTime.ZH_MEDICAL);
        taskList5.add(task5_1);
        menuEntity5.setTaskList(taskList5);
        engienList.add(menuEntity5);

        LeftMenuEntity menuEntity6 = new LeftMenuEntity();
        menuEntity6.setMenuTitle("游戏领域");
        List<LeftMenuEntity.TaskListDataEntity> taskList6 = new ArrayList<>();
        LeftMenuEntity.TaskListDataEntity task6_1 = new LeftMenuEntity.TaskListDataEntity();
        task6_1.setEngineTypeRealTime(EngineTypeRealTime.EN_GAME);
        taskList6.add(task6_1);
        menuEntity6.setTaskList(taskList6);
        engienList.add(menuEntity6);

        // Runs after the list is built, at the end of init before the AAI client is created.
        getCartTime();
    }
}
