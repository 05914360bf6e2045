/*
 * Binds the fragment_tools layout: a LinearLayout root holding three ImageViews, ivMerry,
 * ivPosture and ivTakePic. inflate creates the tree and hands its root to bind, which resolves the
 * three ids in that order. bind stores the views with the root in a new instance whose fields
 * cannot be reassigned, and throws a NullPointerException naming the first id it cannot find.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMerry;

  @NonNull
  public final ImageView ivPosture;

  @NonNull
  public final ImageView ivTakePic;

  private FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMerry,
      @NonNull ImageView ivPosture, @NonNull ImageView ivTakePic) {
    this.rootView = rootView;
    this.ivMerry = ivMerry;
    this.ivPosture = ivPosture;
    this.ivTakePic = ivTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout parameters, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view being sought, e.g. ivPosture when ivMerry exists but ivPosture does not.
    missingId: {
      id = R.id.ivMerry;
      ImageView ivMerry = ViewBindings.findChildViewById(rootView, id);
      if (ivMerry == null) {
        break missingId;
      }

      id = R.id.ivPosture;
      ImageView ivPosture = ViewBindings.findChildViewById(rootView, id);
      if (ivPosture == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePic == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed; the cast requires a
      // LinearLayout root.
      return new FragmentToolsBinding((LinearLayout) rootView, ivMerry, ivPosture, ivTakePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
