/*
 * Presents a single checkbox bound to the ad feedback flag that SharedPreferencesUtil keeps
 * through getAdFeedbackSetting and setAdFeedbackSetting. The order is onCreate, then init, which
 * finds the checkbox and wires the click, then initTitleBar, which sets the title and back button
 * and copies the stored flag into the box. Every tap afterwards saves the new checked state
 * immediately, with nothing held in the activity.
 */
package cn.talvilio.recorder.ui.statement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

/**
 * 广告反馈设置
 */
public class ADFeedbackSettingActivity extends BaseActivity implements View.OnClickListener{

    private Context mContext;
    private TextView pageTitleTxt;
    private CheckBox checkBox;
    public static void actionStart(Activity context) {
        context.startActivity(new Intent(context, ADFeedbackSettingActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_feedback_setting);
        mContext = this;
        init();
    }

    private void initTitleBar() {
        pageTitleTxt = findViewById(R.id.page_title);
        pageTitleTxt.setText(getString(R.string.third_info_setting_page_title));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // This overrides the true set in init, so the box always opens showing whatever was last
        // saved.
        boolean isAdPersonal = SharedPreferencesUtil.getInstance().getAdFeedbackSetting(this);
        if (isAdPersonal){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Binding checkBox here has to happen before initTitleBar is called, since that method reads
     * the preference into this same field.
     */
    private void init() {
        checkBox = (CheckBox) findViewById(R.id.setting_floating_window_checkbox);
        checkBox.setOnClickListener(this);
        checkBox.setChecked(true);
        initTitleBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_floating_window_checkbox:
                // The checked state has already flipped when onClick runs, so the value saved is
                // the one now shown, e.g. unchecked to checked saves true.
                boolean isFloatingWindowShow = checkBox.isChecked();
                SharedPreferencesUtil.getInstance().setAdFeedbackSetting(this,isFloatingWindowShow);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
