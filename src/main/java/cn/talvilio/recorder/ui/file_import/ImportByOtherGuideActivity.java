/*
 * Shows a static guide page on importing audio from other apps, with a header whose back button
 * closes the page and a fixed title text.
 */
package cn.talvilio.recorder.ui.file_import;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;

public class ImportByOtherGuideActivity extends BaseActivity {
    private Activity mContext;

    private LinearLayout back;
    private TextView pageNameTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_by_other_guide);
        init();
    }

    private void init() {
        initHeadLayout();
    }

    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title view is looked up by id and set only when found, so a layout without it still
        // works.
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("从其他app导入音频文件");
        }
    }
}
