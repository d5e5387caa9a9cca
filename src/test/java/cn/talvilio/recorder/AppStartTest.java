package cn.talvilio.recorder;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.talvilio.recorder.ui.splash.SplashActivity;

public class AppStartTest extends AppTestBase {
    @Test
    public void splashStarts() throws Exception {
        assertNotNull(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }
}
