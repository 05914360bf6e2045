/*
 * Binds a view tree built from R.layout.activity_photo_explain, whose root must be a
 * LinearLayoutCompat, with two required children, ivBack and rvExplain. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds both children, or throws
 * NullPointerException naming the first one missing.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class ActivityPhotoExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvExplain;

  private ActivityPhotoExplainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvExplain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvExplain = rvExplain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivBack is checked first, so if both children are absent the message names ivBack.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvExplain;
      RecyclerView rvExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvExplain == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type throws
      // ClassCastException instead.
      return new ActivityPhotoExplainBinding((LinearLayoutCompat) rootView, ivBack, rvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
