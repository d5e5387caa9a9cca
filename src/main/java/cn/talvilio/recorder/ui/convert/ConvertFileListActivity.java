/*
 * Shows a screen with two tabs over a ViewPager whose pages come from IndicatorAdapter, plus a
 * back control that closes the screen. onCreate inflates the layout and then runs init, which
 * wires the back click and builds the tab bar. Both steps look up views by id, so they must follow
 * setContentView. The tab listener moves the pager, and setupWithViewPager links the pager back to
 * the tabs.
 */
package cn.talvilio.recorder.ui.convert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.IndicatorAdapter;
import cn.talvilio.recorder.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvertFileListActivity extends BaseActivity implements View.OnClickListener {

    private Activity mContext;
    /**
     * Starts this screen from the given activity with a plain explicit intent carrying no extras.
     */
    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, ConvertFileListActivity.class);
        context.startActivity(intent);
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private IndicatorAdapter tabAdapter;
    private List<String> names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conver_list);
        mContext = this;
        init();
    }

    private void init() {
        initHeadView();

        initTabBar();
    }

    private void initHeadView() {
        findViewById(R.id.linear_back).setOnClickListener(this);
    }


    private void initTabBar() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // Passing smoothScroll false jumps straight to the tapped tab's page instead of animating
        // across the pages in between.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //在此处联动ViewPager的页面滚动
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Names are built before binding so that bindTabNameData finds a filled list to hand to
        // the adapter.
        initTabNameData();
        bindTabNameData();
    }

    private void initTabNameData() {
        names = new ArrayList<>();
        names.add("档案库音频");
        names.add("外部音频");
    }

    private void bindTabNameData() {
        tabAdapter = new IndicatorAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The guard skips setList when the list is missing or empty; here it always holds two
        // names, so setList always runs.
        if (names != null && names.size() > 0) {
            tabAdapter.setList(names);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linear_back) {
            finish();
        }
    }
}
