// Stand-in for GroupRecyclerAdapter's com.githang.groundrecycleradapter.OnChildClickListener (not served).
package com.githang.groundrecycleradapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View view, int groupPosition, int childPosition);
}
