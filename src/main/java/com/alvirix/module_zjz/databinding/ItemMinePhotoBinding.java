/*
 * Binds item_mine_photo: a ConstraintLayout root with ImageViews ivPhoto and ivSel and a TextView
 * tvDate. Both inflate overloads inflate the layout detached, optionally add it to the parent, and
 * pass it to bind, which resolves the three children in that order and creates the binding only if
 * all are found.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;

public final class ItemMinePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvDate;

  private ItemMinePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivSel, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivSel = ivSel;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_mine_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so a break carries out the id of the first missing
    // child; a layout without ivSel reports ivSel even if tvDate is missing too.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemMinePhotoBinding((ConstraintLayout) rootView, ivPhoto, ivSel, tvDate);
    }
    // getResourceName maps the id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
