/*
 * Binds the views of the activity_buy_and_save layout into typed final fields, so callers reach
 * each view without repeated ID lookups. Data flows one way. inflate turns the layout resource
 * into a view tree, then bind looks up each required child by ID and passes them all to the
 * private constructor. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that ID, so every instance has all its fields set. The root must be
 * a ConstraintLayout, and getRoot hands back that same view. The binding holds no state beyond
 * these view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * points into the tree returned by getRoot, so a re-inflated layout needs a new binding.
 */
public final class ActivityBuyAndSaveBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view whose ID matches the field name, typed as bind
   * declares it. If a view in the layout has a different class, the assignment inside bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clHdPhoto;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView ivAliPayWaySel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHdPhotoPriceSel;

  @NonNull
  public final ImageView ivMultiColorPriceSel;

  @NonNull
  public final ImageView ivPhotoSet;

  @NonNull
  public final ImageView ivPhotoSingle;

  @NonNull
  public final ImageView ivWechatPayWaySel;

  @NonNull
  public final LinearLayout llAlipayWay;

  @NonNull
  public final LinearLayout llWechatPayWay;

  @NonNull
  public final LinearLayout llc1;

  @NonNull
  public final LinearLayout llc2;

  /**
   * The only RecyclerView in the binding. It lays out and shows no items until an adapter and a
   * layout manager are set on it.
   */
  @NonNull
  public final RecyclerView rvPhotoCompose;

  @NonNull
  public final TextView textView10;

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
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvHdPhotoPrice;

  @NonNull
  public final TextView tvMultiColorPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPhotoComposePrice;

  @NonNull
  public final TextView tvPhotoFormat;

  @NonNull
  public final TextView tvPhotoRule;

  @NonNull
  public final TextView tvResolution;

  /**
   * Unlike the other fields, this one maps to the underscored ID tv_size_name, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final TextView tvSizeName;

  /**
   * Only stores views that bind has already found and null-checked. It does no lookups or checks
   * of its own, so no code outside this class can build a partly filled binding.
   */
  private ActivityBuyAndSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHdPhoto, @NonNull ConstraintLayout clPay,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout constraintLayout2,
      @NonNull Guideline guide1, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull ImageView img8, @NonNull ImageView ivAliPayWaySel, @NonNull ImageView ivBack,
      @NonNull ImageView ivHdPhotoPriceSel, @NonNull ImageView ivMultiColorPriceSel,
      @NonNull ImageView ivPhotoSet, @NonNull ImageView ivPhotoSingle,
      @NonNull ImageView ivWechatPayWaySel, @NonNull LinearLayout llAlipayWay,
      @NonNull LinearLayout llWechatPayWay, @NonNull LinearLayout llc1, @NonNull LinearLayout llc2,
      @NonNull RecyclerView rvPhotoCompose, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tv11, @NonNull TextView tv22, @NonNull TextView tvHdPhotoPrice,
      @NonNull TextView tvMultiColorPrice, @NonNull TextView tvPay, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPhotoComposePrice, @NonNull TextView tvPhotoFormat,
      @NonNull TextView tvPhotoRule, @NonNull TextView tvResolution,
      @NonNull TextView tvSizeName) {
    this.rootView = rootView;
    this.clHdPhoto = clHdPhoto;
    this.clPay = clPay;
    this.clTop = clTop;
    this.constraintLayout2 = constraintLayout2;
    this.guide1 = guide1;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.ivAliPayWaySel = ivAliPayWaySel;
    this.ivBack = ivBack;
    this.ivHdPhotoPriceSel = ivHdPhotoPriceSel;
    this.ivMultiColorPriceSel = ivMultiColorPriceSel;
    this.ivPhotoSet = ivPhotoSet;
    this.ivPhotoSingle = ivPhotoSingle;
    this.ivWechatPayWaySel = ivWechatPayWaySel;
    this.llAlipayWay = llAlipayWay;
    this.llWechatPayWay = llWechatPayWay;
    this.llc1 = llc1;
    this.llc2 = llc2;
    this.rvPhotoCompose = rvPhotoCompose;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tv11 = tv11;
    this.tv22 = tv22;
    this.tvHdPhotoPrice = tvHdPhotoPrice;
    this.tvMultiColorPrice = tvMultiColorPrice;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvPhotoComposePrice = tvPhotoComposePrice;
    this.tvPhotoFormat = tvPhotoFormat;
    this.tvPhotoRule = tvPhotoRule;
    this.tvResolution = tvResolution;
    this.tvSizeName = tvSizeName;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, not a copy. Showing it, for example
   * through setContentView, shows every view this binding refers to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root is inflated without parent layout params and is not attached
   * anywhere, so the caller must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityBuyAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the returned View is the layout root itself
    // rather than the parent. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_buy_and_save, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only once the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree, such as one from setContentView or inflate. Lookups run in a
   * fixed order, and the first absent ID ends them. For example, if clHdPhoto and clPay exist but
   * clTop does not, the third lookup breaks out, the exception names clTop, and the remaining IDs
   * are never checked.
   */
  @NonNull
  public static ActivityBuyAndSaveBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. Each step sets it before searching, so after a break it
    // still names the view that was not found.
    int id;
    // Labelled block: any break skips the constructor and falls through to the error path below,
    // while the success path returns from inside the block.
    missingId: {
      id = R.id.clHdPhoto;
      // findChildViewById searches the children of rootView and returns null rather than throwing
      // when the ID is absent, which is why every lookup is followed by a null check.
      ConstraintLayout clHdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clHdPhoto == null) {
        break missingId;
      }

      id = R.id.clPay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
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

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.ivAliPayWaySel;
      ImageView ivAliPayWaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPayWaySel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHdPhotoPriceSel;
      ImageView ivHdPhotoPriceSel = ViewBindings.findChildViewById(rootView, id);
      if (ivHdPhotoPriceSel == null) {
        break missingId;
      }

      id = R.id.ivMultiColorPriceSel;
      ImageView ivMultiColorPriceSel = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiColorPriceSel == null) {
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

      id = R.id.ivWechatPayWaySel;
      ImageView ivWechatPayWaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPayWaySel == null) {
        break missingId;
      }

      id = R.id.llAlipayWay;
      LinearLayout llAlipayWay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayWay == null) {
        break missingId;
      }

      id = R.id.llWechatPayWay;
      LinearLayout llWechatPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPayWay == null) {
        break missingId;
      }

      id = R.id.llc1;
      LinearLayout llc1 = ViewBindings.findChildViewById(rootView, id);
      if (llc1 == null) {
        break missingId;
      }

      id = R.id.llc2;
      LinearLayout llc2 = ViewBindings.findChildViewById(rootView, id);
      if (llc2 == null) {
        break missingId;
      }

      id = R.id.rvPhotoCompose;
      RecyclerView rvPhotoCompose = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoCompose == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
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

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tvHdPhotoPrice;
      TextView tvHdPhotoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHdPhotoPrice == null) {
        break missingId;
      }

      id = R.id.tvMultiColorPrice;
      TextView tvMultiColorPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiColorPrice == null) {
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

      id = R.id.tvPhotoComposePrice;
      TextView tvPhotoComposePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoComposePrice == null) {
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

      // The final lookup. Getting past its check means every required child was found.
      id = R.id.tv_size_name;
      TextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout. Any other root
      // type throws a ClassCastException here, after all child lookups have passed.
      return new ActivityBuyAndSaveBinding((ConstraintLayout) rootView, clHdPhoto, clPay,
          clTop, constraintLayout2, guide1, img3, img4, img5, img6, img7, img8, ivAliPayWaySel,
          ivBack, ivHdPhotoPriceSel, ivMultiColorPriceSel, ivPhotoSet, ivPhotoSingle,
          ivWechatPayWaySel, llAlipayWay, llWechatPayWay, llc1, llc2, rvPhotoCompose, textView10,
          textView12, textView13, textView3, textView4, textView5, textView6, textView7, textView8,
          textView9, tv11, tv22, tvHdPhotoPrice, tvMultiColorPrice, tvPay, tvPayPrice,
          tvPhotoComposePrice, tvPhotoFormat, tvPhotoRule, tvResolution, tvSizeName);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return promise. Callers that want to
    // tolerate an incomplete layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
