/*
 * Binds the activity_import_file_list layout: a LinearLayout root holding a text button, an input
 * field, a search list, a CommonTabLayout tab strip, a hint text, a ViewPager2 and a title
 * section. bind finds the seven children by ID in field order and fails on the first missing one.
 * The title section is not kept as a raw view; it is wrapped in its own
 * ItemPageTitleLayoutBinding, so its inner views are reached through titleLayout. Every field is
 * final and non-null once constructed.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.talvilio.recorder.R;

import com.flyco.tablayout.CommonTabLayout;

public final class ActivityImportFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpenSystemFile;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rlvSearchList;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Binding of the title section, built by ItemPageTitleLayoutBinding.bind on the view found under
   * R.id.title_layout.
   */
  @NonNull
  public final ItemPageTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvImportHint;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityImportFileListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOpenSystemFile, @NonNull EditText etInput,
      @NonNull RecyclerView rlvSearchList, @NonNull CommonTabLayout tabLayout,
      @NonNull ItemPageTitleLayoutBinding titleLayout, @NonNull TextView tvImportHint,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnOpenSystemFile = btnOpenSystemFile;
    this.etInput = etInput;
    this.rlvSearchList = rlvSearchList;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvImportHint = tvImportHint;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is the separate addView step below.
    View root = inflater.inflate(R.layout.activity_import_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportFileListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.btn_open_system_file;
      TextView btnOpenSystemFile = rootView.findViewById(id);
      if (btnOpenSystemFile == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlv_search_list;
      RecyclerView rlvSearchList = rootView.findViewById(id);
      if (rlvSearchList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // CommonTabLayout is looked up like any platform view; the view with this ID must be of that
      // class for the assignment's cast to succeed.
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because it is the root that ItemPageTitleLayoutBinding binds,
      // rather than a widget stored directly.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // This nested bind runs before tv_import_hint and viewpager are looked up, so whatever it
      // does with the title view happens first; its result, not the raw view, is what gets stored.
      ItemPageTitleLayoutBinding binding_titleLayout = ItemPageTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_import_hint;
      TextView tvImportHint = rootView.findViewById(id);
      if (tvImportHint == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All seven lookups passed; the cast requires a LinearLayout root.
      return new ActivityImportFileListBinding((LinearLayout) rootView, btnOpenSystemFile, etInput,
          rlvSearchList, tabLayout, binding_titleLayout, tvImportHint, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
