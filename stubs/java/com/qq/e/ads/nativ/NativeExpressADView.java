// Stand-in for GDT (Tencent YLH ad SDK) NativeExpressADView: the view of a loaded native express ad (the stand-in never loads one).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) { super(context); }

    public void render() { }

    public void destroy() { }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) { }
}
