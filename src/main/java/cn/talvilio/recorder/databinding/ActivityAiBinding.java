/*
 * Binds the AI page layout, which holds a clear button, list and save text views, a play row,
 * three SeekBar and status-text pairs for pitch, speed and volume, a divider and an included title
 * layout. inflate produces the root detached and attaches it on request, then bind resolves
 * fourteen IDs in a fixed nested order. The last lookup, R.id.top, is not stored as a raw view but
 * wrapped by ItemPageTitleLayoutBinding.bind, so the title layout's views are reached through the
 * top field. Any missing ID stops binding with a NullPointerException naming it.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * AI页面的ViewBinding实现
 */
public final class ActivityAiBinding implements ViewBinding {
    private final LinearLayout rootView;

    //布局中的控件实例
    public final Button aiClear;
    public final TextView aiListTv;
    public final ImageView aiPlayIv;
    public final LinearLayout aiPlayLl;
    public final TextView aiPlayTv;
    public final TextView aiSaveTv;
    public final SeekBar aiSeekbarPitch;
    public final TextView aiSeekbarPitchStatus;
    public final SeekBar aiSeekbarSpeed;
    public final TextView aiSeekbarSpeedStatus;
    public final SeekBar aiSeekbarVolume;
    public final TextView aiSeekbarVolumeStatus;
    /**
     * Typed as plain View, so bind stores whatever view carries divider_lien without a cast.
     */
    public final View dividerLien;
    /**
     * Nested binding for the included title layout rather than a raw view; callers reach its
     * children through this object.
     */
    public final ItemPageTitleLayoutBinding top;

