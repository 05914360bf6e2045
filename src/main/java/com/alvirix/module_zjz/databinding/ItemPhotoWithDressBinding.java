/*
 * Binds the four image views of item_photo_with_dress to final fields under a FrameLayout root.
 * inflate() creates the layout, and bind() looks up each view by id in order, throwing a
 * NullPointerException that names the first one it cannot find.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvirix.module_zjz.R;

public final class ItemPhotoWithDressBinding implements ViewBinding {
  /**
   * Root of the item; bind() casts the given view to FrameLayout, so a root of another type throws
   * a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull public final ImageView ivPhotoBg;
  @NonNull public final ImageView ivPhoto;
  @NonNull public final ImageView ivSelect;
  @NonNull public final ImageView ivRemove;

  /**
   * Private, so callers get instances only through bind(), with all four views present.
   */
  private ItemPhotoWithDressBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhotoBg, @NonNull ImageView ivPhoto, @NonNull ImageView ivSelect, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.ivPhotoBg = ivPhotoBg;
    this.ivPhoto = ivPhoto;
    this.ivSelect = ivSelect;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoWithDressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoWithDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_with_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoWithDressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the missing view for the message
    // below.
    missingId: {
      id = R.id.ivPhotoBg;
      ImageView ivPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBg == null) break missingId;
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) break missingId;
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) break missingId;
      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) break missingId;
      return new ItemPhotoWithDressBinding((FrameLayout) rootView, ivPhotoBg, ivPhoto, ivSelect, ivRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
