/*
 * Header row holder that finds its title view once at construction; update() shows the team's
 * title field in it.
 */
package cn.talvilio.recorder.adapter.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.entity.LanguageTeam;

/**
 * 小组ViewHolder
 */
public class TeamViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTitleView;

    public TeamViewHolder(View view) {
        super(view);
        mTitleView = view.findViewById(R.id.title);
    }

    public void update(LanguageTeam team) {
        mTitleView.setText(team.title);
    }
}
