/*
 * Shows a menu of three ways to import content: picking an audio file, picking a video, or a guide
 * for importing from another app. Each choice logs an analytics event before it navigates. The
 * audio and video pickers are started for a result with request code 10087. When either one
 * returns RESULT_OK, this screen reports RESULT_OK to its own caller and closes, so a successful
 * import closes both screens.
 */
package cn.talvilio.recorder.ui.file_import;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AppMobclickExt;

public class ImportActivity extends BaseActivity {

    private TextView pageNameTxt;
    /**
     * Held so the anonymous click listeners can pass this activity as the Context when they open
     * other screens.
     */
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_fie_inport);
       mContext = this;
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
            public void onClick(View v) {
                finish();
            }
        });
        pageNameTxt = (TextView)findViewById(R.id.page_name_tv);
        // Guards against a layout that lacks the page_name_tv view, which would otherwise cause a
        // NullPointerException.
        if(null!= pageNameTxt){
            pageNameTxt.setText("文件转文字");
        }

    }
    private void setWidgetClick() {
        findViewById(R.id.import_by_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMobclickExt.INSTANCE.onEvent("Import_library");
                openFileSelectPage(ImportByAudioActivity.class);
            }
        });

        findViewById(R.id.import_by_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMobclickExt.INSTANCE.onEvent("Import_app");
                ActivityOpenUtil.getInstance().gotoPage(mContext, ImportByOtherGuideActivity.class);
            }
        });

        findViewById(R.id.import_by_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMobclickExt.INSTANCE.onEvent("Import_vedio");
                openFileSelectPage(ImportByVideoListActivity.class);
            }
        });
    }

    /**
     * Both picker screens share request code 10087, so onActivityResult cannot tell which one
     * finished and handles a success from either the same way.
     */
    private void openFileSelectPage(Class activity) {
        startActivityForResult(new Intent(mContext,activity), 10087);
    }

    /**
     * The result intent carries no extras, so the caller learns only that the import finished
     * successfully.
     */
    private void setResult() {
        Intent resultIntent = new Intent();
        setResult(Activity.RESULT_OK,resultIntent);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(Activity.RESULT_OK == resultCode){
            if(10087  == requestCode){
                setResult();
            }
        }else if(resultCode == 10089){
            finish();
        }
    }

}
