/*
 * Lists every GuidNormal constant, in declaration order, in a vertical RecyclerView with divider
 * lines, using GuidNormalAdapter. The list is built before the adapter is created, because the
 * adapter receives it in its constructor.
 */
package cn.talvilio.recorder.ui.center;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.GuidNormalAdapter;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.GuidNormal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuideActivity  extends BaseActivity {
    private Activity mContext;
    private RecyclerView recyclerView;
    private GuidNormalAdapter guidNormalAdapter;
    private List<GuidNormal> guideList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mContext = GuideActivity.this;
        init();
    }

    private void init() {
        // initData must run first; otherwise the adapter would be given a null list.
        initData();
        initWidget();
    }

    private void initWidget() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // Adds a divider between the vertical rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        guidNormalAdapter = new GuidNormalAdapter(mContext, guideList);
        recyclerView.setAdapter(guidNormalAdapter);
    }

    private void initData() {
        guideList = new ArrayList<>();
        // values() returns the constants in declaration order, which becomes the display order.
        Collections.addAll(guideList, GuidNormal.values());
    }

}
