/*
 * Wraps the view_zjz_detail layout: a LinearLayout root holding a HiTabTopLayout tab strip and a
 * ViewPager. inflate() creates the tree and bind() resolves the two children by id, throwing a
 * NullPointerException that names the first missing one. Code that owns this binding pairs the
 * tabs with the pager.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.view.tab.top.HiTabTopLayout;

/**
 * Holds the views of view_zjz_detail: the category tabs and the pager of size lists.
 */
public final class ViewZjzDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiTabTopLayout zjzDetailToptap;

  @NonNull
  public final ViewPager zjzDetailVp;

  private ViewZjzDetailBinding(@NonNull LinearLayout rootView, @NonNull HiTabTopLayout zjzDetailToptap, @NonNull ViewPager zjzDetailVp) {
    this.rootView = rootView;
    this.zjzDetailToptap = zjzDetailToptap;
    this.zjzDetailVp = zjzDetailVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZjzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZjzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root matching layout params;
    // addView follows only if attachToParent is true.
    View root = inflater.inflate(R.layout.view_zjz_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZjzDetailBinding bind(@NonNull View rootView) {
    int id;
    // The tabs are looked up before the pager, so if both are missing the error names
    // zjz_detail_toptap.
    missingId: {
      id = R.id.zjz_detail_toptap;
      HiTabTopLayout zjzDetailToptap = ViewBindings.findChildViewById(rootView, id);
      if (zjzDetailToptap == null) {
        break missingId;
      }

      id = R.id.zjz_detail_vp;
      ViewPager zjzDetailVp = ViewBindings.findChildViewById(rootView, id);
      if (zjzDetailVp == null) {
        break missingId;
      }

      // The root is cast without a check, so bind() on a view whose root is not a LinearLayout
      // throws ClassCastException.
      return new ViewZjzDetailBinding((LinearLayout) rootView, zjzDetailToptap, zjzDetailVp);
    }
    // This runs only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
