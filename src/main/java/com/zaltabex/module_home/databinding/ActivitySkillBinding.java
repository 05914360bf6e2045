/*
 * Binds the views of the activity_skill layout to typed fields. Both inflate methods build the
 * tree from the layout resource and pass its root to bind, which can also be called directly on an
 * existing tree. bind looks up thirteen ids in a fixed order and constructs the binding only if
 * all are found. The first missing id is reported by name through a NullPointerException.
 */
package com.zaltabex.module_home.databinding;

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

import com.zaltabex.module_home.R;
import com.zaltabex.module_home.view.Header;

public final class ActivitySkillBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot and never exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csl1;

  @NonNull
  public final ConstraintLayout csl2;

  @NonNull
  public final ConstraintLayout csl3;

  @NonNull
  public final ConstraintLayout csl4;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  /**
   * Typed as the module's own Header view. The layout must place a Header, or a subclass, at id
   * skill_header, or bind fails with ClassCastException on the assignment.
   */
  @NonNull
  public final Header skillHeader;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has found its
   * view.
   */
  private ActivitySkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csl1, @NonNull ConstraintLayout csl2,
      @NonNull ConstraintLayout csl3, @NonNull ConstraintLayout csl4, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull Header skillHeader, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.csl1 = csl1;
    this.csl2 = csl2;
    this.csl3 = csl3;
    this.csl4 = csl4;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.skillHeader = skillHeader;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually afterwards. parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow declaration order, so if csl2 and tv4 were both absent, csl2 would be the
      // id reported.
      id = R.id.csl1;
      ConstraintLayout csl1 = ViewBindings.findChildViewById(rootView, id);
      if (csl1 == null) {
        break missingId;
      }

      id = R.id.csl2;
      ConstraintLayout csl2 = ViewBindings.findChildViewById(rootView, id);
      if (csl2 == null) {
        break missingId;
      }

      id = R.id.csl3;
      ConstraintLayout csl3 = ViewBindings.findChildViewById(rootView, id);
      if (csl3 == null) {
        break missingId;
      }

      id = R.id.csl4;
      ConstraintLayout csl4 = ViewBindings.findChildViewById(rootView, id);
      if (csl4 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      // The lookup id is skill_header while the field is skillHeader. Renaming the id in the
      // layout changes what this lookup finds.
      id = R.id.skill_header;
      Header skillHeader = ViewBindings.findChildViewById(rootView, id);
      if (skillHeader == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout.
      return new ActivitySkillBinding((ConstraintLayout) rootView, csl1, csl2, csl3, csl4, iv1, iv2,
          iv3, iv4, skillHeader, tv1, tv2, tv3, tv4);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
