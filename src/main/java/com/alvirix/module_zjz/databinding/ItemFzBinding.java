/*
 * Binds item_fz, a ConstraintLayout root holding two ImageViews, iv and iv_check; the item field
 * and getRoot() both return that same root. inflate supplies the detached root to bind, which
 * casts it for item and then resolves the two children by id, throwing if either is absent.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;

public final class ItemFzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCheck;

  private ItemFzBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
      @NonNull ImageView iv, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.item = item;
    this.iv = iv;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the root that bind needs; attaching is a separate
    // addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFzBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item needs no lookup because it is the root view itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is set.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      return new ItemFzBinding((ConstraintLayout) rootView, item, iv, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
