/*
 * Gives typed access to the activity_idphoto_save_success layout. Either inflate overload builds
 * the tree and passes it to bind. bind requires six child views under a ConstraintLayout root and
 * throws naming the first one missing. On success the public final fields and getRoot give fixed
 * references into that single tree.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it checks all six
 * views first.
 */
public final class ActivityIdphotoSaveSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which is also the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout flIdPhoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIdPhoto;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout topContainer;

  private ActivityIdphotoSaveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull FrameLayout flIdPhoto, @NonNull ImageView ivClose,
      @NonNull ImageView ivIdPhoto, @NonNull TextView next, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.back = back;
    this.flIdPhoto = flIdPhoto;
    this.ivClose = ivClose;
    this.ivIdPhoto = ivIdPhoto;
    this.next = next;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdphotoSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdphotoSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params. Adding the root, when
    // asked, happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_idphoto_save_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdphotoSaveSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. With back and next
    // both absent, back is reported because it is checked first.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flIdPhoto;
      FrameLayout flIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flIdPhoto == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The result is cast to ImageView on assignment, so a view found under this id with another
      // class throws ClassCastException, not the missing-view error.
      id = R.id.ivIdPhoto;
      ImageView ivIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIdPhoto == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityIdphotoSaveSuccessBinding((ConstraintLayout) rootView, back, flIdPhoto,
          ivClose, ivIdPhoto, next, topContainer);
    }
    // Reached only through a break. getResourceName turns the failed id into readable form for the
    // NullPointerException, and throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
