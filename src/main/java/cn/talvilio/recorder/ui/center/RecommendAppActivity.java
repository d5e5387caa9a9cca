/*
 * Lists recommended apps in a vertical RecyclerView with dividers. onCreate sets up the header and
 * list, then asks ADEngine for the "interpolat_banner" placement. Only a non-null success result
 * is bound, which wraps adInfo.getData() in a RecommendAppAdapter. The none and failure callbacks
 * do nothing, so in those cases the list stays without an adapter and shows nothing.
 */
package cn.talvilio.recorder.ui.center;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.RecommendAppAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.engine.ADEngine;
import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.entity.ADInfo;

import java.util.List;

/**
 * description：推荐应用
 */
public class RecommendAppActivity extends BaseActivity {
    private Activity mContext;
    private List<ADInfo.DataBean> adInfoList;
    private RecyclerView recyclerView;
    private RecommendAppAdapter recommendAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_app);
        mContext = this;
        init();
    }

    private void init() {
        // The RecyclerView must be found and given its layout manager before the request goes out,
        // because bindDate sets the adapter on it when the response arrives.
        initWidget();
        requestRecommendApp();
    }

    private void initWidget() {
        initHeadLayout();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void initHeadLayout() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView tvTitle = findViewById(R.id.page_name_tv);
        // The title view is looked up in the shared header layout and may be absent, so a missing
        // view is skipped instead of dereferenced.
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.recommend_app_header_title));
        }
    }

    private void requestRecommendApp() {
        ADEngine.getInstance(mContext)
                .getAd("interpolat_banner", adCallBack);
    }

    private void bindDate(ADInfo adInfo) {
        adInfoList = adInfo.getData();
        // Each successful response builds a new adapter over the returned list, replacing any
        // earlier one instead of updating it.
        recommendAppAdapter = new RecommendAppAdapter(mContext, adInfoList);
        recyclerView.setAdapter(recommendAppAdapter);
    }

    /**
     * Field initialisers run before onCreate, so this callback is already non-null when
     * requestRecommendApp passes it to the engine.
     */
    private AdCallBack adCallBack = new AdCallBack() {
        @Override
        public void success(ADInfo adInfo) {
            // A null result returns early, leaving the list empty, just as the none and failure
            // paths do.
            if (adInfo == null) {
                return;
            }
            bindDate(adInfo);
        }

        @Override
        public void none() {
        }

        @Override
        public void failure(String msg) {
        }
    };

}
