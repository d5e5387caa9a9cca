/*
 * Shows recommended apps from ADInfo.DataBean entries, each with a round icon, a title, a
 * description and a download button. A tap on the button reads the entry's click URL and webview
 * flag at that moment and passes them to AdControlerUtils. The list is kept by reference, so the
 * caller must notify the adapter when it changes that list.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.GlideLoadCircleUtils;

import java.util.List;

public class RecommendAppAdapter extends RecyclerView.Adapter<RecommendAppAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list, held as passed; a null list is shown as empty.
     */
    private List<ADInfo.DataBean> mAdList;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View fruitView;
        private ImageView adImage;
        private TextView adTitle;
        private TextView adDesc;
        private Button download;

        public ViewHolder(View fruitView) {
            super(fruitView);
            this.fruitView = fruitView;
            adImage = (ImageView) fruitView.findViewById(R.id.ad_image);
            adTitle = (TextView) fruitView.findViewById(R.id.ad_name);
            adDesc = (TextView) fruitView.findViewById(R.id.ad_desc);
            download = (Button) fruitView.findViewById(R.id.ad_download);
        }
    }

    public RecommendAppAdapter(Context mContext, List<ADInfo.DataBean> adList) {
        this.mAdList = adList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecommendAppAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_app, parent, false);
        return new RecommendAppAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendAppAdapter.ViewHolder holder, int position) {
        String adIconUrl = mAdList.get(position).getAdIconUrl();
        // With an empty icon URL no load is started, and the ImageView is cleared.
        if(!TextUtils.isEmpty(adIconUrl)) {
            // GlideLoadCircleUtils loads the URL into the icon view.
            GlideLoadCircleUtils.getInstance().glideLoad(mContext, adIconUrl, holder.adImage);
        } else {
            Glide.with(mContext).clear(holder.adImage);
        }
        holder.adTitle.setText(mAdList.get(position).getAdTitle());
        holder.adDesc.setText(mAdList.get(position).getAdDescription());
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at tap time picks the entry now in that row, even if rows
                // have moved since binding.
                int position = holder.getAdapterPosition();
                dealItemClick(position);
            }
        });
    }

    /**
     * Every download tap takes the H5 path.
     */
    private void dealItemClick(int position) {
        dealH5Ad(position);
    }

    @Override
    public int getItemCount() {
        return mAdList == null ? 0 : mAdList.size();
    }

    private void dealH5Ad(int position) {
        // The entry's click URL and its int webview flag are read from the current list when
        // tapped.
        openWebsite(mAdList.get(position).getAdClickUrl(), mAdList.get(position).isWebview());
    }

    /**
     * The value arriving as title is the ad's click URL; it goes to dealAdclickUrl with null as
     * the first argument.
     */
    private void openWebsite(String title, int isWebview) {
        AdControlerUtils.getInstance(mContext).dealAdclickUrl(null, title, isWebview);
    }

}
