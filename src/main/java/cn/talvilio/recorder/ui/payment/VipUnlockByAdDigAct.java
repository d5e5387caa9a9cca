/*
 * Runs a dialog-style screen that unlocks a tool, chosen by the "tools_type" extra, either by
 * watching reward ads a set number of times or by buying VIP. onCreate binds the views and sets
 * the required count, which for type 9 comes from a config request. Tapping the ad button shows a
 * loading overlay, checks the network and requests ads for a placement that depends on the tool
 * type. Each closed ad raises playCount, and reaching TOTAL_COUNT_NEED_PLAY sets a free-unlock
 * result and finishes. The VIP path opens VipActivity and maps its result code 10 to a VIP result.
 */
package cn.talvilio.recorder.ui.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.ADEngine;
import cn.talvilio.recorder.engine.VipEngine;
import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.engine.callback.CloseCallback;
import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginInvalidDealUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * 功能描述: <br>
 * 观看广告对话框 <br>
 */
public class VipUnlockByAdDigAct extends Activity {

	//播放广告次数记录
	private int playCount = 0;
	//默认2次，需要从接口获取广告总次数
	private int TOTAL_COUNT_NEED_PLAY = 2;
	/**
	 * Loading overlay for pending config or ad requests; showLoadingLayout and hindLoadingLayout
	 * only switch it between VISIBLE and GONE.
	 */
	private FrameLayout loadLayout;
	private TextView totalCountNeedPlayTxt;
	private TextView progressTxt;
	private TextView unlockToolTypeTxt;
	private TextView needViewCountTxt;
	private ImageButton cancel;
	private Button confirm;
	private Button viewAd;
	
	/**
	 * Only 9 and 13 get an ad placement, a description text and a result code; any other value,
	 * including the default 0, gets none of these.
	 */
	private int toolType;
	
	private TTAdNative mTTAdNative;
	private RewardVideoAD rewardVideoAD;
	private TTRewardVideoAd mttRewardVideoAd;

