/*
 * Binds the activity_mine_setting layout: a back image and four text rows under a root
 * LinearLayout. inflate creates the tree and hands its root to bind. bind finds the five children
 * by ID in order and wraps them, or throws a NullPointerException naming the first one it cannot
 * find. A layout edit that removes or renames one of these views therefore fails as soon as the
 * screen is inflated.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class ActivityMineSettingBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot exposes it to callers, for example for setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, so the only way to get an instance is through bind with all five views present.
   */
  private ActivityMineSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvAbout, @NonNull TextView tvClear, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAbout = tvAbout;
    this.tvClear = tvClear;
    this.tvPrivacy = tvPrivacy;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored; the container it is later placed
    // in sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root, not the parent; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out it holds the ID that was not found.
    int id;
    // Leaving this labeled block with break is the only route to the exception; each successful
    // lookup continues to the next.
    missingId: {
      id = R.id.ivBack;
      // The lookup result is cast to ImageView, so another view type under this ID throws
      // ClassCastException instead of failing the null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      // If tvClear is missing, tvPrivacy and tvUserInfo are never looked up, and the message names
      // R.id.tvClear.
      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout.
      return new ActivityMineSettingBinding((LinearLayout) rootView, ivBack, tvAbout, tvClear,
          tvPrivacy, tvUserInfo);
    }
    // The full package:type/entry name makes the message name the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
