/*
 * A second-level export screen with the same layout and flow as the export-type picker, offering
 * two text format rows. A row tap passes that row's label through a static `ShareTypeCallback` and
 * finishes; the cancel button sends a fixed cancel label, and the back key closes with no
 * callback. The static callback must be registered with `setShareTypeCallback` before launch and
 * stays set after the screen closes.
 */
package cn.talvilio.recorder.ui.audio_file2txt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.SelectExportTypeAdapter;
import cn.talvilio.recorder.engine.callback.ShareTypeCallback;

import java.util.ArrayList;
import java.util.List;

public class TypeShareTxtTypeActivity extends Activity {
    private List<String> reportList = null;

    private Button close;
    private TextView titleTxt;
    private ListView listView;

    private SelectExportTypeAdapter selectTypeAdapter;
    /**
     * Static and separate from the other pickers' callbacks. It persists across instances until
     * replaced.
     */
    private static ShareTypeCallback mCallback;

    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);
        mContext = this;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without reaching `setCallback`, so no name is delivered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These two labels are exactly the strings delivered to the callback. The list is cleared
     * first so a repeated call yields two rows, not four.
     */
    void initData() {
        if (reportList == null) {
            reportList = new ArrayList<>();
        }
        if (!reportList.isEmpty()) {
            reportList.clear();
        }
        reportList.add("导出txt");
        reportList.add("导出word");
    }

    /**
     * Views are looked up first so `close` and `listView` are non-null. The list is then filled
     * before the adapter takes it.
     */
    private void init() {
        initWidget();
        setOnClick();
        initData();
        listViewEvent();
    }

    private void initWidget() {
        titleTxt = (TextView) findViewById(R.id.title);
        titleTxt.setText("导出识别文字");
        close = (Button) findViewById(R.id.cancel);
        listView = (ListView) findViewById(R.id.list_view);
    }

    private void setOnClick() {
        close.setOnClickListener(onClickListenerImp);
    }

    private void listViewEvent() {
        if (selectTypeAdapter == null) {
            selectTypeAdapter = new SelectExportTypeAdapter(mContext, reportList);
        }
        listView.setAdapter(selectTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes `reportList` directly, because the adapter shares this
                // list; the first row sends the txt label.
                String s = reportList.get(position);
                setCallback(s);
            }
        });
    }

    View.OnClickListener onClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    setCallback("取消");
                    break;
            }
        }
    };

    /**
     * Delivers the name only when a callback is set, then always closes the screen.
     */
    private void setCallback(String name) {
        if (mCallback != null) {
            mCallback.typeName(name);
        }

        finish();
    }

    public static void setShareTypeCallback(ShareTypeCallback mCallback) {
        TypeShareTxtTypeActivity.mCallback = mCallback;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
