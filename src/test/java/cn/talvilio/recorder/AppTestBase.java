package cn.talvilio.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import cn.talvilio.recorder.db.DurationCardUtil;
import cn.talvilio.recorder.db.RecodeFileUtil;
import stubserver.StubServer;

/**
 * Robolectric runs the app with its real manifest, resources and App; the backend stand-in answers on 127.0.0.1.
 * Robolectric keeps static fields between tests, so singletons holding the previous test's database are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final Class<?>[] SINGLETONS = {RecodeFileUtil.class, DurationCardUtil.class};

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void clearSingletons() throws Exception {
        for (Class<?> c : SINGLETONS) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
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
