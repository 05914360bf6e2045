/*
 * Binds the eight child views of the activity_mine_photo_detail layout to final fields: a
 * FrameLayout and an ImageView for the photo, plus top and bottom bars. inflate and bind follow
 * the same path as the other bindings here. They inflate the layout, optionally add it to parent,
 * then look up each id below the root and fail on the first one absent.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;

public final class ActivityMinePhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flIdPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivDel;

  @NonNull
  public final ImageView ivIdPhoto;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  /**
   * Private constructor. Its only caller is bind, which passes views it has already checked for
   * null.
   */
  private ActivityMinePhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flIdPhoto, @NonNull ImageView ivBack, @NonNull TextView ivDel,
      @NonNull ImageView ivIdPhoto, @NonNull TextView tvDownload, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.flIdPhoto = flIdPhoto;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivIdPhoto = ivIdPhoto;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_photo_detail, parent, false);
    // addView happens before bind, so if an id is missing, the exception is thrown with root
    // already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePhotoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null. For example, with flIdPhoto absent,
    // clBottom and clTop are found, id is set to R.id.flIdPhoto, and the break sends control to
    // the message built from that id.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flIdPhoto;
      // The view under R.id.flIdPhoto must be a FrameLayout or a subclass, or this assignment
      // throws ClassCastException.
      FrameLayout flIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flIdPhoto == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDel;
      TextView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivIdPhoto;
      ImageView ivIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIdPhoto == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The ConstraintLayout cast is made only after all eight lookups pass.
      return new ActivityMinePhotoDetailBinding((ConstraintLayout) rootView, clBottom, clTop,
          flIdPhoto, ivBack, ivDel, ivIdPhoto, tvDownload, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException carrying the resource name, never as a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
