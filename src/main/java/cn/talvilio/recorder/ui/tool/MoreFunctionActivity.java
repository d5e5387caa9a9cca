/*
 * Serves as a grid of shortcuts: each function_N view's click is routed through onClick to another
 * screen, a sticky event or the login flow. Some shortcuts finish this screen immediately, while
 * the audio import is opened with request code 10087 so that a RESULT_OK from it is forwarded to
 * this screen's caller. The real-time transcription shortcut needs a login. Without one, a type-5
 * token login runs through the presenter; success opens the page, and certain failure codes send
 * the user to LoginActivity with loginCallBack to reopen it afterwards.
 */
package cn.talvilio.recorder.ui.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.engine.callback.LoginResultCallback;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.center.PCActivity;
import cn.talvilio.recorder.ui.convert.ConvertFileListActivity;
import cn.talvilio.recorder.ui.cut.CutAudioListActivity;
import cn.talvilio.recorder.ui.file_import.ImportByAudioActivity;
import cn.talvilio.recorder.ui.file_import.ImportByOtherGuideActivity;
import cn.talvilio.recorder.ui.file_import.ImportByVideoListActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.recode_voice2txt.Recode2TxtRealTimeActivity;
import cn.talvilio.recorder.ui.txt2voice.AIActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.TipsUtil;

import com.arch.demo.network_api.errorhandler.ErrorMessage;