	private Activity mContext;
	private AlertDialog alertDialog;
	private boolean adLoaded;
	private boolean videoCached;
	//广告渠道
	private String mAdChannel;
	//代码位
    private String mCodeId;
	//请求id
    private String mLogId;
    
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init runs, because init looks up views and sets their
		// text.
		setContentView(R.layout.dialog_tools_unlock_by_ad);
		mContext = this;
		init();
	}

	private void init() {
		initData();
		initWidget$setOnClick();
		//解锁一些不同配置, 控制需要观看广告的次数显示不同
		ctrlUnlockType();
	}

	/**
	 * Type 9 waits for the server count, while other types show "2", matching the default
	 * TOTAL_COUNT_NEED_PLAY.
	 */
	private void ctrlUnlockType() {
		//智能语音需要从接口获取配置
		if(9 == toolType) {
			getConfig();
		} else {
			setNeedViewCount("2");
		}
		setUnlockToolTypeTxt(toolType);
	}

	private void getConfig() {
		VipEngine.getInstance(mContext).getConfig(configInfoCallBack);
	}

	/**
	 * success replaces the required count only when adForUnlock is non-empty; for example, "3"
	 * makes the total text "/3" and needs three closed ads. On failure the default count of 2
	 * stays.
	 */
	ConfigInfoCallBack configInfoCallBack = new ConfigInfoCallBack() {
		@Override
		public void success(ConfigInfo data) {
			hindLoadingLayout();
            if (data == null) {
                return;
            }
            String adForUnlock = data.getData().getAdForUnlock();
            if (TextUtils.isEmpty(adForUnlock)) {
                return;
            }
			TOTAL_COUNT_NEED_PLAY = Integer.parseInt(adForUnlock);
			setNeedViewCount(adForUnlock);
		}

		@Override
		public void failure(String errMsg) {
			//处理登录失效
			LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errMsg);
		}
	};

	/**
	 * 设置需要观看广告次数
	 * @param count
	 */
	private void setNeedViewCount(String count) {
		// The total text reads the field, not the argument, so the caller must update
		// TOTAL_COUNT_NEED_PLAY first, as success does.
		if(totalCountNeedPlayTxt!=null)
			totalCountNeedPlayTxt.setText("/"+TOTAL_COUNT_NEED_PLAY);
		if(needViewCountTxt!=null)
			needViewCountTxt.setText(count);
	}

	private void ctrlAdPic() {
		int networkStatus = NetUtil.getInstance().getNetworkStatus(mContext);
		// A status of -1 is treated as no network: the overlay is hidden and no request or message
		// follows.
		if(-1==networkStatus){
			hindLoadingLayout();
		}else {
			requestAd();
		}
	}

	/**
	 * 请求广告
	 */
	private void requestAd() {
		//智能语音
		if(9 == toolType) {
			// Each tool type uses its own ad placement name; type 9 uses "record" and type 13 uses
			// "cat_function".
			ADEngine.getInstance(mContext).getAd("record",adCallBack);
		} else if(13 == toolType){
			ADEngine.getInstance(mContext).getAd("cat_function",adCallBack);
		} else {
			hindLoadingLayout();
		}
	}


	/**
	 * Every callback path hides the overlay; none() also makes the ad button unclickable, so later
	 * taps start no request.
	 */
	AdCallBack adCallBack = new AdCallBack(){
		@Override
		public void success(final ADInfo adInfo) {
			hindLoadingLayout();
			if (adInfo == null) return;
			//加载展示广告
            dealAd(adInfo);
		}

		@Override
		public void failure(String errMsg) {
			hindLoadingLayout();
		}

		@Override
		public void none() {
			hindLoadingLayout();
			TipsUtil.getInstance().showNoAdToast(VipUnlockByAdDigAct.this);
			viewAd.setClickable(false);
		}
	};

	/**
	 * An empty or missing ad list returns without showing anything, so playCount does not change.
	 */
	private void dealAd(ADInfo adInfo) {
		List<ADInfo.DataBean> dataBeans = adInfo.getData();
		if (dataBeans == null || dataBeans.size()==0) return;
		AdManagerHolder adManagerHolder = new AdManagerHolder();
		adManagerHolder.loadAdAndShow(dataBeans, new AdCallbacks() {
			@Override
			public void onClose() {
				super.onClose();
				//广告关闭后计入一次观看
				playCount++;
				updatePlayCountTxt(playCount);
			}

			@Override
			public void onAdShow(int acodeId) {
				super.onAdShow(acodeId);
			}

			@Override
			public void onClick(int acodeId) {
				super.onClick(acodeId);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes at once, without the confirmation that the cancel button shows for partial
		// progress.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void createVip() {
		Intent intent = new Intent();
		intent.setClass(mContext, VipActivity.class);
		intent.putExtra("vip_create_flag", 10);
		// onActivityResult checks only the result code 10, not this request code.
		startActivityForResult(intent, 10);
	}
	
	DialogMain2 dialog = null;

	/**
	 * The dialog is created once and reused, with its title and listeners set again on each call.
	 * The CloseCallback is invoked immediately, so finish follows the dismiss directly.
	 */
	private void showCancelTips() {
		if (dialog == null) {
			dialog = new DialogMain2(mContext);
		}
		dialog.setTitle("温馨提示");
		dialog.setMessage("确定要退出吗？当前进度不会保存");
		dialog.setYesOnclickListener("确定", new DialogMain2.onYesOnclickListener() {
			@Override
			public void onYesClick() {
				dialog.dismiss();
				new CloseCallback() {
					@Override
					public void closeActivity() {
						finish();
					}
				}.closeActivity();
			}
		});
		dialog.setNoOnclickListener("取消", new DialogMain2.onNoOnclickListener() {
			@Override
			public void onNoClick() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void initData() {
		try {
			// A missing extra yields 0, which selects no placement, text or result.
			toolType = getIntent().getIntExtra("tools_type", 0);
			LogUtils.e("toolType--初始化--"+toolType);
		} catch (Exception e) {
		}
	}

	private void initWidget$setOnClick() {
		loadLayout = (FrameLayout) findViewById(R.id.activity_vip_unlock_progress_fl);
		totalCountNeedPlayTxt = (TextView) findViewById(R.id.total_count_need_play_txt);
		totalCountNeedPlayTxt.setText("/"+TOTAL_COUNT_NEED_PLAY);
		needViewCountTxt = (TextView) findViewById(R.id.unlock_need_view_count_tv);
		unlockToolTypeTxt = (TextView) findViewById(R.id.unlock_tool_type_tv);
		progressTxt = (TextView) findViewById(R.id.progress_tv);
		cancel = (ImageButton) findViewById(R.id.share_task_cancel_ivbtn);
		confirm = (Button) findViewById(R.id.vip_create);
		viewAd = (Button) findViewById(R.id.vip_unlock_by_ad);
		cancel.setOnClickListener(onClickListenerImp);
		confirm.setOnClickListener(onClickListenerImp);
		viewAd.setOnClickListener(onClickListenerImp);
	}

	View.OnClickListener onClickListenerImp = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.share_task_cancel_ivbtn:
				// Confirmation appears only for partial progress; for example, with a total of 2
				// and playCount 1 the dialog shows, while 0 or a finished count exits directly.
				if(playCount>0 && playCount<TOTAL_COUNT_NEED_PLAY) {
					showCancelTips();
				} else {
					//返回
					finish();
				}
				
				
				break;
			case R.id.vip_unlock_by_ad:
				// Once playCount reaches the total, taps on this button do nothing.
				if(playCount < TOTAL_COUNT_NEED_PLAY) {
					// The loading layout stays visible until one of the AdCallBack methods hides
					// it, or until it is hidden because no ad request is made.
					showLoadingLayout();
					ctrlAdPic();
				}
				
				break;
			case R.id.vip_create:
				//判断是否登录
				String sessionID = SharedPreferencesUtil.getInstance().getSessionId(mContext);
				// Without a stored session id the login screen opens instead of the purchase
				// screen.
				if (TextUtils.isEmpty(sessionID)) {
					LoginActivity.actionStart(mContext, 0);
				} else {
					//点击vip，进入充值界面
					createVip();
				}
				break;
			default:
				break;
			}
		}
	};
	
	private void hindLoadingLayout() {
		if((loadLayout!=null) && (loadLayout.getVisibility() == View.VISIBLE))
			loadLayout.setVisibility(View.GONE);
	}

	private void showLoadingLayout() {
		if((loadLayout!=null) && (View.GONE==loadLayout.getVisibility()))
			loadLayout.setVisibility(View.VISIBLE);
	}

	private void dealPlayFinish(){
		updateToolsUnlockInfo();
		// The free result is set only when the success window calls closeActivity, just before
		// finishing.
		TipsUtil.getInstance().toolsUnlockByAdSuccessWindow(mContext, new CloseCallback() {
			@Override
			public void closeActivity() {
				setResultFree();
				finish();
			}
		});
	}
	
	/**
	 * 免费广告解锁成功
	 */
	private void setResultFree() {
		// Type 13 also stores the cut-tool flag as 1; other types finish with no result set.
		if(9 == toolType) {
			setResult(9);
		} else if(13 == toolType) {
			//裁剪功能-----广告免费解锁
			SharedPreferencesUtil.getInstance().setToolCut(mContext, 1);
			setResult(13);
		}
	}

	/**
	 * 观看广告后的会员解锁成功
	 */
	private void setResultVip() {
			LogUtils.e("toolType--setResultVip()--setResultVip="+toolType);
		// The VIP results 15 and 14 differ from the free results 9 and 13, so the caller can tell
		// how the tool was unlocked.
		if(9 == toolType) {
			setResult(15);
		} else if(13 == toolType) {
			setResult(14);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//购买vip成功
		if(10 == resultCode) {
			// Setting the result and finishing are delayed by 100 ms after VipActivity returns.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					setResultVip();
					finish();
				}
			},100);
		}
	}

	private void updateToolsUnlockInfo() {
	}
	
	private void reportPlayFinish() {
	}
	
	/**
	 * Other tool types leave the text as the layout sets it.
	 */
	private void setUnlockToolTypeTxt(int toolType) {
		if(9 == toolType) {
			unlockToolTypeTxt.setText("可免费转换本音频为文字");
		} else if(13 == toolType) {
			unlockToolTypeTxt.setText("解锁裁剪功能\n完成任务，永久有效！");
		}
	}

	private void updatePlayCountTxt(int playCount) {
		if(progressTxt==null) return;
		progressTxt.setText(""+playCount);
		// Equality makes completion fire once when the count reaches the total; with a total of 2,
		// the first close shows 1 and the second shows 2 and calls dealPlayFinish.
		if(TOTAL_COUNT_NEED_PLAY==playCount) {
			dealPlayFinish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
