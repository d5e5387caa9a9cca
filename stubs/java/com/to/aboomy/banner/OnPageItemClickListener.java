// Stand-in for the aboomy banner's com.to.aboomy.banner.OnPageItemClickListener (not served).
package com.to.aboomy.banner;

import android.view.View;

public interface OnPageItemClickListener {
    void onPageItemClick(View view, int position);
}
