/*
 * Subclasses supply a layout id and two init steps, which onCreate runs after super.onCreate.
 * Because the content view is set before initView, the layout's views already exist when initView
 * runs.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Template of the chat screens: the layout of getLayoutId, then initView, then initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Set before initView and initData, so both can use it.
        mActivity = this;
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
