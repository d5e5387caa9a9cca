package cn.talvilio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.Payments;
import cn.talvilio.recorder.db.DurationCardUtil;
import cn.talvilio.recorder.entity.DurationCard;
import cn.talvilio.recorder.ui.duration_card.DurationCardDigActFree;
import cn.talvilio.recorder.ui.center.BindPhoneActivity;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.payment.RecommendBuyActivity;
import cn.talvilio.recorder.ui.payment.TimeCardActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.payment.VipBuyActivity;
import cn.talvilio.recorder.ui.payment.VipDiscountDigAct;
import cn.talvilio.recorder.ui.payment.VipTipDigAct;
import cn.talvilio.recorder.ui.splash.SplashADActivity;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.wxapi.WXPayEntryActivity;

/**
 * The paying jobs from their controls. The stand-in offers WeChat (not installed on this phone) and an H5 page
 * (pay way 2) that takes no payment; only test code pays an order, and only in buyVipFromHome.
 */
public class PayJobsTest extends AppTestBase {
    private final List<Intent> started = new ArrayList<>();

    /** The start: SplashADActivity loads the config (which signs the visitor in), its ad fails, then home. */
    static MainActivity home() throws Exception {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        waitFor(splash::isFinishing);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The activity of this class the app started (others started meanwhile are kept for later). */
    Intent next(Class<? extends Activity> c) throws Exception {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(i);
            for (Intent i : started) if (found[0] == null && c.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        started.remove(found[0]);
        return found[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The payment result dialog, once shown (the pages' loading dialog may still be up before it). */
    static Dialog shownDialog() throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.title) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Picks pay way 2 (H5) in the page's grid, taps buy, and returns the order number the H5 page is opened for. */
    String payByH5(Activity a, int grid, int buy) throws Exception {
        ((GridView) a.findViewById(grid)).performItemClick(null, 1, 1);
        a.findViewById(buy).performClick();
        return Uri.parse(next(VipBuyActivity.class).getStringExtra("url")).getLastPathSegment();
    }

    @Test
    public void buyVipFromHome() throws Exception {
        home().findViewById(R.id.home_vip_img).performClick();
        Intent open = next(VipActivity.class);
        assertEquals(13, open.getIntExtra("vip_create_flag", 0));
        ActivityController<VipActivity> page = Robolectric.buildActivity(VipActivity.class, open).setup();
        VipActivity vip = page.get();
        waitFor(() -> !text(vip, R.id.bottom_price).isEmpty());
        assertEquals("18.0", text(vip, R.id.bottom_price));
        String orderNo = payByH5(vip, R.id.activity_vip_pay_type_grid, R.id.activity_vip_commit_btn);
        page.pause().resume(); // back from the H5 page: the order is queried and is unpaid
        Dialog failed = shownDialog();
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.title)).getText().toString());
        assertFalse(VipIsValidUtil.getInstance(vip).vipIsValid());
        // the only paid order of these tests: the user pays elsewhere and taps "手动刷新"
        assertTrue(Payments.markOrderPaid(server, orderNo));
        failed.findViewById(R.id.right).performClick();
        waitFor(() -> VipIsValidUtil.getInstance(vip).vipIsValid());
        assertEquals(10, shadowOf(vip).getResultCode());
        // the success dialog; its button asks this user, who has no phone number, to bind one
        Dialog success = shownDialog();
        assertEquals("恭喜您~", ((TextView) success.findViewById(R.id.title)).getText().toString());
        success.findViewById(R.id.yes).performClick();
        assertEquals(1, next(BindPhoneActivity.class).getIntExtra("jump_flag_bind", 0));
        assertTrue(vip.isFinishing());
    }

    /** WeChat (played by the test) reports the app payment done; VIP stays what the backend holds: unpaid. */
    @Test
    public void wechatPayAnswerReachesTheVipPage() throws Exception {
        installWeChat();
        home();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, new Intent().putExtra("vip_create_flag", 10)).setup().get();
        GridView ways = vip.findViewById(R.id.activity_vip_pay_type_grid);
        waitFor(() -> ways.getAdapter() != null && ways.getAdapter().getCount() == 2);
        vip.findViewById(R.id.activity_vip_commit_btn).performClick();
        waitFor(() -> !SharedPreferencesUtil.getInstance().getWxAppId(vip).isEmpty());
        finishRequests();
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(answer);
        assertTrue(entry.isFinishing());
        assertEquals("恭喜您~", ((TextView) shownDialog().findViewById(R.id.title)).getText().toString());
        finishRequests();
        assertFalse(VipIsValidUtil.getInstance(vip).vipIsValid());
    }

