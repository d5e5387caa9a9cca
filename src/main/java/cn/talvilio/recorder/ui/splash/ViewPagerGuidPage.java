/*
 * Three-page onboarding shown before the home screen. bindClickListener limits the pager's swipe
 * direction. The button moves to the next page on pages 0 and 1, and on page 2 it starts a visitor
 * login through the presenter. A successful login, whether direct or through LoginActivity for
 * certain error codes, reaches gotoPage. gotoPage opens either the recommended purchase page or
 * MainActivity, based on stored switches and VIP state.
 */
package cn.talvilio.recorder.ui.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.ViewPageGuidAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.engine.callback.LoginResultCallback;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.RecommendBuyActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.view.SwipeDirection;
import cn.talvilio.recorder.view.ViewPagerGuid;

import com.arch.demo.network_api.errorhandler.ErrorMessage;

public class ViewPagerGuidPage extends BaseActivity implements UserContract.VisitorLoginView {
    private Activity mContext;
    private ImageView mImgPoint;
    private ViewPagerGuid mViewPager;
    /**
     * Number of guide pages, so positions run from 0 to 2. setNextOrStartHomepage acts only below
     * this value.
     */
    private int MAX_ITEMS = 3;
    private ViewPageGuidAdapter viewPageAdapter;
    /**
     * Current page, updated by onPageSelected. It starts at 0, so the first click scrolls forward.
     */
    private int mPosition;
    private Button button;
    private UserContract.Presenter mPresenter;
    /**
     * Used when visitor login fails with one of the account codes and LoginActivity takes over.
     * success routes like a visitor login, while failure opens MainActivity without finishing this
     * page.
     */
    private LoginResultCallback loginSuccessCallback = new LoginResultCallback() {
        @Override
        public void success() {
            gotoPage();
        }

        @Override
        public void failure() {
            ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_guid);
        mContext = this;
        new UserPresenter(this);
        init();
    }

    private void init() {
        initWidget();
        bindClickListener();
    }

    private void visitorLogin() {
        // mPresenter is assigned only through setPresenter. While it is null, the click on the
        // last page does nothing.
        if (null == mPresenter) return;
        mPresenter.loginByUserToken(mContext, 0);
    }

    private void initWidget() {
        mViewPager = (ViewPagerGuid) findViewById(R.id.viewpager_view_pager);
        viewPageAdapter = new ViewPageGuidAdapter(mContext);
        button = (Button) findViewById(R.id.viewpager_view_btn);
        // Shown from the start, because ViewPager does not call onPageSelected for the initial
        // page 0.
        button.setVisibility(View.VISIBLE);
    }

    private void bindClickListener() {
        mViewPager.setAllowedSwipeDirection(SwipeDirection.right);
        mViewPager.setAdapter(viewPageAdapter);
        mViewPager.addOnPageChangeListener(new OnViewPageChangeListener());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNextOrStartHomepage();
            }
        });
    }

    @Override
    public void visitorLoginSuccess(UserEntity val, int type) {
        gotoPage();
    }

    /**
     * 登录失败，创建游客token 失败
     *
     * @param errorMsg
     * @param code
     */
    @Override
    public void visitorLoginFailure(ErrorMessage errorMsg, int code) {
        // For these five codes, a toast shows the code followed by the message, then LoginActivity
        // opens with 20 and the callback is registered right after. Any other code goes to the
        // base class handler.
        if (2007 == errorMsg.getCode() || 2008 == errorMsg.getCode() ||
                2001 == errorMsg.getCode() || 1019 == errorMsg.getCode() ||
                1017 == errorMsg.getCode()) {
            TipsUtil.getInstance().showToast(mContext, errorMsg.getCode() + errorMsg.getMessage());
            LoginActivity.actionStart(mContext, 20);
            LoginActivity.setLoginInfoCallback(loginSuccessCallback);
        } else {
            handleErrorAction(errorMsg);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    private class OnViewPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Hides the button, then setButtonStatus shows it again with new text and a fade-in,
            // so each page change restarts the animation.
            mPosition = position;
            if (null != button) {
                button.setVisibility(View.INVISIBLE);
            }
            setButtonStatus(mPosition);
        }

    }


    private void setNextOrStartHomepage() {
        // Example: on page 1 a click scrolls to page 2 through arrowScroll, and on page 2 a click
        // starts the visitor login instead.
        if (mPosition < MAX_ITEMS) {
            switch (mPosition) {
                case 0:
                case 1:
                    mViewPager.arrowScroll(View.FOCUS_RIGHT);
                    break;
                case 2:
                    startExperience();
                    break;
                default:
                    break;
            }
        }
    }


    private void startExperience() {
        visitorLogin();
    }

    private void gotoPage() {
        // Example: with isShowVip 1, isShowRecommendPage 1 and no valid VIP, RecommendBuyActivity
        // opens. Any switch other than 1, or a valid VIP, opens MainActivity. The guide page
        // finishes in both cases.
        int isShowVip = SharedPreferencesUtil.getInstance().getIsShowVip(mContext);
        int isShowRecommendPage = SharedPreferencesUtil.getInstance().getIsShowRecommendPage(mContext);
        boolean vipIsValid = VipIsValidUtil.getInstance(mContext).vipIsValid();
        if (1 == isShowVip && 1 == isShowRecommendPage) {
            if (vipIsValid) {  //VIP是否有效
                ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
            } else {//非VIP且支付页面展示  首次推荐支付
                RecommendBuyActivity.actionStart(mContext);
            }
        } else {
            ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
        }
        this.finish();
    }

    private void setButtonStatus(int position) {
        // Positions outside 0 to 2 leave the button hidden after onPageSelected.
        switch (position) {
            case 0:
            case 1:
                buttonVisible("下一页");
                break;
            case 2:
                buttonVisible("开始体验");
                break;
        }

    }

    private void buttonVisible(String content) {
        if (null == button) return;
        button.setVisibility(View.VISIBLE);
        // Fades the button from fully transparent to opaque over 3000 ms, each time a page is
        // selected.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(3000);
        button.setAnimation(alphaAnimation);
        button.setText(content);
    }


}
