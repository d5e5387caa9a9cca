// Stand-in for Umeng share's SocializeImageView: the share board's platform icon, a plain ImageView.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SocializeImageView extends ImageView {
    public SocializeImageView(Context context) { super(context); }

    public SocializeImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
