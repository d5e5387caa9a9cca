/*
 * Main screen with four tabs. A custom tab bar drives a pager that cannot be swiped, logs an
 * analytics event for each tab selection, and shows a one-time guide on the third tab. The person
 * fragment reports its batch-edit state through OnBatchEditListener, which swaps the tab bar for a
 * bar with delete and combine buttons; those buttons send sticky events 11 and 12. Incoming sticky
 * events 16 and 18 jump to pages 1 and 2. Back presses are taken over to show an exit dialog that
 * may carry an ad.
 */
package cn.talvilio.recorder.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.HomePageAdapter;
import cn.talvilio.recorder.base.ActivityControl;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.engine.ADEngine;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.fragment.PersonFragment;
import cn.talvilio.recorder.listener.UserInteractionCallback;
import cn.talvilio.recorder.utils.ActivityLifecycleCallbacksImp;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.ShareHelper;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.view.NoScrollViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.android.material.tabs.TabLayout;
import com.daldero.library.ad.api.AdLogUtlis;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements PersonFragment.OnBatchEditListener{
    /**
     * String resource ids for the tab labels, matched by index with TAB_IMGS and handed to
     * HomePageAdapter, so both lists must keep the same order and length.
     */
    private final List<Integer> TAB_TITLES = new ArrayList<>();
    private final List<Integer> TAB_IMGS = new ArrayList<>();
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private PagerAdapter adapter;
    TextView tvTitle;

    /**
     * Passed to HomePageAdapter and used to pick a branch in initTabData; both branches add the
     * same four tabs in the same order.
     */
    private boolean mIsShowVideo;
    private long exitTime;

    private Activity mContext = null;
    private LinearLayout fragmentPersonBottomLayout;
    private Button delete,combine;
    /**
     * Ad slot key given to the exit dialog; null means no ad. Nothing sets it back, so once
     * cleared it stays null for this activity's lifetime.
     */
    private String adPosition = "exit_app_banner";//退出app弹窗广告位
    /**
     * Created in addUserCollectData and cancelled in onDestroy; it stays null unless that method
     * runs.
     */
    private CountDownTimer timer;//上报广告数据定时器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        // Runs after setContentView because every init step looks up views from that layout.
        init();
        ShareHelper.INSTANCE.clearFile();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Order matters: the tab lists must be filled before initPager hands TAB_TITLES to the
     * adapter, and initPager assigns tabLayout before setTabs and the listener below use it.
     */
    private void init(){
        initPersonFragment();
        checkParams();
        initPager();
        // Adding the first tab selects it, so the pager listener from initPager fires here for
        // position 0. The guide listener below is not attached yet and does not fire for this
        // selection.
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 2 is the third tab, tab_name_recode. NewbieGuide limits the guide to
                // one showing per label.
                if (position==2){
                    showGuideTips();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化PersonFragment
     */
    private void initPersonFragment(){
        fragmentPersonBottomLayout = findViewById(R.id.item_fragment_person_bottom_ll);
        delete = findViewById(R.id.delete);
        combine = findViewById(R.id.combine);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent as a sticky event so a subscriber that registers later still receives code
                // 11; combine uses code 12 the same way.
                EveBusUtil.sendStickyEvent(new Eve(11));
            }
        });
        combine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EveBusUtil.sendStickyEvent(new Eve(12));
            }
        });
    }

    /**
     * 设置fragmentPerson底部LinearLayout显隐
     * @param flag true显示；false隐藏
     */
    public void setPersonFragmentBottomShow(boolean flag){
        // Guards against calls made before initPersonFragment has run. tabLayout is hidden
        // whenever the edit bar shows, so the two bars never appear together.
        if(null!=fragmentPersonBottomLayout){
            if(flag){
                fragmentPersonBottomLayout.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
            }else{
                fragmentPersonBottomLayout.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkParams(){
        initTabData();
    }

    private void initTabData(){
        // Clearing first means a repeated call rebuilds the lists instead of appending a second
        // set of four.
        if (TAB_TITLES.size() > 0) {
            TAB_TITLES.clear();
        }
        if (TAB_IMGS.size() > 0) {
            TAB_IMGS.clear();
        }
        if(mIsShowVideo){
            TAB_TITLES.add(R.string.tab_name1);
            TAB_TITLES.add(R.string.tab_person);
            TAB_TITLES.add(R.string.tab_name_recode);
            TAB_TITLES.add(R.string.tab_setting);
            TAB_IMGS.add(R.drawable.tab_one_selector);
            TAB_IMGS.add(R.drawable.tab_person_selector);
            TAB_IMGS.add(R.drawable.tab_recode_selector);
            TAB_IMGS.add(R.drawable.tab_setting_selector);
        }else{
            TAB_TITLES.add(R.string.tab_name1);
            TAB_TITLES.add(R.string.tab_person);
            TAB_TITLES.add(R.string.tab_name_recode);
            TAB_TITLES.add(R.string.tab_setting);
            TAB_IMGS.add(R.drawable.tab_one_selector);
            TAB_IMGS.add(R.drawable.tab_person_selector);
            TAB_IMGS.add(R.drawable.tab_recode_selector);
            TAB_IMGS.add(R.drawable.tab_setting_selector);
        }
    }

    /**
     * Builds one tab per image id, so tabTitles needs at least as many entries as tabImgs. The
     * tvTitle field is overwritten on each pass and ends up holding the last tab's text view.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, List<Integer> tabTitles, List<Integer> tabImgs) {
        for (int i = 0; i < tabImgs.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.activit_main_tab_item, null);
            tab.setCustomView(view);
            tvTitle = view.findViewById(R.id.txt_tab);
            tvTitle.setText(tabTitles.get(i));
            ImageView imgTab = view.findViewById(R.id.img_tab);
            imgTab.setImageResource(tabImgs.get(i));
            tabLayout.addTab(tab);
        }
    }

    private void initPager() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        adapter = new HomePageAdapter(getSupportFragmentManager(), TAB_TITLES, mIsShowVideo, mContext);
        viewPager.setNoScroll(true);
        viewPager.setAdapter(adapter);
        // A limit of 4 covers all three other pages, so each fragment stays alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(4);
        // Keeps the tab selection in step with pager changes made in code, such as those from
        // setSelectItem.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false skips the slide animation, so the pager jumps straight to the page.
                viewPager.setCurrentItem(tab.getPosition(), false);

                String event = "";
                switch (tab.getPosition()) {
                    case 0:
                        event = "Home";
                        break;
                    case 1:
                        event = "File";
                        break;
                    case 2:
                        event = "Record";
                        break;
                    case 3:
                        event = "Mine";
                        break;
                }
                AppMobclickExt.INSTANCE.onEvent(event);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of the back key is handled; repeats and the key-up pass
        // through. Returning true stops the default back handling from finishing the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            exitAppTips();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 退出App弹窗；非VIP显示广告，VIP不显示
     */
    private void exitAppTips() {
        // The ad stays only when the show-VIP flag is 1 and the user is not a logged-in valid VIP.
        // Any other flag value also drops the ad.
        if(1==SharedPreferencesUtil.getInstance().getIsShowVip(mContext)){
            //已登录且VIP有效时不显示广告
            if(LoginJudge.getInstance().isLoginStatus(mContext)){
                VipIsValidUtil.getInstance(mContext).getVipInfo();
                if(VipIsValidUtil.getInstance(mContext).vipIsValid()){
                    adPosition = null;
                }
            }
        }else{
            adPosition = null;
        }
        TipsUtil.getInstance().showExitAppDig(mContext,adPosition,userCallback);
    }

    private UserInteractionCallback userCallback = new UserInteractionCallback() {

        @Override
        public void yesClick() {
            // Confirming exit finishes every activity that ActivityControl tracks, not only this
            // one.
            ActivityControl.finishAll();
        }

        @Override
        public void noClick() {

        }
    };

    @Override
    protected void receiveStickyEvent(Eve eve) {
        super.receiveStickyEvent(eve);
        // For code 16, event 10102 is sent first and then page 1 is selected; code 18 selects page
        // 2.
        if (16 == eve.getCode()) {
            EveBusUtil.sendStickyEvent(new Eve(10102));
            setSelectItem(0, 1);
        }else if(18 == eve.getCode()){
            setSelectItem(0, 2);
        }
    }

    /**
     * 设置选中页(选中tab,viewpager显示对应页)
     * @param tabIndex：tab位置
     * @param index：viewpager位置
     */
    public void setSelectItem(int tabIndex, int index){
        if(null!=tabLayout && null!=viewPager){
            // setScrollPosition takes its second argument as a float offset. For example, (0, 1)
            // places the indicator at tab 0 plus one whole tab width, which is tab 1; the pager
            // then moves to page 1 and its change listener selects that tab.
            tabLayout.setScrollPosition(tabIndex, index, true);
            viewPager.setCurrentItem(index,false);
        }
    }

    @Override
    public void fragmentPersonChange(int status) {
        // Status 1 shows the batch-edit bar; any other value restores the tab bar.
        if(1==status){
            setPersonFragmentBottomShow(true);
        }else{
            setPersonFragmentBottomShow(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the stored VIP countdown and success flag when the screen is destroyed.
        SharedPreferencesUtil.getInstance().setVipCountTime(mContext,0L);
        SharedPreferencesUtil.getInstance().setIsShowSuccess(mContext,false);
        if(null!=timer){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 显示“录音”引导提示
     */
    private void showGuideTips(){
        NewbieGuide.with(mContext)
                .setLabel("view_recode_guide")
                .setShowCounts(1)
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.view_recode_guide)
                )
                .show();
    }

    /**
     * 每0.5分钟定时上报一次广告数据
     */
    private void addUserCollectData(){
        // A 30000 ms countdown with 1000 ms ticks. The ticks do nothing, so it acts as a 30-second
        // interval.
        timer = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The timer restarts before reporting, so the next 30-second cycle is queued
                // whichever branch below runs.
                timer.start();
                int adSize = AdLogUtlis.INSTANCE.getAdSize();
                String adLog = AdLogUtlis.INSTANCE.getAdLogJson();
                // Reports only while the app is in the foreground and at least one ad has been
                // logged; an empty JSON string is also skipped.
                if(!ActivityLifecycleCallbacksImp.isAppBackground() && adSize != 0){
                    if(!TextUtils.isEmpty(adLog)){
                        ADEngine.getInstance(mContext).reportAd(adLog);
                    }
                }
            }
        };
        timer.start();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
