/*
 * A secondary settings screen. A back row closes it and a row opens the third-party SDK statement.
 * Both rows are bound in init$setClick and dispatched by view id in onClick. The statement is
 * shown by starting UserProtocolActivity with an integer "tag" extra built in gotoProtocolPage.
 */
package cn.talvilio.recorder.ui.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;

public class SettingOtherActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private LinearLayout back;
    private LinearLayout thirdSdkStatementLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_other);
        mContext = this;
        init$setClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init$setClick() {
        thirdSdkStatementLayout = (LinearLayout) findViewById(R.id.ll_third_statement);
        // The back control is a LinearLayout in this layout, so it is cast as one rather than as
        // an ImageView.
        back = (LinearLayout) findViewById(R.id.activity_setting_back_iv);

        thirdSdkStatementLayout.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * The index is passed as the "tag" extra, so the one protocol activity can be opened on
     * different content depending on the caller.
     */
    private void gotoProtocolPage(int index){
        Intent intentService = new Intent(mContext, UserProtocolActivity.class);
        intentService.putExtra("tag", index);
        // FLAG_ACTIVITY_NEW_TASK is added to the intent, although mContext here is the activity
        // itself.
        intentService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentService);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_setting_back_iv:
                finish();
                break;
            case R.id.ll_third_statement:
                // 第三方SDK说明
                gotoProtocolPage(3);
                break;
            case R.id.fragment_user_protocol_ll:
                ActivityOpenUtil.getInstance().gotoPage(mContext, UserProtocolActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
