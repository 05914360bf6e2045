/*
 * Binds item_mine_photo_order: a ConstraintLayout root, exposed both through getRoot() and the
 * clWrap field, plus nine required descendants: an AppCompatTextView ivDel, ImageViews ivGoPay and
 * ivPhoto, and six TextViews from textView20 to tvSizeName. inflate produces the detached root and
 * optionally attaches it; bind then resolves each child by id in declaration order and builds the
 * binding only when none is missing, so every public field is non-null afterward.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;

public final class ItemMinePhotoOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWrap;

  @NonNull
  public final AppCompatTextView ivDel;

  @NonNull
  public final ImageView ivGoPay;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvSizeName;

  private ItemMinePhotoOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWrap, @NonNull AppCompatTextView ivDel,
      @NonNull ImageView ivGoPay, @NonNull ImageView ivPhoto, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayState, @NonNull TextView tvSizeName) {
    this.rootView = rootView;
    this.clWrap = clWrap;
    this.ivDel = ivDel;
    this.ivGoPay = ivGoPay;
    this.ivPhoto = ivPhoto;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPayState = tvPayState;
    this.tvSizeName = tvSizeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePhotoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePhotoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the ConstraintLayout root for bind, with the parent used
    // only for layout params; attachment then happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mine_photo_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePhotoOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clWrap is the root itself, cast rather than looked up, so it can never be reported
      // missing; a root of another type throws ClassCastException instead.
      ConstraintLayout clWrap = (ConstraintLayout) rootView;

      id = R.id.ivDel;
      // ivDel is declared as AppCompatTextView, so the view carrying this id must be one; the
      // found view is cast to the declared type on assignment.
      AppCompatTextView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivGoPay;
      ImageView ivGoPay = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPay == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayState;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      // tvSizeName is the last lookup, so a break from here reports it only when all earlier
      // children were found.
      id = R.id.tvSizeName;
      TextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      return new ItemMinePhotoOrderBinding((ConstraintLayout) rootView, clWrap, ivDel, ivGoPay,
          ivPhoto, textView20, textView21, tvOrderNumber, tvOrderTime, tvPayState, tvSizeName);
    }
    // After a break, id holds the first missing child's id in lookup order; if tvOrderNumber and
    // tvPayState are both absent, only tvOrderNumber's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
