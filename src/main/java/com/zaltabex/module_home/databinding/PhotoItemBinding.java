/*
 * Binds a list-item layout whose LinearLayout root holds two TextViews. inflate loads the layout
 * and passes its root to bind. bind checks that both text views exist and then builds the binding.
 * The root is also exposed as the public field linear.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView orderinfo;

  @NonNull
  public final TextView title;

  private PhotoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull TextView orderinfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.linear = linear;
    this.orderinfo = orderinfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so linear and rootView end up as the same object;
      // a root that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.orderinfo;
      TextView orderinfo = ViewBindings.findChildViewById(rootView, id);
      if (orderinfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when orderinfo and title were both found.
      return new PhotoItemBinding((LinearLayout) rootView, linear, orderinfo, title);
    }
    // id still holds the id of whichever lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
