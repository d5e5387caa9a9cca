// Stand-in for TickSeekBar's com.warkiz.tickseekbar.SeekParams (not served): the state passed to onSeeking.
package com.warkiz.tickseekbar;

public class SeekParams {
    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
