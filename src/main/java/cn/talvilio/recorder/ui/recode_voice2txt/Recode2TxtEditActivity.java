/*
 * Shows a list of transcribed text segments for editing and returns the edited list to the caller.
 * onCreate builds the views through init, where the adapter must exist before initDefaultValues
 * fills it from the "data" intent extra and scrolls to the first segment flagged as selected. The
 * save button sends the adapter's list back under the same "data" key with RESULT_OK. The header
 * back button and the hardware back key both open a confirm dialog that finishes without setting a
 * result.
 */
package cn.talvilio.recorder.ui.recode_voice2txt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.AudioFile2TextAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.entity.RecodeFileTimeEntity;

import java.util.ArrayList;

// 语音转文字编辑
public class Recode2TxtEditActivity extends BaseActivity {
    private Activity mContext;

    private LinearLayout back;
    private TextView pageNameTxt;
    private Button pageRightBtn;

    private String content;

    private RecyclerView mRlvContentList;

    private AudioFile2TextAdapter mAudioFile2TextAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recode2txt_edit);

        mContext = this;

        init();
    }

    private void init() {
        mRlvContentList = findViewById(R.id.rlv_content_list);

        // The adapter is created before initDefaultValues runs. Without it, the calls in that
        // method's try block would fail silently and leave the list empty.
        initAdapter();
        initWidget();
        bindClickListener();

        initDefaultValues();
    }

    private void initWidget() {
        initHeadLayout();
    }

    private void bindClickListener() {

    }

    private void initAdapter() {
        mRlvContentList.setLayoutManager(new LinearLayoutManager(this ,RecyclerView.VERTICAL ,false));
        mAudioFile2TextAdapter = new AudioFile2TextAdapter();
        mRlvContentList.setAdapter(mAudioFile2TextAdapter);
    }


    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(new onClickListenerImp());
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("编辑文案");
        }

        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setVisibility(View.VISIBLE);
        pageRightBtn.setText("保存");
        pageRightBtn.setTextColor(getResources().getColor(R.color.recode_clean_btn_bg));
        pageRightBtn.setOnClickListener(new onClickListenerImp());
    }

    /**
     * One listener class serves both header buttons; each button gets its own instance, and
     * onClick picks the action by view id.
     */
    private class onClickListenerImp implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.ivBack) {
                backTips();

            } else if (i == R.id.top_right_btn) {
                // 保存
                save();
            }
        }
    }

    private void initDefaultValues() {
        try {
            // getParcelableArrayListExtra yields null when the extra is missing, so at the latest
            // data.size() throws and the catch below ends setup without scrolling.
            ArrayList<RecodeFileTimeEntity> data = getIntent().getParcelableArrayListExtra("data");

            mAudioFile2TextAdapter.setEdit(true);
            mAudioFile2TextAdapter.setNewInstance(data);


            // Finds the first segment whose select flag is set: flags [false, true, true] give
            // position 1, and no set flag leaves -1 so nothing scrolls.
            int position = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getSelect()) {
                    position = i;
                    break;
                }
            }
            if (position != -1)
                // 当页面打开后，将对应的文本滚动到可视区域
                mRlvContentList.scrollToPosition(position);

        } catch (Exception ignored) {
        }
    }


    /*退出时提示*/
    private void backTips() {
        DialogMain2 dilog = new DialogMain2(mContext);// 带有两个按钮的提示框
        dilog.setTitle("放弃编辑");
        dilog.setMessage("确定要放弃本次文案变更吗？");
        // Choosing 放弃 finishes without calling setResult, so the caller gets RESULT_CANCELED and
        // no data. Choosing 取消 only closes the dialog and editing goes on.
        dilog.setYesOnclickListener("放弃", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dilog.dismiss();

                finish();
            }

        });
        dilog.setNoOnclickListener("取消", new DialogMain2.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dilog.dismiss();
            }
        });
        dilog.show();
    }


    private void save() {
        Intent intent = new Intent();
        // The adapter's list holds the edits in place. It is cast to ArrayList because
        // putParcelableArrayListExtra takes that type.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mAudioFile2TextAdapter.getData());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it shows the discard prompt instead of closing the page;
        // other keys get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
