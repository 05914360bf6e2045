/*
 * Binds the item_dress_photo layout, whose FrameLayout root holds three ImageViews. bind resolves
 * ivPhotoBg, ivPhoto and ivSel in that order and passes them to the private constructor, together
 * with the root cast to FrameLayout. It throws a NullPointerException naming the first id it fails
 * to find, and inflate only adds the inflation step in front of it.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.module_home.R;

public final class ItemDressPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull public final ImageView ivPhotoBg;
  @NonNull public final ImageView ivPhoto;
  @NonNull public final ImageView ivSel;

  private ItemDressPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhotoBg, @NonNull ImageView ivPhoto, @NonNull ImageView ivSel) {
    this.rootView = rootView;
    this.ivPhotoBg = ivPhotoBg;
    this.ivPhoto = ivPhoto;
    this.ivSel = ivSel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDressPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDressPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than the inflater; parent still supplies
    // layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dress_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDressPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhotoBg;
      ImageView ivPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBg == null) break missingId;
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) break missingId;
      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) break missingId;
      // Because of this cast, bind accepts only a view tree whose root is a FrameLayout; another
      // root type throws ClassCastException even when all three children exist.
      return new ItemDressPhotoBinding((FrameLayout) rootView, ivPhotoBg, ivPhoto, ivSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