public class MoreFunctionActivity extends BaseActivity implements
		View.OnClickListener, UserContract.VisitorLoginView {

	private Activity mContext;
	private TextView pageNameTxt;

	/**
	 * This field is assigned only in setPresenter; while it is null, visitorLogin returns without
	 * doing anything.
	 */
	private UserContract.Presenter mPresenter;
	/**
	 * This is handed to LoginActivity only when a type-5 login fails, so a later successful login
	 * still opens the real-time page. On failure the user simply stays on this screen.
	 */
	LoginResultCallback loginCallBack = new LoginResultCallback() {
		@Override
		public void success() {//登录成功后打开实时录音转文字
			openRecode2TxtPage(Recode2TxtRealTimeActivity.class);
		}
		@Override
		public void failure() {
		}
	};

	/**
	 * FLAG_ACTIVITY_NEW_TASK allows callers to pass a non-Activity Context, such as the
	 * application context.
	 */
	public static void actionStart(Context context) {
		Intent intent = new Intent(context, MoreFunctionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_function);
		mContext = this;
		// The result is not kept; mPresenter is filled only when setPresenter is called.
		new UserPresenter(this);
		init();
	}

	private void init() {
		initWidget();
	}

	private void initWidget() {
		initHeadLayout();
		setWidgetClick();
	}

	private void initHeadLayout() {
		findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		pageNameTxt = (TextView) findViewById(R.id.page_name_tv);
		if (pageNameTxt != null) {
			pageNameTxt.setText("更多功能");
		}

	}

	private void setWidgetClick() {
		findViewById(R.id.function_1).setOnClickListener(this);
		findViewById(R.id.function_2).setOnClickListener(this);
		findViewById(R.id.function_3).setOnClickListener(this);
		findViewById(R.id.function_4).setOnClickListener(this);
		findViewById(R.id.function_5).setOnClickListener(this);
		findViewById(R.id.function_6).setOnClickListener(this);
		findViewById(R.id.function_7).setOnClickListener(this);
		findViewById(R.id.function_8).setOnClickListener(this);
		findViewById(R.id.function_9).setOnClickListener(this);
		findViewById(R.id.function_10).setOnClickListener(this);
		findViewById(R.id.function_11).setOnClickListener(this);
		findViewById(R.id.function_12).setOnClickListener(this);
	}

	/**
	 * This uses request code 10087, the only code onActivityResult reacts to.
	 */
	private void openFileSelectPage(Class activity) {
		Intent intent = new Intent(mContext, activity);
		startActivityForResult(intent, 10087);
	}

	/**
	 * Returns RESULT_OK with an empty Intent to whoever started this screen, then closes it.
	 */
	private void setResult() {
		Intent data = new Intent();
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both checks are required. A 10086 result, or a 10087 result with RESULT_CANCELED, goes
		// only to super and leaves this screen open.
		if (RESULT_OK == resultCode && 10087 == requestCode) {
			setResult();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.function_1:
				sendEve(18);
				break;
			case R.id.function_2://实时录音转文字
				// Logged-in users go straight to the page. Others first try a token login of type
				// 5, which visitorLoginSuccess turns into the same page.
				if (LoginJudge.getInstance().isLoginStatus(mContext)) {
					openRecode2TxtPage(Recode2TxtRealTimeActivity.class);
				} else {
					visitorLogin(5);
				}
				break;
			case R.id.function_3:

				// The page is started for a result, but this screen finishes at once, so it never
				// receives that result.
				openRecode2TxtPage(AIActivity.class);
				finish();
				break;
			case R.id.function_4://翻译
				ActivityOpenUtil.getInstance().gotoTranslatePage(mContext,"",0);
				break;
			case R.id.function_5://视频导入
				openRecode2TxtPage(ImportByVideoListActivity.class);
				finish();
				break;
			case R.id.function_6://视频导入，导入类型 1
				// This is the same target as function_5; the only difference is the
				// video_import_type extra added by openRecode2TxtPage2.
				openRecode2TxtPage2(ImportByVideoListActivity.class);
				finish();
				break;
			case R.id.function_7://录音导入
				openFileSelectPage(ImportByAudioActivity.class);
				break;
			case R.id.function_8://电脑导入
				ActivityOpenUtil.getInstance().gotoPage(mContext, PCActivity.class);
				break;
			case R.id.function_9://其他导入
				ActivityOpenUtil.getInstance().gotoPage(mContext, ImportByOtherGuideActivity.class);
				break;
			case R.id.function_10://剪辑音频
				ActivityOpenUtil.getInstance().gotoPage(mContext, CutAudioListActivity.class);
				finish();
				break;
			case R.id.function_12://音频转换
				ConvertFileListActivity.actionStart(mContext);
				finish();
				break;
			default:
		}
	}

	/**
	 * Posts the given id as a sticky event through EveBusUtil, then closes this screen.
	 */
	private void sendEve(int eventId) {
		EveBusUtil.sendStickyEvent(new Eve<>(eventId));
		finish();
	}

	private void openRecode2TxtPage(Class activity) {
		Intent intent = new Intent(mContext, activity);
		startActivityForResult(intent, 10086);
	}
	private void openRecode2TxtPage2(Class activity) {
		Intent intent = new Intent(mContext, activity);
		// The target activity receives video_import_type = 1; function_5's launch carries no such
		// extra.
		intent.putExtra("video_import_type", 1);
		startActivityForResult(intent, 10086);
	}

	/**
	 * The type selects the follow-up in the callbacks below, which compare loginType with 5, 13
	 * and 18.
	 */
	private void visitorLogin(int type) {
		if (mPresenter == null) {
			return;
		}
		mPresenter.loginByUserToken(mContext, type);
	}

	@Override
	public void visitorLoginSuccess(UserEntity userEntity, int loginType) {
		if (loginType == 5) {
			openRecode2TxtPage(Recode2TxtRealTimeActivity.class);
		}

	}

	@Override
	public void visitorLoginFailure(ErrorMessage errorMessage, int loginType) {
		// Only these codes show the server message and lead to the login screen. Any other code is
		// passed to the inherited handleErrorAction.
		if (2007 == errorMessage.getCode() || 2008 == errorMessage.getCode() ||
				2001 == errorMessage.getCode() || 1019
				== errorMessage.getCode() ||
				1017 == errorMessage.getCode()) {
			TipsUtil.getInstance().showToast(mContext, errorMessage.getMessage());
			// Type 5 also registers loginCallBack, so a successful full login opens the real-time
			// page. Types 13 and 18 use actionStartOther with mode 1 and keep their type. Any
			// other type gets only the toast.
			if (loginType == 5) {
				LoginActivity.actionStart(mContext, 5);
				LoginActivity.setLoginInfoCallback(loginCallBack);
			} else if (loginType == 13 || loginType == 18) {
				LoginActivity.actionStartOther(mContext, 1, loginType);
			}
		} else {
			handleErrorAction(errorMessage);
		}
	}

	@Override
	public void setPresenter(UserContract.Presenter presenter) {
		mPresenter = BeanUtils.checkNotNull(presenter);
	}

	@Override
	public void setErrorMessage(ErrorMessage errorMessage) {
	}
}
