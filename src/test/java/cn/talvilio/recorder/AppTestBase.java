package cn.talvilio.recorder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Environment;
import android.os.Looper;

import com.arch.demo.network_api.beans.BaseResponse;
import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.arch.demo.network_api.observer.BaseObserver;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PhoneAccounts;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.talvilio.recorder.db.DurationCardUtil;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.OrderEntity;
import cn.talvilio.recorder.network.PostApi;
import cn.talvilio.recorder.utils.ActivityLifecycleCallbacksImp;
import cn.talvilio.recorder.utils.ClickExtKt;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import stubserver.Payments;
import stubserver.StubServer;

/**
 * Robolectric runs the app with its real manifest, resources and App; the backend stand-in answers on 127.0.0.1.
 * Robolectric keeps static fields between tests, so the app's singletons and its event bus are cleared before each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final Class<?>[] SINGLETONS = {RecodeFileUtil.class, DurationCardUtil.class};

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /**
     * A fresh process: no singleton, event-bus subscriber or sticky event of an earlier test, the foreground counter
     * and the tap throttle at zero; the phone's storage mounted.
     */
    @Before
    public void freshProcess() throws Exception {
        for (Class<?> c : SINGLETONS) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field count = ActivityLifecycleCallbacksImp.class.getDeclaredField("activityCount");
        count.setAccessible(true);
        count.set(null, 0);
        ClickExtKt.setLastClickTime(0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhoneAccounts.signOutAll();
    }

    /** Requests still running end before the next test; their answers are not delivered to screens already left. */
    @After
    public void awaitRequests() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (requestsRunning() && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    /** Lets the requests in flight answer the screens now. */
    protected static void finishRequests() throws InterruptedException {
        do { // an answer may start the next request, and a call only names its thread once it runs
            waitFor(() -> !requestsRunning());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        } while (requestsRunning());
    }

    private static boolean requestsRunning() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    /** The phone is online on its mobile network alone: Robolectric's default disconnected Wi-Fi entry is dropped. */
    @Before
    public void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (Network n : cm.getAllNetworks()) if (!cm.getNetworkInfo(n).isConnected()) shadowOf(cm).removeNetwork(n);
    }

    /**
     * Makes the signed-in user VIP: an order made through the app's own PostApi, paid by the test (payment stands
     * outside the app). A guest sign-in that lands meanwhile changes the session, so the purchase is made again for it.
     */
    protected void buyVip() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (int tries = 0; !VipIsValidUtil.getInstance(app).vipIsValid(); tries++) {
            if (tries == 3) throw new AssertionError("still no VIP after three paid orders");
            finishRequests();
            payOrder(1);
            VipIsValidUtil.getInstance(app).getVipInfo();
            long end = System.currentTimeMillis() + 5000;
            waitFor(() -> VipIsValidUtil.getInstance(app).vipIsValid() || System.currentTimeMillis() > end);
        }
    }

    /** The signed-in user buys this product through the app's own PostApi; the test pays the order. */
    protected static void payOrder(int priceId) throws Exception {
        AtomicReference<String> orderNo = new AtomicReference<>();
        PostApi.getInstance().createOrder(Map.of("payPriceId", priceId, "payWayId", 1), new BaseObserver<BaseResponse<OrderEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<OrderEntity, String> r) {
                orderNo.set(r.getData().getOrderNo());
            }

            @Override
            public void onError(ErrorMessage e) {
                orderNo.set("failed: " + e.getMessage());
            }
        });
        waitFor(() -> orderNo.get() != null);
        assertTrue(orderNo.get(), Payments.markOrderPaid(server, orderNo.get()));
    }

    /** This phone has WeChat: a package signed with the certificate that the WeChat SDK checks, read from the SDK. */
    protected static void installWeChat() throws Exception {
        String sdk = new String(WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class").readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(sdk);
        assertTrue(cert.find());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(cert.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Runs the main looper until the condition holds (background work such as HTTP goes on meanwhile). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
