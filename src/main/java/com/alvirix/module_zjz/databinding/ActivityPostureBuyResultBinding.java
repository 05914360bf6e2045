/*
 * Wraps the inflated activity_posture_buy_result layout and gives typed access to its eighteen
 * required child views through final fields. Either inflate overload builds the view tree and
 * passes it to bind, and bind can also take a tree inflated elsewhere. bind looks up every child
 * by ID in a fixed order and calls the private constructor only when all of them are found. Every
 * field is assigned once and points into the same tree that getRoot returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;

public final class ActivityPostureBuyResultBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout; all the child fields come from
   * lookups beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPayState;

  @NonNull
  public final ImageView ivPosture;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tv233;

  @NonNull
  public final TextView tvGoFolder;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityPostureBuyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivPayState, @NonNull ImageView ivPosture,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView25, @NonNull TextView tv233,
      @NonNull TextView tvGoFolder, @NonNull TextView tvGoPay, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayState, @NonNull TextView tvPrice,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.clTop = clTop;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivPayState = ivPayState;
    this.ivPosture = ivPosture;
    this.linearLayout2 = linearLayout2;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView25 = textView25;
    this.tv233 = tv233;
    this.tvGoFolder = tvGoFolder;
    this.tvGoPay = tvGoPay;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayState = tvPayState;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflated root gets no layout params from a container and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityPostureBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostureBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attachment, so the inflater returns the
    // layout's own root rather than parent. A non-null parent still supplies layout params
    // matching its type, and the attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_posture_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPostureBuyResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Any break leaves this block, skips the return at its end and reaches the throw with id still
    // set to the lookup that failed. Example: if cl2 and clTop are found but flBottom is not, id
    // equals R.id.flBottom and none of the later views are checked.
    missingId: {
      id = R.id.cl2;
      // findChildViewById returns null instead of throwing when no child has this ID, and that
      // null is what triggers the break.
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPayState;
      AppCompatImageView ivPayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.ivPosture;
      ImageView ivPosture = ViewBindings.findChildViewById(rootView, id);
      if (ivPosture == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv233;
      TextView tv233 = ViewBindings.findChildViewById(rootView, id);
      if (tv233 == null) {
        break missingId;
      }

      id = R.id.tvGoFolder;
      TextView tvGoFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFolder == null) {
        break missingId;
      }

      id = R.id.tvGoPay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayState;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeeded. The cast needs the layout's root
      // element to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ActivityPostureBuyResultBinding((ConstraintLayout) rootView, cl2, clTop,
          flBottom, ivBack, ivPayState, ivPosture, linearLayout2, textView12, textView13,
          textView25, tv233, tvGoFolder, tvGoPay, tvOrderNo, tvOrderTime, tvPayState, tvPrice,
          tvTip);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
