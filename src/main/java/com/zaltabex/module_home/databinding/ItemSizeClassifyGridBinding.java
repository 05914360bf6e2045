/*
 * Binds the item_size_classify_grid layout: a LinearLayout root with an ImageView ivIcon and a
 * TextView tvClassify. inflate builds the tree and hands it to bind, which finds ivIcon first and
 * then tvClassify. bind throws a NullPointerException carrying the resource name of the first one
 * missing. ItemSizeClassifyHoriBinding uses the same ids and types and differs only in the layout
 * it inflates.
 */
package com.zaltabex.module_home.databinding;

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
import com.zaltabex.module_home.R;

public final class ItemSizeClassifyGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvClassify;

  private ItemSizeClassifyGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvClassify) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvClassify = tvClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeClassifyGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeClassifyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout parameters, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_size_classify_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeClassifyGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) break missingId;
      id = R.id.tvClassify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) break missingId;
      return new ItemSizeClassifyGridBinding((LinearLayout) rootView, ivIcon, tvClassify);
    }
    // E.g. if ivIcon is found but tvClassify is not, id still holds R.id.tvClassify, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
