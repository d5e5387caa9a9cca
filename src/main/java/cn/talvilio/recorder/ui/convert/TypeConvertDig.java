/*
 * Presents a bottom dialog listing the target audio formats aac, mp3 and wav, and reports the
 * choice through a ShareTypeCallback. onCreate sets the layout and blocks dismissal by outside
 * touch and by cancel. It then wires the header, fills the format list and attaches the list
 * adapter, in that order because the adapter is built on the filled list. Tapping a row only
 * records the pending format. The confirm button delivers that format and the cancel button
 * delivers the fixed text 取消, both through setCallback, which also dismisses the dialog.
 */
package cn.talvilio.recorder.ui.convert;

import android.app.Dialog;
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
import cn.talvilio.recorder.adapter.SelectConvertTypeAdapter;
import cn.talvilio.recorder.engine.callback.ShareTypeCallback;
import cn.talvilio.recorder.utils.TipsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 转换格式选择：底部弹窗
 */
public class TypeConvertDig extends Dialog {


    private Context mContext;
    private ShareTypeCallback mCallback;
    /**
     * 格式列表
     */
    private List<String> reportList = null;
    /**
     * 格式列表适配器
     */
    private SelectConvertTypeAdapter selectTypeAdapter;
    //头部导航
    private LinearLayout back;
    private Button leftBtn, rightBtn;
    private ListView listView;
    private TextView pageNameTxt;

    private String format;

    public TypeConvertDig(Context context, ShareTypeCallback shareCallback) {
        super(context, R.style.Dialog_bottom);
        mContext = context;
        mCallback = shareCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_convert_fomat);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        init();
    }


    private void init() {
        initWidget();
        initData();
        listViewEvent();
    }

    private void initWidget() {
        initHeadLayout();
        listView = (ListView) findViewById(R.id.list_view);
    }

    /**
     * @Description 初始化标准头部导航栏样式
     */
    private void initHeadLayout() {
        back = (LinearLayout) findViewById(R.id.ivBack);
        back.setVisibility(View.GONE);

        //头部左侧按钮
        leftBtn = (Button) findViewById(R.id.top_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setText(R.string.dialog_cancel);
        leftBtn.setTextColor(mContext.getResources().getColor(R.color.txt_person_info, null));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is reported as the literal string 取消 through the same typeName call used
                // for formats, so the receiver tells a cancel apart from a format by that value.
                setCallback("取消");
            }
        });
        //头部名称
        pageNameTxt = (TextView) findViewById(R.id.page_name_tv);
        if (null != pageNameTxt) {
            pageNameTxt.setText("请选择转换格式");
        }
        //头部右侧按钮
        rightBtn = (Button) findViewById(R.id.top_right_btn);
        rightBtn.setText(R.string.dialog_confirm);
        rightBtn.setTextColor(mContext.getResources().getColor(R.color.recode_clean_btn_bg, null));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a row has been tapped, format is null and confirm only shows a toast
                // without closing the dialog.
                if (TextUtils.isEmpty(format)) {
                    TipsUtil.getInstance().showToast("请选择要转换的格式!");
                    return;
                }
                setCallback(format);
                // Clearing the stored choice means a later confirm needs a fresh row tap rather
                // than resending the previous format.
                format = null;
            }
        });
    }

    /**
     * @Description 初始化显示数据
     */
    void initData() {
        // Clearing before adding keeps the list at exactly three entries even if initData runs
        // more than once.
        if (reportList == null) {
            reportList = new ArrayList<>();
        }
        if (!reportList.isEmpty()) {
            reportList.clear();
        }
        reportList.add("aac");
        reportList.add("mp3");
        reportList.add("wav");
    }

    /**
     * @Description 列表点击事件
     */
    private void listViewEvent() {
        // ListView适配器
        if (selectTypeAdapter == null) {
            // The adapter is created once around this reportList instance, so it sees the entries
            // that initData put there.
            selectTypeAdapter = new SelectConvertTypeAdapter(mContext, reportList);
        }
        listView.setAdapter(selectTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes reportList directly; for example, tapping the second row sets
                // format to mp3 and tells the adapter to mark row 1.
                format = reportList.get(position);
                selectTypeAdapter.setClickPosition(position);
            }
        });
    }

    private void setCallback(String pos) {
        if (null != mCallback) {
            mCallback.typeName(pos);
        }
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
