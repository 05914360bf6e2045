/*
 * Binds the activity_elegant_idphoto layout. bind looks up the back image and the two text views
 * by ID and wraps them with the root LinearLayout. The first lookup that finds nothing throws a
 * NullPointerException naming the missing ID, so no half-filled binding is ever returned.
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

public final class ActivityElegantIdphotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvCamera;
  @NonNull public final TextView tvAlbum;

  /**
   * Private; bind calls it only once all three views are found.
   */
  private ActivityElegantIdphotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvCamera, @NonNull TextView tvAlbum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCamera = tvCamera;
    this.tvAlbum = tvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElegantIdphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; the caller's container sizes
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElegantIdphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root itself comes back for bind; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_elegant_idphoto, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElegantIdphotoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup; when a lookup breaks out, it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.ivBack;
      // A view of another class under ivBack makes the implicit cast throw ClassCastException
      // rather than fail the null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) break missingId;
      // If only tvAlbum is missing, the first two lookups succeed, id ends as R.id.tvAlbum, and
      // that name is in the message.
      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) break missingId;
      // Casting the root needs a LinearLayout at the top of the layout.
      return new ActivityElegantIdphotoBinding((LinearLayout) rootView, ivBack, tvCamera, tvAlbum);
    }
    // The full resource name, in package:type/entry form, identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
