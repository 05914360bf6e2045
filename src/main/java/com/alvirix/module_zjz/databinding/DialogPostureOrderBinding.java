/*
 * Collects the seven views of dialog_posture_order (a close button, two other image views and four
 * text views) as final fields for the posture order dialog. inflate() builds the layout and hands
 * its root to bind(), which finds each view by id in a fixed order and throws if one is missing,
 * naming it.
 */
package com.alvirix.module_zjz.databinding;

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

import com.alvirix.module_zjz.R;

/**
 * Holds the views of dialog_posture_order, the order sheet of PostureOrderDialog.
 */
public final class DialogPostureOrderBinding implements ViewBinding {
  /**
   * Root of the layout; bind() casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPhotoRule;

  /**
   * Reached only through bind(), so every field is non-null.
   */
  private DialogPostureOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivWx, @NonNull ImageView ivZfb, @NonNull TextView tvName, @NonNull TextView tvPay, @NonNull TextView tvPayPrice, @NonNull TextView tvPhotoRule) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.ivZfb = ivZfb;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvPhotoRule = tvPhotoRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true, the root is added by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_posture_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostureOrderBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a missing view breaks out with id naming it, while success returns from
    // inside the block.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ivZfb;
      ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivZfb == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPhotoRule;
      TextView tvPhotoRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRule == null) {
        break missingId;
      }

      // All seven lookups succeeded; the arguments follow the constructor's order.
      return new DialogPostureOrderBinding((LinearLayout) rootView, ivClose, ivWx, ivZfb, tvName, tvPay, tvPayPrice, tvPhotoRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the resource name, for
    // example package:id/tvPay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
