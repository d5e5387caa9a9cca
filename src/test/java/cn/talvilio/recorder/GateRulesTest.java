package cn.talvilio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.talvilio.recorder.engine.callback.SizeLimitedCallBack;
import cn.talvilio.recorder.engine.callback.VipClickCallBack;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.payment.VipDiscountDigAct;
import cn.talvilio.recorder.ui.payment.VipTipDigAct;
import cn.talvilio.recorder.utils.FreeTransferLimitedUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;

/** The gates the paying jobs rest on: the isShowVip switch, the stored VIP time, the free-transfer limits, login. */
public class GateRulesTest extends AppTestBase {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void vipSwitchAndStoredVipTime() {
        Activity top = Robolectric.buildActivity(VipTipDigAct.class).setup().get();
        VipIsValidUtil vip = VipIsValidUtil.getInstance(top);
        SharedPreferencesUtil.getInstance().setIsShowVip(top, 0);
        assertTrue("switch off: every VIP gate is open", vip.isVipStatus());
        SharedPreferencesUtil.getInstance().setIsShowVip(top, 1);
        assertFalse(vip.isVipStatus());
        // only the stored time counts, not the stored valid flag; a VIP ending today has ended
        vip.saveVipInfo("2020-01-01", 1);
        assertFalse(vip.vipIsValid());
        vip.saveVipInfo(LocalDate.now().toString(), 1);
        assertFalse(vip.vipIsValid());
        assertFalse(vip.isVipStatus());
    }

    @Test
    public void freeTransferLimits() {
        Activity a = Robolectric.buildActivity(VipTipDigAct.class).setup().get();
        List<String> calls = new ArrayList<>();
        VipClickCallBack vipCb = new VipClickCallBack() {
            public void vipOpenClick() {
                calls.add("vip");
            }

            public void close() {
            }
        };
        SizeLimitedCallBack sizeCb = new SizeLimitedCallBack() {
            public void toCutPage() {
                calls.add("cut");
            }

            public void toPcPage() {
                calls.add("pc");
            }

            public void ignore() {
                calls.add("ok");
            }
        };
        FreeTransferLimitedUtils limits = FreeTransferLimitedUtils.getInstance();
        // free try: up to 60 s is free, longer asks for VIP
        assertFalse(limits.freeTryDurationLimited(a, 60000, vipCb));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(limits.freeTryDurationLimited(a, 60001, vipCb));
        assertEquals("您要转换的音频超过60s，无法免费转换，请开通VIP", dialogText(R.id.message));
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        // size limit: 300 MB and 2 h pass; one byte or one ms more offers cutting or the PC version
        limits.transferFileSizeLimited(a, 300L << 20, 7200000, sizeCb);
        limits.transferFileSizeLimited(a, (300L << 20) + 1, 1000, sizeCb);
        Dialog big = ShadowDialog.getLatestDialog();
        assertEquals("音频过长", dialogText(R.id.title));
        big.findViewById(R.id.left).performClick();
        limits.transferFileSizeLimited(a, 1000, 7200001, sizeCb);
        assertTrue(ShadowDialog.getLatestDialog() != big && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        assertEquals(List.of("vip", "ok", "cut", "pc"), calls);
    }

    @Test
    public void loginGate() throws Exception {
        // without a session the VIP tip and the discount offer send the user to log in, and no order is made
        VipTipDigAct tip = Robolectric.buildActivity(VipTipDigAct.class).setup().get();
        tip.findViewById(R.id.vip_confirm_btn).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("login_flag", 0));
        assertEquals(15, login.getIntExtra("vip_create_flag", 0));
        VipDiscountDigAct offer = Robolectric.buildActivity(VipDiscountDigAct.class).setup().get();
        offer.findViewById(R.id.discount_buy_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a guest (the start's visitor) must log in another way to buy when the config asks it (isShowVipLogin=1)
        PayJobsTest.home();
        while (nextStarted() != null) ;
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor(() -> !PayJobsTest.text(vip, R.id.bottom_price).isEmpty());
        finishRequests(); // the config the screens asked for has come, so the switch below stays as set
        SharedPreferencesUtil.getInstance().setIsShowVipLogin(1);
        Dialog shown = ShadowDialog.getLatestDialog(); // the page's welcome coupon
        vip.findViewById(R.id.activity_vip_commit_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertSame("no order is being made", shown, ShadowDialog.getLatestDialog());
    }
}
