/*
 * Binds the activity_mine_photo_order layout: a back image, a Material TabLayout and a
 * RecyclerView under a root LinearLayout. inflate hands the new tree to bind, which finds each
 * view by ID in order. The first view not found makes bind throw a NullPointerException naming its
 * ID. The returned object holds only views that were found.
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
import com.google.android.material.tabs.TabLayout;
import com.zaltabex.module_home.R;

public final class ActivityMinePhotoOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView ivBack;
  @NonNull public final TabLayout tablayout;
  @NonNull public final RecyclerView rvOrder;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityMinePhotoOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TabLayout tablayout, @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePhotoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved; whatever container later
    // adds it decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePhotoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root view itself is returned for bind; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.activity_mine_photo_order, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePhotoOrderBinding bind(@NonNull View rootView) {
    // Records the ID being looked up; after a break it is the missing one.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.tablayout;
      // The result is cast to TabLayout, so a different view class under this ID throws
      // ClassCastException.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      // If tablayout is absent, bind stops here and never searches for rvOrder; the message names
      // R.id.tablayout.
      if (tablayout == null) break missingId;
      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) break missingId;
      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMinePhotoOrderBinding((LinearLayout) rootView, ivBack, tablayout, rvOrder);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
