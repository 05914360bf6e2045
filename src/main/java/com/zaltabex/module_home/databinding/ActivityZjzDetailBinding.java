/*
 * Holds typed references to the four views of the activity_zjz_detail layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and throws as soon as one is absent, so a built
 * instance has every field set. getRoot returns the root that bind cast and stored.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alvirix.module_zjz.view.tab.top.HiTabTopLayout;
import com.zaltabex.module_home.R;
import com.zaltabex.module_home.view.Header;

public final class ActivityZjzDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final Header zjzDetailHeader;
  @NonNull public final HiTabTopLayout zjzDetailToptap;
  @NonNull public final ViewPager zjzDetailVp;
  @NonNull public final FrameLayout flContainer;

  private ActivityZjzDetailBinding(@NonNull LinearLayout rootView, @NonNull Header zjzDetailHeader, @NonNull HiTabTopLayout zjzDetailToptap, @NonNull ViewPager zjzDetailVp, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.zjzDetailHeader = zjzDetailHeader;
    this.zjzDetailToptap = zjzDetailToptap;
    this.zjzDetailVp = zjzDetailVp;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZjzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // happens in the addView below, which means attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_zjz_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjzDetailBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after any break it still names the lookup that
    // failed; e.g. with the header present but zjz_detail_toptap absent, the message ends in the
    // resource name of zjz_detail_toptap.
    int id;
    missingId: {
      id = R.id.zjz_detail_header;
      Header zjzDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (zjzDetailHeader == null) break missingId;
      id = R.id.zjz_detail_toptap;
      HiTabTopLayout zjzDetailToptap = ViewBindings.findChildViewById(rootView, id);
      if (zjzDetailToptap == null) break missingId;
      id = R.id.zjz_detail_vp;
      ViewPager zjzDetailVp = ViewBindings.findChildViewById(rootView, id);
      if (zjzDetailVp == null) break missingId;
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) break missingId;
      // The cast assumes the layout root is a LinearLayout; any other root type makes bind throw
      // ClassCastException even when all four children exist.
      return new ActivityZjzDetailBinding((LinearLayout) rootView, zjzDetailHeader, zjzDetailToptap, zjzDetailVp, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
