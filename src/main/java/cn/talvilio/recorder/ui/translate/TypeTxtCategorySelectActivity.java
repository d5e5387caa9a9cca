/*
 * Shows a small list page offering two text labels and a cancel button, and reports the tapped
 * label, or the cancel label, to a static ShareTypeCallback before closing. The opener registers
 * that callback through setVoiceTypeCallback; the back key closes the page without reporting
 * anything.
 */
package cn.talvilio.recorder.ui.translate;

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
import cn.talvilio.recorder.adapter.SelectTypeAdapter;
import cn.talvilio.recorder.engine.callback.ShareTypeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类型选择页面
 */
public class TypeTxtCategorySelectActivity extends Activity {
	
	private TextView titleTxt;
	private ListView listView;
	private Context mContext;
	private List<String> reportList = null;
	private SelectTypeAdapter selectTypeAdapter;
	private Button close;
	/**
	 * The callback is static, so the opener can set it after starting this page; it stays set
	 * after the page closes until it is replaced.
	 */
	private static ShareTypeCallback mCallback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_txt2audio_type_select);
		
		mContext = this;
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
           finish();
        }
		// finish() runs and the key event is still passed to the superclass; no callback is made
		// on back.
		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * 初始化数据
	 */
	void initData() {
		// The list is cleared and refilled so it holds exactly these two labels, whose text
		// TranslateActivity.dealVoiceChange compares.
		if(reportList == null){
			reportList = new ArrayList<>();
        }
        if(!reportList.isEmpty()){
        	reportList.clear();
        }
		reportList.add("译 文");
		reportList.add("原 文");
	}

	private void init(){
		initWidget();
		setOnClick();
		// initData must run before listViewEvent because the adapter is built from reportList.
		initData();
		listViewEvent();
	}
	
	private void initWidget(){
		titleTxt = (TextView) findViewById(R.id.title);
		titleTxt.setText("选择文案");
		close = (Button) findViewById(R.id.cancel);
		listView = (ListView) findViewById(R.id.list_view);
	}
	
	private void setOnClick(){
		close.setOnClickListener(onClickListenerImp);
	}
	
	View.OnClickListener onClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	switch (v.getId()) {
			case R.id.cancel:
				report("取消");
				break;
			}
        }
    };
    
    private void listViewEvent(){
    	if(selectTypeAdapter == null){
			selectTypeAdapter = new SelectTypeAdapter(mContext, reportList);
		}
    	listView.setAdapter(selectTypeAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                String resultTxt = reportList.get(position);
                report(resultTxt);
            }
        });
    }
    
    private void report(String reliableName){
    	// With no callback set, the choice is dropped but the page still closes.
    	if(null != mCallback){
    		mCallback.typeName(reliableName);
    	}
    	finish();
    }
    
    /**
     * 设置类型选择回调
     * @param callback
     */
    public static void setVoiceTypeCallback(ShareTypeCallback callback){
    	mCallback = callback;
    }
  
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
