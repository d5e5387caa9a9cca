package cn.talvilio.recorder;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.talvilio.recorder.db.DaoMaster;
import cn.talvilio.recorder.db.DaoSession;
import cn.talvilio.recorder.entity.CardTimeEntry;
import cn.talvilio.recorder.utils.ActivityLifecycleCallbacksImp;
import cn.talvilio.recorder.utils.ScoreUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

import com.blankj.utilcode.util.Utils;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.login.api.LoginManagerHolder;
import com.melretia.onlinelibrary.chatmanager.ChatManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.AnalyticsConfig;

/**
 * The application: local storage, the activity counter and the network of the chat are set up at
 * once; UMeng and the login/share SDKs start only once the privacy policy is accepted (initUM, from
 * SplashActivity on first run, or here on later runs); the ad SDKs start from SplashADActivity with
 * the ids the server sends (initAdSDK).
 */
public class App extends Application {
    private static final String DB_NAME = "recorder.db";
    private static final String CHAT_BASE_URL = "http://app-server.example/";
    private static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static App instance;
    private static DaoSession daoSession;
    /** Card time (month VIP, recharge, available) last read from the server. */
    private final MutableLiveData<CardTimeEntry> cardTimeData = new MutableLiveData<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImp());
        // A schema upgrade keeps the stored rows (DevOpenHelper would drop every table).
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, DB_NAME) {
        }.getWritableDb()).newSession();
        ScoreUtils.getInstance().initPraiseData(this);
        ChatManager.getInstance().initSdk(this, CHAT_BASE_URL, null);
        // Pre-init only (no data is sent); the full start waits for consent.
        LoginManagerHolder.Companion.getInstance().setContext(this)
                .setUmAppkey(UM_APP_KEY, AnalyticsConfig.getChannel(this), null)
                .setUmShareWx(WX_APP_ID, WX_APP_SECRET, getPackageName() + ".fileProvider")
                .setUmShareQQ(QQ_APP_ID, QQ_APP_KEY, getPackageName() + ".fileProvider")
                .build();
        if (SharedPreferencesUtil.getInstance().getIsFirstInstall(this) != 0) {
            initUM();
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public MutableLiveData<CardTimeEntry> getCardTimeData() {
        return cardTimeData;
    }

    /**
     * Starts UMeng analytics, WeChat and the UMeng share platforms. Call only after the user has
     * accepted the privacy policy.
     */
    public void initUM() {
        LoginManagerHolder.Companion.getInstance().initConfig();
    }

    /**
     * Starts the ad SDKs with the ids from the server config; an empty id leaves that SDK off.
     */
    public void initAdSDK(String toutiaoAppId, String gdtAppId, boolean isAdConfirm) {
        AdManagerHolder.Companion.build().setApplication(this)
                .setTtAppid(TextUtils.isEmpty(toutiaoAppId) ? "" : toutiaoAppId)
                .setGDTAppid(TextUtils.isEmpty(gdtAppId) ? "" : gdtAppId)
                .setShowDownload(isAdConfirm)
                .build().initSDK();
    }
}