    @Test
    public void discountOfferRecommendedPurchaseAndVipTip() throws Exception {
        home();
        ActivityController<VipActivity> page = Robolectric.buildActivity(VipActivity.class, new Intent().putExtra("vip_create_flag", 10)).setup();
        Field prices = VipActivity.class.getDeclaredField("mVipPriceInfo");
        prices.setAccessible(true);
        waitFor(() -> {
            try {
                return prices.get(page.get()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // leaving the VIP page unpaid: the config's discount (5 yuan) is offered for the chosen tier
        page.get().findViewById(R.id.ivBack).performClick();
        page.pause().stop().destroy();
        ActivityController<VipDiscountDigAct> offer = Robolectric.buildActivity(VipDiscountDigAct.class, next(VipDiscountDigAct.class)).setup();
        VipDiscountDigAct d = offer.get();
        assertEquals("月度会员", text(d, R.id.discount_description_txt));
        assertEquals("25.00元", text(d, R.id.discount_price_txt));
        payByH5(d, R.id.discount_grid, R.id.discount_buy_btn);
        offer.pause().resume();
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        assertEquals("购买失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.title)).getText().toString());
        assertFalse(d.isFinishing());

        // the recommended purchase after the guide: WeChat pay, which this phone lacks
        RecommendBuyActivity rec = Robolectric.buildActivity(RecommendBuyActivity.class).setup().get();
        GridView ways = rec.findViewById(R.id.activity_vip_pay_type_grid);
        waitFor(() -> ways.getAdapter() != null && ways.getAdapter().getCount() == 2);
        rec.findViewById(R.id.activity_vip_commit_btn).performClick();
        waitFor(() -> "您未安装微信！".equals(ShadowToast.getTextOfLatestToast()));

        // the VIP tip opens the VIP page with flag 15
        VipTipDigAct tip = Robolectric.buildActivity(VipTipDigAct.class).setup().get();
        tip.findViewById(R.id.vip_confirm_btn).performClick();
        assertEquals(15, next(VipActivity.class).getIntExtra("vip_create_flag", 0));
        assertTrue(tip.isFinishing());
    }

    @Test
    public void buyTimeCard() throws Exception {
        home();
        // Mine's time-card row and the card-time checks open the page this way
        ActivityController<TimeCardActivity> page = Robolectric.buildActivity(TimeCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeCardActivity.class)).setup();
        TimeCardActivity card = page.get();
        waitFor(() -> "00:00:00".equals(text(card, R.id.tv_show_surplus)));
        GridView ways = card.findViewById(R.id.gv_pay_way);
        waitFor(() -> ways.getAdapter() != null);
        String orderNo = payByH5(card, R.id.gv_pay_way, R.id.iv_buy);
        page.pause().resume();
        Dialog failed = shownDialog();
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.title)).getText().toString());
        assertEquals("00:00:00", text(card, R.id.tv_show_surplus));
        // paid elsewhere (the first package, 5 hours) beside a 20-hour card, then "手动刷新": 25 hours show
        assertTrue(Payments.markOrderPaid(server, orderNo));
        payOrder(12);
        failed.findViewById(R.id.right).performClick();
        waitFor(() -> "25:00:00".equals(text(card, R.id.tv_show_surplus)));
        assertEquals("25:00:00", text(card, R.id.tv_show_all_time));
    }

    @Test
    public void earnRecordingMinutesByAds() throws Exception {
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        View row = main.findViewById(R.id.fragment_setting_duration_card_ll);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        DurationCardDigActFree free = Robolectric.buildActivity(DurationCardDigActFree.class, next(DurationCardDigActFree.class)).setup().get();
        assertEquals("10", text(free, R.id.duration_card_ad_count));
        free.findViewById(R.id.vip_unlock_by_ad).performClick();
        assertEquals(View.VISIBLE, free.findViewById(R.id.activity_vip_unlock_progress_fl).getVisibility());
        // the rewarded video plays to its end and closes: one view is counted and minutes are added
        waitFor(() -> "9".equals(text(free, R.id.duration_card_ad_count)));
        DurationCard stored = DurationCardUtil.getInstance().queryAll();
        assertEquals(DurationCardDigActFree.INTERVAL_TIME, (long) stored.getLongTime());
        assertEquals(9, stored.getRemainAdCount());
        assertEquals(stored.getFormatTime(), text(free, R.id.duration_card_remain_time));
    }
}
