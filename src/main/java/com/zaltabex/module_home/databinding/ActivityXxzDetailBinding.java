/*
 * Binds the activity_xxz_detail layout: a Header, a FrameLayout container and a RecyclerView under
 * a root LinearLayout. inflate builds the tree and passes its root to bind. bind looks the three
 * views up by ID in order and either wraps them or throws a NullPointerException naming the first
 * missing ID. Any binding returned therefore holds all three views.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.module_home.R;
import com.zaltabex.module_home.view.Header;

public final class ActivityXxzDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final Header xxzDetailHeader;
  @NonNull public final FrameLayout flContainer;
  @NonNull public final RecyclerView xxzDetailRv;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private ActivityXxzDetailBinding(@NonNull LinearLayout rootView, @NonNull Header xxzDetailHeader, @NonNull FrameLayout flContainer, @NonNull RecyclerView xxzDetailRv) {
    this.rootView = rootView;
    this.xxzDetailHeader = xxzDetailHeader;
    this.flContainer = flContainer;
    this.xxzDetailRv = xxzDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXxzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXxzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that inflate returns the root for bind; the attach, if requested, is done
    // by hand next.
    View root = inflater.inflate(R.layout.activity_xxz_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXxzDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.xxz_detail_header;
      // The result is cast to Header, so a view of another class under this ID throws
      // ClassCastException rather than failing the null check.
      Header xxzDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (xxzDetailHeader == null) break missingId;
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      // If flContainer is absent, the search for xxz_detail_rv never runs, and the message names
      // R.id.flContainer.
      if (flContainer == null) break missingId;
      id = R.id.xxz_detail_rv;
      RecyclerView xxzDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (xxzDetailRv == null) break missingId;
      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityXxzDetailBinding((LinearLayout) rootView, xxzDetailHeader, flContainer, xxzDetailRv);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
