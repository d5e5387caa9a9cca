// Stand-in for NewbieGuide's com.app.hubert.guide.core.Builder (not served): the guide's label, how often it
// shows, and its pages.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;
    private int showCounts = 1;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The name under which the times shown are counted. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(activity, pages);
        controller.show(label, alwaysShow, showCounts);
        return controller;
    }
}
