/*
 * Binds the views of the activity_save_idphoto layout to typed fields, including a nested binding
 * object for an included layout. Both inflate methods build the view tree from the layout resource
 * and hand its root to bind, which can also be called directly on an existing tree. bind resolves
 * 33 ids one after another. When all are present, it wraps the included layout's root in a
 * LayoutViewsForPayBinding and passes everything to the private constructor. The first missing id
 * ends the lookups with a NullPointerException that names it.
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

public final class ActivitySaveIdphotoBinding implements ViewBinding {
  /**
   * Top view of the bound tree; it is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, not ConstraintLayout. Because bind assigns the lookup result to this
   * type, a view of another type at this id fails with ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout clBottom;

  @NonNull
  public final ConstraintLayout clSaveForPay;

  @NonNull
  public final ConstraintLayout clSaveForVip;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Has a different id from viewsForPay, and bind requires both to be present.
   */
  @NonNull
  public final FrameLayout flViewsForPay;

  /**
   * A ConstraintLayout helper used to position other views. It is still a required lookup, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHdPhotoSel;

  @NonNull
  public final ImageView ivMultiColorPhotoSel;

  @NonNull
  public final ImageView ivPhotoSet;

  @NonNull
  public final ImageView ivPhotoSingle;

  @NonNull
  public final ImageView ivSinglePhotoSel;

  @NonNull
  public final ImageView ivTestHdPhoto;

  @NonNull
  public final LinearLayout llForVip;

  @NonNull
  public final LinearLayout llHdPhoto;

  @NonNull
  public final LinearLayout llMultiColorPhoto;

  @NonNull
  public final LinearLayout llSinglePhoto;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPhotoFormat;

  @NonNull
  public final TextView tvPhotoRule;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSizeName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a binding object rather than a View. bind builds it by calling
   * LayoutViewsForPayBinding.bind on the view found at id viewsForPay.
   */
  @NonNull
  public final LayoutViewsForPayBinding viewsForPay;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The constructor
   * stores the references without checks.
   */
  private ActivitySaveIdphotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clBottom, @NonNull ConstraintLayout clSaveForPay,
      @NonNull ConstraintLayout clSaveForVip, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout flViewsForPay,
      @NonNull Guideline guide1, @NonNull ImageView ivBack, @NonNull ImageView ivHdPhotoSel,
      @NonNull ImageView ivMultiColorPhotoSel, @NonNull ImageView ivPhotoSet,
      @NonNull ImageView ivPhotoSingle, @NonNull ImageView ivSinglePhotoSel,
      @NonNull ImageView ivTestHdPhoto, @NonNull LinearLayout llForVip,
      @NonNull LinearLayout llHdPhoto, @NonNull LinearLayout llMultiColorPhoto,
      @NonNull LinearLayout llSinglePhoto, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView tv11, @NonNull TextView tvPay,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPhotoFormat,
      @NonNull TextView tvPhotoRule, @NonNull TextView tvResolution, @NonNull TextView tvSave,
      @NonNull TextView tvSizeName, @NonNull TextView tvTitle,
      @NonNull LayoutViewsForPayBinding viewsForPay) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clSaveForPay = clSaveForPay;
    this.clSaveForVip = clSaveForVip;
    this.clTop = clTop;
    this.constraintLayout2 = constraintLayout2;
    this.flViewsForPay = flViewsForPay;
    this.guide1 = guide1;
    this.ivBack = ivBack;
    this.ivHdPhotoSel = ivHdPhotoSel;
    this.ivMultiColorPhotoSel = ivMultiColorPhotoSel;
    this.ivPhotoSet = ivPhotoSet;
    this.ivPhotoSingle = ivPhotoSingle;
    this.ivSinglePhotoSel = ivSinglePhotoSel;
    this.ivTestHdPhoto = ivTestHdPhoto;
    this.llForVip = llForVip;
    this.llHdPhoto = llHdPhoto;
    this.llMultiColorPhoto = llMultiColorPhoto;
    this.llSinglePhoto = llSinglePhoto;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tv11 = tv11;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvPhotoFormat = tvPhotoFormat;
    this.tvPhotoRule = tvPhotoRule;
    this.tvResolution = tvResolution;
    this.tvSave = tvSave;
    this.tvSizeName = tvSizeName;
    this.tvTitle = tvTitle;
    this.viewsForPay = viewsForPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveIdphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveIdphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so it can generate layout params for the root, and always passes false.
    // When attachToParent is true, the root is added below, so parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_save_idphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root may already
    // sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySaveIdphotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the exception names the
      // first one in this order. For example, if both tvPay and tvTitle are missing, it reports
      // tvPay.
      id = R.id.clBottom;
      FrameLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clSaveForPay;
      ConstraintLayout clSaveForPay = ViewBindings.findChildViewById(rootView, id);
      if (clSaveForPay == null) {
        break missingId;
      }

      id = R.id.clSaveForVip;
      ConstraintLayout clSaveForVip = ViewBindings.findChildViewById(rootView, id);
      if (clSaveForVip == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.flViewsForPay;
      FrameLayout flViewsForPay = ViewBindings.findChildViewById(rootView, id);
      if (flViewsForPay == null) {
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

      id = R.id.ivHdPhotoSel;
      ImageView ivHdPhotoSel = ViewBindings.findChildViewById(rootView, id);
      if (ivHdPhotoSel == null) {
        break missingId;
      }

      id = R.id.ivMultiColorPhotoSel;
      ImageView ivMultiColorPhotoSel = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiColorPhotoSel == null) {
        break missingId;
      }

      id = R.id.ivPhotoSet;
      ImageView ivPhotoSet = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSet == null) {
        break missingId;
      }

      id = R.id.ivPhotoSingle;
      ImageView ivPhotoSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSingle == null) {
        break missingId;
      }

      id = R.id.ivSinglePhotoSel;
      ImageView ivSinglePhotoSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePhotoSel == null) {
        break missingId;
      }

      id = R.id.ivTestHdPhoto;
      ImageView ivTestHdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTestHdPhoto == null) {
        break missingId;
      }

      id = R.id.llForVip;
      LinearLayout llForVip = ViewBindings.findChildViewById(rootView, id);
      if (llForVip == null) {
        break missingId;
      }

      id = R.id.llHdPhoto;
      LinearLayout llHdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHdPhoto == null) {
        break missingId;
      }

      id = R.id.llMultiColorPhoto;
      LinearLayout llMultiColorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llMultiColorPhoto == null) {
        break missingId;
      }

      id = R.id.llSinglePhoto;
      LinearLayout llSinglePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePhoto == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPhotoFormat;
      TextView tvPhotoFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFormat == null) {
        break missingId;
      }

      id = R.id.tvPhotoRule;
      TextView tvPhotoRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRule == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The layout id here is tv_size_name while the field is tvSizeName. The lookup uses the id,
      // so the layout must keep that spelling.
      id = R.id.tv_size_name;
      TextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewsForPay;
      // Looked up as a plain View because only the included layout's root is needed here. Its
      // children are resolved by the nested bind call below.
      View viewsForPay = ViewBindings.findChildViewById(rootView, id);
      if (viewsForPay == null) {
        break missingId;
      }
      // Runs only after the included root is found. Any exception thrown by
      // LayoutViewsForPayBinding.bind propagates unchanged out of this method.
      LayoutViewsForPayBinding binding_viewsForPay = LayoutViewsForPayBinding.bind(viewsForPay);

      // Reached only after all 33 lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivitySaveIdphotoBinding((ConstraintLayout) rootView, clBottom, clSaveForPay,
          clSaveForVip, clTop, constraintLayout2, flViewsForPay, guide1, ivBack, ivHdPhotoSel,
          ivMultiColorPhotoSel, ivPhotoSet, ivPhotoSingle, ivSinglePhotoSel, ivTestHdPhoto,
          llForVip, llHdPhoto, llMultiColorPhoto, llSinglePhoto, textView12, textView13, textView3,
          textView4, textView5, tv11, tvPay, tvPayPrice, tvPhotoFormat, tvPhotoRule, tvResolution,
          tvSave, tvSizeName, tvTitle, binding_viewsForPay);
    }
    // id still holds the value that failed. getResourceName turns it into the full resource name,
    // so the message reads like "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
