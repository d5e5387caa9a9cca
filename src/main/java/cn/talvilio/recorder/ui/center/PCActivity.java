/*
 * Shows the PC access address stored by SharedPreferencesUtil. The copy button puts it on the
 * clipboard through TxtUtil, and the back control just finishes the activity.
 */
package cn.talvilio.recorder.ui.center;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TxtUtil;

public class PCActivity extends BaseActivity {

    private Context mContext;
    private TextView pcUrlTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc);
        mContext = this;

        init();
    }

    private void init() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pcUrlTxt = findViewById(R.id.tv_pc_url);
        // The address is read once and captured by the copy listener. A copy therefore always uses
        // the value shown when the screen was created, even if the stored address changes while
        // the screen is open.
        final String pcUrlAddr = SharedPreferencesUtil.getInstance().getPcUrl(mContext);
        pcUrlTxt.setText(pcUrlAddr);

        findViewById(R.id.btn_pc_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TxtUtil.copy(mContext, pcUrlAddr);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
