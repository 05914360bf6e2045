/*
 * Wraps item_dialog_six_color_rv, whose whole layout is a single ImageView, so
 * itemDialogSixColorIv and getRoot() return the same view. inflate passes the inflated view to
 * bind, which needs no id lookup and fails only on a null or non-ImageView root.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvirix.module_zjz.R;

public final class ItemDialogSixColorRvBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemDialogSixColorIv;

  private ItemDialogSixColorRvBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemDialogSixColorIv) {
    this.rootView = rootView;
    this.itemDialogSixColorIv = itemDialogSixColorIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSixColorRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSixColorRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes this call return the ImageView; attaching, when asked, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_six_color_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSixColorRvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The child field is the root view itself, not a separate descendant.
    ImageView itemDialogSixColorIv = (ImageView) rootView;

    return new ItemDialogSixColorRvBinding((ImageView) rootView, itemDialogSixColorIv);
  }
}
