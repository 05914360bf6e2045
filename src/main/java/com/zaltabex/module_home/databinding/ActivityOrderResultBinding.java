/*
 * Wraps a view tree built from R.layout.activity_order_result in an object whose thirty-one public
 * final fields point at its required child views. Callers start at either inflate overload, which
 * inflates the layout and passes the root to bind, or they call bind directly on a view they
 * already hold. bind looks up each required id in a fixed order. It then either builds the object
 * through the private constructor or throws, naming the first id it could not find. The object
 * keeps no state beyond these view references and the root.
 */
package com.zaltabex.module_home.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class ActivityOrderResultBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the view it receives to this
   * type, so the layout's root element must be a ConstraintLayout or that cast throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor; none can be null,
   * because bind reaches the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * A Guideline is a ConstraintLayout helper rather than visible content, yet bind requires it
   * like any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPayState;

  @NonNull
  public final ImageView ivPhotoArrange;

  @NonNull
  public final ImageView ivPhotoSingle;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv233;

  @NonNull
  public final TextView tvAddedService;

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
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvSizeName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it;
   * the parameter order must match the argument order in bind's final call, since many parameters
   * share a type and a swap would still compile.
   */
  private ActivityOrderResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constraintLayout4, @NonNull FrameLayout flBottom,
      @NonNull Guideline guide1, @NonNull ImageView ivBack, @NonNull ImageView ivPayState,
      @NonNull ImageView ivPhotoArrange, @NonNull ImageView ivPhotoSingle,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView22, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView28,
      @NonNull TextView tv23, @NonNull TextView tv233, @NonNull TextView tvAddedService,
      @NonNull TextView tvGoFolder, @NonNull TextView tvGoPay, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayState, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvRules, @NonNull TextView tvSizeName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.clTop = clTop;
    this.constraintLayout4 = constraintLayout4;
    this.flBottom = flBottom;
    this.guide1 = guide1;
    this.ivBack = ivBack;
    this.ivPayState = ivPayState;
    this.ivPhotoArrange = ivPhotoArrange;
    this.ivPhotoSingle = ivPhotoSingle;
    this.linearLayout2 = linearLayout2;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.tv23 = tv23;
    this.tv233 = tv233;
    this.tvAddedService = tvAddedService;
    this.tvGoFolder = tvGoFolder;
    this.tvGoPay = tvGoPay;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayState = tvPayState;
    this.tvPrice = tvPrice;
    this.tvPriceTotal = tvPriceTotal;
    this.tvRules = tvRules;
    this.tvSizeName = tvSizeName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout through a
   * covariant override of the ViewBinding method; this is the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent from which to build layout params for
   * the root element.
   */
  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type for
    // the root; attachToRoot is always false, and attaching, when asked for, happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_order_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the required ids, whether or not it came from
   * inflate; extra children are ignored, and a single missing id rejects the whole view.
   */
  @NonNull
  public static ActivityOrderResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so the code after the block knows which one failed;
      // because lookups stop at the first null, a layout missing both cl2 and tvTitle is reported
      // as missing cl2 only.
      id = R.id.cl1;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing has the id; the result is assigned to the declared type with no check,
      // so a child of another class throws ClassCastException here.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPayState;
      ImageView ivPayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.ivPhotoArrange;
      ImageView ivPhotoArrange = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoArrange == null) {
        break missingId;
      }

      id = R.id.ivPhotoSingle;
      ImageView ivPhotoSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSingle == null) {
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

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // tv23 and tv233 are separate ids with separate lookups and fields, so renaming either in
      // the layout breaks only its own check.
      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv233;
      TextView tv233 = ViewBindings.findChildViewById(rootView, id);
      if (tv233 == null) {
        break missingId;
      }

      id = R.id.tvAddedService;
      TextView tvAddedService = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedService == null) {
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

      id = R.id.tvPriceTotal;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvSizeName;
      TextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      // tvTitle is the last id checked, so getting past this test is the only way to reach the
      // constructor.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a wrong root type shows up as
      // ClassCastException, not as a missing-id error.
      return new ActivityOrderResultBinding((ConstraintLayout) rootView, cl1, cl2, clTop,
          constraintLayout4, flBottom, guide1, ivBack, ivPayState, ivPhotoArrange, ivPhotoSingle,
          linearLayout2, textView12, textView13, textView22, textView24, textView25, textView26,
          textView28, tv23, tv233, tvAddedService, tvGoFolder, tvGoPay, tvOrderNo, tvOrderTime,
          tvPayState, tvPrice, tvPriceTotal, tvRules, tvSizeName, tvTitle);
    }
    // Reached only through a break, with id holding the id whose lookup returned null;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partly filled binding: either every field is set or this
    // exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
