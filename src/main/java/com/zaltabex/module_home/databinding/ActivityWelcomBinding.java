/*
 * Binds the three views of the activity_welcom layout to typed fields. The inflate methods build
 * the tree and hand its root to bind, which constructs the binding only if every required id is
 * found, and otherwise throws a NullPointerException naming the first missing one.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.module_home.R;

public final class ActivityWelcomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final TextView tvNext;

  /**
   * A ViewPager from androidx. The layout must use that class or a subclass at id vp, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager vp;

  private ActivityWelcomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDots, @NonNull TextView tvNext, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.layoutDots = layoutDots;
    this.tvNext = tvNext;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_welcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // The lookup id is tv_next while the field is tvNext. The lookup goes by the id.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityWelcomBinding((ConstraintLayout) rootView, layoutDots, tvNext, vp);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
