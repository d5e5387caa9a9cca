// Stand-in for ZzSecondaryLinkage's me.zhouzhuo.zzsecondarylinkage.model.ILinkage (not served): its listeners.
package me.zhouzhuo.zzsecondarylinkage.model;

import android.view.View;

public interface ILinkage {

    interface OnItemClickListener {
        void onLeftClick(View itemView, int position);

        void onRightClick(View itemView, int position);
    }

    interface OnRefreshListener {
        void onRefresh();
    }
}
