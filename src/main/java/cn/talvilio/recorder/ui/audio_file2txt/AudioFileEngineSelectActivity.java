/*
 * A picker that lists every `EngineTypeAudioFile` constant and reports the chosen constant's value
 * through a static `ShareTypeCallback`, then closes. A row tap only records the value and
 * highlights it; the confirm button sends that value, and the cancel button sends a fixed label
 * string. The callback is static, so it must be registered with `setShareTypeCallback` before the
 * activity starts. It stays set after the activity finishes.
 */
package cn.talvilio.recorder.ui.audio_file2txt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.AudioFileEnginTypeAdapter;
import cn.talvilio.recorder.constant.EngineTypeAudioFile;
import cn.talvilio.recorder.engine.callback.ShareTypeCallback;
import cn.talvilio.recorder.utils.TipsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioFileEngineSelectActivity extends Activity {
    private List<EngineTypeAudioFile> engineTypeList = null;

    private LinearLayout back;
    private ListView listView;

    private Button leftBtn;
    private TextView pageNameTxt;
    private Button rightBtn;

    private AudioFileEnginTypeAdapter selectTypeAdapter;
    /**
     * Static, so every instance shares this callback and it outlives any single activity. A later
     * `setShareTypeCallback` replaces it for all instances.
     */
    private static ShareTypeCallback mCallback;

    private Context mContext;
    /**
     * Holds the value of the most recently tapped row. It stays null until a tap and is cleared
     * after confirm.
     */
    private String engineType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audiofile_engin);
        mContext = this;
        init();
    }


    private void initHeadLayout() {
        back = (LinearLayout) findViewById(R.id.ivBack);
        back.setVisibility(View.GONE);

        leftBtn = (Button) findViewById(R.id.top_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setText(R.string.dialog_cancel);
        leftBtn.setTextColor(getResources().getColor(R.color.txt_person_info, null));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The receiver gets this literal string as the name and must tell a cancel apart
                // from a real selection by comparing the text.
                setCallback("取消");
            }
        });

        pageNameTxt = (TextView) findViewById(R.id.page_name_tv);
        if (null != pageNameTxt) {
            pageNameTxt.setText("请选择识别语言");
        }

        rightBtn = (Button) findViewById(R.id.top_right_btn);
        rightBtn.setText(R.string.dialog_confirm);
        rightBtn.setTextColor(getResources().getColor(R.color.recode_clean_btn_bg, null));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // `isEmpty` rejects both null (no row tapped yet) and an empty value, so a
                // constant whose `getValue()` is "" could never be confirmed.
                if (TextUtils.isEmpty(engineType)) {
                    TipsUtil.getInstance().showToast("请先选择语言!");
                    return;
                }
                setCallback(engineType);
                // Cleared after the callback. `finish()` has already been requested, so this only
                // affects a further click that arrives before the activity closes.
                engineType = null;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen without calling `setCallback`, so the callback receives nothing
        // at all. The key then still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the list in the enum's declaration order. Clearing first keeps repeated calls from
     * adding each constant twice.
     */
    void initData() {
        if (engineTypeList == null) {
            engineTypeList = new ArrayList<>();
        }
        if (!engineTypeList.isEmpty()) {
            engineTypeList.clear();
        }
        Collections.addAll(engineTypeList, EngineTypeAudioFile.values());
    }

    /**
     * The order matters. `initWidget` must find `listView` first, and `initData` must fill the
     * list before `listViewEvent` gives it to the adapter.
     */
    private void init() {
        initWidget();
        initData();
        listViewEvent();

    }

    private void initWidget() {
        listView = (ListView) findViewById(R.id.list_view);
        initHeadLayout();

    }

    private void listViewEvent() {
        if (selectTypeAdapter == null) {
            // The adapter receives this same list instance, so list position and adapter row
            // position match.
            selectTypeAdapter = new AudioFileEnginTypeAdapter(mContext, engineTypeList);
        }
        listView.setAdapter(selectTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTypeAdapter.setClickPosition(position);
                // The position indexes the list directly. For example, tapping the first row
                // stores `EngineTypeAudioFile.values()[0].getValue()`.
                engineType = engineTypeList.get(position).getValue();
            }
        });
    }


    /**
     * Notifies the registered callback, if any, and then finishes. With no callback registered the
     * screen simply closes.
     */
    private void setCallback(String name) {
        if (mCallback != null) {
            mCallback.typeName(name);
        }

        finish();
    }

    public static void setShareTypeCallback(ShareTypeCallback mCallback) {
        AudioFileEngineSelectActivity.mCallback = mCallback;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
