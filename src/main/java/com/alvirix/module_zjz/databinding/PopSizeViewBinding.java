/*
 * Binds the two children of pop_size_view, a plain view and a ZjzDetailView, under a LinearLayout
 * root. inflate() creates the layout, and bind() finds both by id or throws, naming the first one
 * absent.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.view.ZjzDetailView;

/**
 * Holds the views of pop_size_view: the size catalogue and the scrim below it.
 */
public final class PopSizeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View view;

  /**
   * Typed as ZjzDetailView, so the layout must use that class for zjz_detail_view, or the
   * assignment in bind() fails with a ClassCastException.
   */
  @NonNull
  public final ZjzDetailView zjzDetailView;

  private PopSizeViewBinding(@NonNull LinearLayout rootView, @NonNull View view, @NonNull ZjzDetailView zjzDetailView) {
    this.rootView = rootView;
    this.view = view;
    this.zjzDetailView = zjzDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent adds the root to parent afterwards, so parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.pop_size_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSizeViewBinding bind(@NonNull View rootView) {
    int id;
    // id names the current lookup, so a break reports the view that is missing.
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zjz_detail_view;
      ZjzDetailView zjzDetailView = ViewBindings.findChildViewById(rootView, id);
      if (zjzDetailView == null) {
        break missingId;
      }

      return new PopSizeViewBinding((LinearLayout) rootView, view, zjzDetailView);
    }
    // Reached only after a failed lookup; the resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
