/*
 * Binds the audio file import layout, exposing three TextViews with the IDs import_by_file,
 * import_by_other and import_by_video. inflate builds the root detached and attaches it if asked,
 * and bind finds the three views in the order file, other, video, returning the binding only when
 * all are present and otherwise throwing a NullPointerException naming the first missing ID.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

/**
 * 音频文件导入页面的ViewBinding实现
 */
public final class ActivityAudioFieInportBinding implements ViewBinding {
    private final LinearLayout rootView;

    //布局中的控件实例
    public final TextView importByFile;
    public final TextView importByOther;
    public final TextView importByVideo;

    private ActivityAudioFieInportBinding(LinearLayout rootView, TextView importByFileIn,
                                             TextView importByOtherIn, TextView importByVideoIn) {
        this.rootView = rootView;
        this.importByFile = importByFileIn;
        this.importByOther = importByOtherIn;
        this.importByVideo = importByVideoIn;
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
    public static ActivityAudioFieInportBinding inflate(LayoutInflater inflater) {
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
    public static ActivityAudioFieInportBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToRoot) {
        // Only layout parameters come from parent here; attachment is done by addView when
        // attachToRoot is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_audio_fie_inport, parent, false);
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
    public static ActivityAudioFieInportBinding bind(View rootView) {
        int id;
        // id records the lookup underway, so a missing import_by_other leaves id as
        // R.id.import_by_other and import_by_video is never searched.
        id = R.id.import_by_file;
        TextView importByFileIn = (TextView) rootView.findViewById(R.id.import_by_file);
        if (importByFileIn != null) {
            id = R.id.import_by_other;
            TextView importByOtherIn = (TextView) rootView.findViewById(R.id.import_by_other);
            if (importByOtherIn != null) {
                id = R.id.import_by_video;
                TextView importByVideoIn = (TextView) rootView.findViewById(R.id.import_by_video);
                if (importByVideoIn != null) {
                    // Reached only with all three views found; the root is cast to LinearLayout,
                    // so a different root type throws ClassCastException.
                    return new ActivityAudioFieInportBinding((LinearLayout) rootView,
                            importByFileIn, importByOtherIn, importByVideoIn);
                }
            }
        }
        // The failing ID's resource name goes into the NullPointerException message, and no
        // binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