    /**
     * Private, so instances come only from bind, which checks each looked-up view for null before
     * calling it.
     */
    private ActivityAiBinding(LinearLayout rootView, Button aiClearIn, TextView aiListTvIn,
                                         ImageView aiPlayIvIn, LinearLayout aiPlayLlIn, TextView aiPlayTvIn,
                                         TextView aiSaveTvIn, SeekBar aiSeekbarPitchIn,
                                         TextView aiSeekbarPitchStatusIn, SeekBar aiSeekbarSpeedIn,
                                         TextView aiSeekbarSpeedStatusIn, SeekBar aiSeekbarVolumeIn,
                                         TextView aiSeekbarVolumeStatusIn, View dividerLienIn,
                                         ItemPageTitleLayoutBinding topIn) {
        this.rootView = rootView;
        this.aiClear = aiClearIn;
        this.aiListTv = aiListTvIn;
        this.aiPlayIv = aiPlayIvIn;
        this.aiPlayLl = aiPlayLlIn;
        this.aiPlayTv = aiPlayTvIn;
        this.aiSaveTv = aiSaveTvIn;
        this.aiSeekbarPitch = aiSeekbarPitchIn;
        this.aiSeekbarPitchStatus = aiSeekbarPitchStatusIn;
        this.aiSeekbarSpeed = aiSeekbarSpeedIn;
        this.aiSeekbarSpeedStatus = aiSeekbarSpeedStatusIn;
        this.aiSeekbarVolume = aiSeekbarVolumeIn;
        this.aiSeekbarVolumeStatus = aiSeekbarVolumeStatusIn;
        this.dividerLien = dividerLienIn;
        this.top = topIn;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * 加载布局并创建ViewBinding，不添加到父节点
     *
     * @param inflater 参数填写getlayoutInflater()
     * @return 返回用于把ViewBinding与子节点绑定的ViewBinding对象
     */
    public static ActivityAiBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, leaving the returned root unattached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * 用于把ViewBinding与子节点绑定
     *
     * @param inflater   Fragment中，填写getLayoutInflater()
     * @param parent     父节点
     * @param attachToRoot 是否把加载出的布局添加到父节点
     * @return 返回用于把ViewBinding与子节点绑定的ViewBinding对象
     */
    public static ActivityAiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean
            attachToRoot) {
        // attach is false so the inflater only uses parent for layout parameters; addView below
        // performs the attachment, and passing a null parent with attachToRoot true fails there
        // with NullPointerException.
        View root = inflater.inflate(R.layout.activity_ai, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定ViewBinding与子节点
     *
     * @param rootView 布局的根节点
     * @return 返回用于把ViewBinding与子节点绑定的ViewBinding对象
     */
    public static ActivityAiBinding bind(View rootView) {
        int id;
        // id is updated before each of the fourteen lookups, so when any findViewById returns null
        // the fall-through code reports exactly that ID; for instance if ai_seekbar_speed is
        // absent, id equals R.id.ai_seekbar_speed and none of the later speed status, volume,
        // divider or title lookups run.
        id = R.id.ai_clear;
        Button aiClearIn = (Button) rootView.findViewById(R.id.ai_clear);
        if (aiClearIn != null) {
            id = R.id.ai_list_tv;
            TextView aiListTvIn = (TextView) rootView.findViewById(R.id.ai_list_tv);
            if (aiListTvIn != null) {
                id = R.id.ai_play_iv;
                ImageView aiPlayIvIn = (ImageView) rootView.findViewById(R.id.ai_play_iv);
                if (aiPlayIvIn != null) {
                    id = R.id.ai_play_ll;
                    LinearLayout aiPlayLlIn = (LinearLayout) rootView.findViewById(R.id.ai_play_ll);
                    if (aiPlayLlIn != null) {
                        id = R.id.ai_play_tv;
                        TextView aiPlayTvIn = (TextView) rootView.findViewById(R.id.ai_play_tv);
                        if (aiPlayTvIn != null) {
                            id = R.id.ai_save_tv;
                            TextView aiSaveTvIn = (TextView) rootView.findViewById(R.id.ai_save_tv);
                            if (aiSaveTvIn != null) {
                                id = R.id.ai_seekbar_pitch;
                                // Each SeekBar lookup is followed directly by its status TextView
                                // lookup, for pitch, speed and volume in that order.
                                SeekBar aiSeekbarPitchIn = (SeekBar) rootView.findViewById(R.id.ai_seekbar_pitch);
                                if (aiSeekbarPitchIn != null) {
                                    id = R.id.ai_seekbar_pitch_status;
                                    TextView aiSeekbarPitchStatusIn = (TextView) rootView.findViewById(R.id.ai_seekbar_pitch_status);
                                    if (aiSeekbarPitchStatusIn != null) {
                                        id = R.id.ai_seekbar_speed;
                                        SeekBar aiSeekbarSpeedIn = (SeekBar) rootView.findViewById(R.id.ai_seekbar_speed);
                                        if (aiSeekbarSpeedIn != null) {
                                            id = R.id.ai_seekbar_speed_status;
                                            TextView aiSeekbarSpeedStatusIn = (TextView) rootView.findViewById(R.id.ai_seekbar_speed_status);
                                            if (aiSeekbarSpeedStatusIn != null) {
                                                id = R.id.ai_seekbar_volume;
                                                SeekBar aiSeekbarVolumeIn = (SeekBar) rootView.findViewById(R.id.ai_seekbar_volume);
                                                if (aiSeekbarVolumeIn != null) {
                                                    id = R.id.ai_seekbar_volume_status;
                                                    TextView aiSeekbarVolumeStatusIn = (TextView) rootView.findViewById(R.id.ai_seekbar_volume_status);
                                                    if (aiSeekbarVolumeStatusIn != null) {
                                                        id = R.id.divider_lien;
                                                        // No cast is applied here, so any view type with
                                                        // this ID is accepted.
                                                        View dividerLienIn = rootView.findViewById(R.id.divider_lien);
                                                        if (dividerLienIn != null) {
                                                            id = R.id.top;
                                                            // Only the presence of the top view is checked here;
                                                            // binding its inner views is left to
                                                            // ItemPageTitleLayoutBinding.bind on the next line,
                                                            // and any error it raises propagates from that call
                                                            // rather than from the checks in this method.
                                                            View top = rootView.findViewById(R.id.top);
                                                            if (top != null) {
                                                                ItemPageTitleLayoutBinding topIn = ItemPageTitleLayoutBinding.bind(top);
                                                                // Reached only after all fourteen lookups succeed
                                                                // and the nested binding is built; the root cast
                                                                // requires the layout root to be a LinearLayout.
                                                                return new ActivityAiBinding((LinearLayout) rootView,
                                                                        aiClearIn, aiListTvIn, aiPlayIvIn, aiPlayLlIn,
                                                                        aiPlayTvIn, aiSaveTvIn, aiSeekbarPitchIn,
                                                                        aiSeekbarPitchStatusIn, aiSeekbarSpeedIn,
                                                                        aiSeekbarSpeedStatusIn, aiSeekbarVolumeIn,
                                                                        aiSeekbarVolumeStatusIn, dividerLienIn, topIn);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The missing ID is converted to its full resource name and the binding aborts with a
        // NullPointerException instead of returning an object with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
