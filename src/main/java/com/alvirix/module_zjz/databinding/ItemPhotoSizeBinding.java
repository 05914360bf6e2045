/*
 * Binds item_photo_size: a ConstraintLayout root with ImageViews imageView and imageView2 and
 * TextViews tvSize and tvSizeName. inflate builds the root detached, attaches it only on request,
 * and hands it to bind, which resolves the four children in that order and throws a
 * NullPointerException naming the first one not found.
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

public final class ItemPhotoSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeName;

  private ItemPhotoSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull TextView tvSize, @NonNull TextView tvSizeName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.tvSize = tvSize;
    this.tvSizeName = tvSizeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is this layout's root rather than the parent, which is
    // what bind has to receive; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_photo_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSizeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and falls through to the error path
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeName;
      TextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast fails with ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ItemPhotoSizeBinding((ConstraintLayout) rootView, imageView, imageView2, tvSize,
          tvSizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
