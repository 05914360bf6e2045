/*
 * Binds the feature item layout, which has an image view and a name text view under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind checks the two ids in order
 * and returns a binding only when both views exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.zaltabex.module_user.databinding;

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

import com.zaltabex.module_user.R;

/**
 * The constructor is private, so bind or inflate is the only way to obtain an instance.
 */
public final class VipDescItemLayou2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private VipDescItemLayou2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDescItemLayou2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDescItemLayou2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the same layout that VipDescAdapter2 inflates directly before finding ivImage and
    // tvName with findViewById.
    View root = inflater.inflate(R.layout.vip_desc_item_layou2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDescItemLayou2Binding bind(@NonNull View rootView) {
    int id;
    // If ivImage is missing, the block is left before tvName is checked, so the error always names
    // the first missing view.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new VipDescItemLayou2Binding((ConstraintLayout) rootView, ivImage, tvName);
    }
    // id still holds the value that failed the lookup, which turns into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
