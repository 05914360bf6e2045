/*
 * Binds the fragment_home2 layout, a LinearLayout root holding a collapsing toolbar, a Banner, two
 * RecyclerViews, an ImageView and a plain View. inflate builds the tree and passes its root to
 * bind. bind looks up the six children in declaration order and stops at the first missing one,
 * reporting its resource name in a NullPointerException. The public fields are final and set once
 * in the private constructor, so callers reach the views only through a bound instance.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;
import com.zaltabex.module_home.R;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull public final Banner homeBanner;
  @NonNull public final RecyclerView rvClassify;
  @NonNull public final ImageView ivMoreClassify;
  @NonNull public final RecyclerView rvSize;
  @NonNull public final View vGray;

  private FragmentHome2Binding(@NonNull LinearLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Banner homeBanner, @NonNull RecyclerView rvClassify, @NonNull ImageView ivMoreClassify, @NonNull RecyclerView rvSize, @NonNull View vGray) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.homeBanner = homeBanner;
    this.rvClassify = rvClassify;
    this.ivMoreClassify = ivMoreClassify;
    this.rvSize = rvSize;
    this.vGray = vGray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the absent view; if rvClassify
    // and rvSize are both missing, only rvClassify is reported because the search stops there.
    missingId: {
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) break missingId;
      id = R.id.home_banner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) break missingId;
      id = R.id.rvClassify;
      RecyclerView rvClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvClassify == null) break missingId;
      id = R.id.ivMoreClassify;
      ImageView ivMoreClassify = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreClassify == null) break missingId;
      id = R.id.rvSize;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) break missingId;
      id = R.id.vGray;
      // vGray is typed as a plain View, so a view of any class with this id satisfies the lookup.
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) break missingId;
      return new FragmentHome2Binding((LinearLayout) rootView, collapsingToolbar, homeBanner, rvClassify, ivMoreClassify, rvSize, vGray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
