/*
 * Binds a view tree built from R.layout.activity_photos, whose root must be a LinearLayout, and
 * exposes five required children as final fields. inflate inflates the layout and forwards the
 * root to bind, which can also be called on an existing view. bind checks iv_back, recyle_cg,
 * rela_cg, rela_one and tv_title in that order, then returns a new instance or throws
 * NullPointerException naming the first absent id.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class ActivityPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyleCg;

  @NonNull
  public final RelativeLayout relaCg;

  @NonNull
  public final RelativeLayout relaOne;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhotosBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyleCg, @NonNull RelativeLayout relaCg,
      @NonNull RelativeLayout relaOne, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyleCg = recyleCg;
    this.relaCg = relaCg;
    this.relaOne = relaOne;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type; the explicit addView below attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids are snake_case, unlike the ivBack id used in the photo explain layout, so each
      // layout must define the exact id its binding looks up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyle_cg;
      RecyclerView recyleCg = ViewBindings.findChildViewById(rootView, id);
      if (recyleCg == null) {
        break missingId;
      }

      id = R.id.rela_cg;
      RelativeLayout relaCg = ViewBindings.findChildViewById(rootView, id);
      if (relaCg == null) {
        break missingId;
      }

      id = R.id.rela_one;
      RelativeLayout relaOne = ViewBindings.findChildViewById(rootView, id);
      if (relaOne == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No instance exists until all five children are found, and the root is cast to LinearLayout
      // only at this point.
      return new ActivityPhotosBinding((LinearLayout) rootView, ivBack, recyleCg, relaCg, relaOne,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
