// Stand-in for NewbieGuide's com.app.hubert.guide.core.Controller (not served): lays each page over the
// activity's window in turn (a tap on one of the page's click ids, or anywhere when it is everywhere-cancelable,
// goes to the next); remove() takes the guide away. Shows are counted per label in SharedPreferences.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private final Activity activity;
    private final List<GuidePage> pages;
    private FrameLayout layer;
    private int index;

    Controller(Activity activity, List<GuidePage> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    void show(String label, boolean alwaysShow, int showCounts) {
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (!alwaysShow && shown >= showCounts) return;
        prefs.edit().putInt(label, shown + 1).apply();
        showPage(0);
    }

    private void showPage(int i) {
        remove();
        if (i >= pages.size()) return;
        index = i;
        GuidePage page = pages.get(i);
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(page.backgroundColor);
        layer.setClickable(true);
        View view = LayoutInflater.from(activity).inflate(page.layoutRes, layer, false);
        layer.addView(view);
        for (int id : page.clickIds) {
            View target = view.findViewById(id);
            if (target != null) target.setOnClickListener(v -> showPage(index + 1));
        }
        if (page.everywhereCancelable) layer.setOnClickListener(v -> showPage(index + 1));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view, this);
    }

    public void remove() {
        if (layer != null && layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
    }
}
