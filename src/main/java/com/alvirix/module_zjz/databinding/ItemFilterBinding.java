/*
 * Binds item_filter: a RelativeLayout root with six required descendants, among them a
 * RoundedImageView from the roundedimageview library, a nested RelativeLayout rlFilter, a
 * ConstraintLayout clNothing and a plain View view_item. inflate creates the tree detached,
 * attaches it on request, and delegates to bind, which looks each child up by id in a fixed order
 * and constructs the binding only when all are present.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clNothing;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewItem;

  private ItemFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clNothing, @NonNull RoundedImageView iv,
      @NonNull ImageView ivCheck, @NonNull RelativeLayout rlFilter, @NonNull TextView tvName,
      @NonNull View viewItem) {
    this.rootView = rootView;
    this.clNothing = clNothing;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.rlFilter = rlFilter;
    this.tvName = tvName;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the RelativeLayout root itself rather than the parent;
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out leaves the id of the first missing
    // view; clNothing is checked first and view_item last, so with several children absent only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.clNothing;
      ConstraintLayout clNothing = ViewBindings.findChildViewById(rootView, id);
      if (clNothing == null) {
        break missingId;
      }

      id = R.id.iv;
      // The found view is cast to the declared type on assignment, so a view with id iv that is
      // not a RoundedImageView fails with ClassCastException rather than a missing-id error.
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      return new ItemFilterBinding((RelativeLayout) rootView, clNothing, iv, ivCheck, rlFilter,
          tvName, viewItem);
    }
    // Converts the int id into its package-qualified resource name so the NullPointerException
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
