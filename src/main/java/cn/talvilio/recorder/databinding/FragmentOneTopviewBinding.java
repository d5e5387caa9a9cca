/*
 * Binds the fragment_one_topview layout: a LinearLayout root holding a banner from the
 * com.to.aboomy.banner library, its background frame, three image buttons, two image views and a
 * RecyclerView. inflate builds the tree and delegates to bind, which resolves each of the eight
 * ids in turn. It constructs the binding only once every lookup has returned a view. Because
 * findViewById searches the whole subtree, the views may sit at any depth below the root.
 */
package cn.talvilio.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.recorder.R;

import com.to.aboomy.banner.Banner;

public final class FragmentOneTopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's Banner class, so the view under R.id.banner must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerBg;

  @NonNull
  public final ImageButton homeFile2pc;

  @NonNull
  public final ImageButton homeFile2txt;

  @NonNull
  public final ImageButton homeRecode2txt;

  @NonNull
  public final ImageView homeVipImg;

  @NonNull
  public final ImageView ivVipQuestion;

  /**
   * The id person_list_recyclerView is also looked up by FragmentPersonListBinding; each lookup is
   * scoped to its own root, so the two bindings never pick up each other's view.
   */
  @NonNull
  public final RecyclerView personListRecyclerView;

  private FragmentOneTopviewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerBg, @NonNull ImageButton homeFile2pc,
      @NonNull ImageButton homeFile2txt, @NonNull ImageButton homeRecode2txt,
      @NonNull ImageView homeVipImg, @NonNull ImageView ivVipQuestion,
      @NonNull RecyclerView personListRecyclerView) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBg = bannerBg;
    this.homeFile2pc = homeFile2pc;
    this.homeFile2txt = homeFile2txt;
    this.homeRecode2txt = homeRecode2txt;
    this.homeVipImg = homeVipImg;
    this.ivVipQuestion = ivVipQuestion;
    this.personListRecyclerView = personListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's XML layout params. Attaching
    // is a separate step below, so bind always receives the inflated root itself rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_one_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTopviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Every field is required: if a view is removed from the layout, bind throws rather than
      // leaving that field null.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_bg;
      FrameLayout bannerBg = rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.home_file2pc;
      ImageButton homeFile2pc = rootView.findViewById(id);
      if (homeFile2pc == null) {
        break missingId;
      }

      id = R.id.home_file2txt;
      ImageButton homeFile2txt = rootView.findViewById(id);
      if (homeFile2txt == null) {
        break missingId;
      }

      id = R.id.home_recode2txt;
      ImageButton homeRecode2txt = rootView.findViewById(id);
      if (homeRecode2txt == null) {
        break missingId;
      }

      id = R.id.home_vip_img;
      ImageView homeVipImg = rootView.findViewById(id);
      if (homeVipImg == null) {
        break missingId;
      }

      id = R.id.iv_vip_question;
      ImageView ivVipQuestion = rootView.findViewById(id);
      if (ivVipQuestion == null) {
        break missingId;
      }

      id = R.id.person_list_recyclerView;
      RecyclerView personListRecyclerView = rootView.findViewById(id);
      if (personListRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here, after all
      // lookups have passed.
      return new FragmentOneTopviewBinding((LinearLayout) rootView, banner, bannerBg, homeFile2pc,
          homeFile2txt, homeRecode2txt, homeVipImg, ivVipQuestion, personListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
