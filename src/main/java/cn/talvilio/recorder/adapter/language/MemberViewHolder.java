/*
 * Binds one language row: the constructor finds the name and image views once, and update() shows
 * a Language's name and sets its drawable resource as the image background, loaded through the
 * given Activity.
 */
package cn.talvilio.recorder.adapter.language;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.constant.Language;

/**
 * 成员ViewHolder
 */
public class MemberViewHolder extends RecyclerView.ViewHolder {

    private final TextView mName;

    private final ImageView mPic;

    private Activity mContext;
    public MemberViewHolder(View view, Activity mContext) {
        super(view);
        mName = view.findViewById(R.id.lan_name);
        mPic = view.findViewById(R.id.lan_img);
        this.mContext=mContext;
    }

    public void update(Language lan) {
        mName.setText(lan.getName());
        mPic.setBackground(mContext.getDrawable(lan.getResId()));
    }
}
