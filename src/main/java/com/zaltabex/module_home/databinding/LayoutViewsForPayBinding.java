/*
 * Binds the pay-options layout to typed fields, so callers reach its views without their own
 * findViewById calls. Callers use one of the two inflate methods, or call bind on a view inflated
 * elsewhere. bind looks up each required child by id and then calls the private constructor, which
 * stores every view in a final field. If any child is absent, bind throws instead of returning a
 * binding, so a binding that exists always has all its views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class LayoutViewsForPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed only through getRoot, while the
   * child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null because bind throws before construction when any of these
   * views cannot be found under the root.
   */
  @NonNull
  public final ConstraintLayout clDressView;

  @NonNull
  public final ConstraintLayout clHdPhoto;

  @NonNull
  public final ImageView ivAliPayWaySel;

  @NonNull
  public final ImageView ivHdPhotoPriceSel;

  @NonNull
  public final ImageView ivMultiColorPriceSel;

  @NonNull
  public final ImageView ivWechatPayWaySel;

  @NonNull
  public final LinearLayout llAlipayWay;

  @NonNull
  public final LinearLayout llWechatPayWay;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvPhotoCompose;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvHdPhotoPrice;

  @NonNull
  public final TextView tvMultiColorPrice;

  @NonNull
  public final TextView tvPhotoComposePrice;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * bind's null checks.
   */
  private LayoutViewsForPayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDressView, @NonNull ConstraintLayout clHdPhoto,
      @NonNull ImageView ivAliPayWaySel, @NonNull ImageView ivHdPhotoPriceSel,
      @NonNull ImageView ivMultiColorPriceSel, @NonNull ImageView ivWechatPayWaySel,
      @NonNull LinearLayout llAlipayWay, @NonNull LinearLayout llWechatPayWay,
      @NonNull RecyclerView rvColors, @NonNull RecyclerView rvPhotoCompose,
      @NonNull TextView textView10, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tv22,
      @NonNull TextView tvHdPhotoPrice, @NonNull TextView tvMultiColorPrice,
      @NonNull TextView tvPhotoComposePrice) {
    this.rootView = rootView;
    this.clDressView = clDressView;
    this.clHdPhoto = clHdPhoto;
    this.ivAliPayWaySel = ivAliPayWaySel;
    this.ivHdPhotoPriceSel = ivHdPhotoPriceSel;
    this.ivMultiColorPriceSel = ivMultiColorPriceSel;
    this.ivWechatPayWaySel = ivWechatPayWaySel;
    this.llAlipayWay = llAlipayWay;
    this.llWechatPayWay = llWechatPayWay;
    this.rvColors = rvColors;
    this.rvPhotoCompose = rvPhotoCompose;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tv22 = tv22;
    this.tvHdPhotoPrice = tvHdPhotoPrice;
    this.tvMultiColorPrice = tvMultiColorPrice;
    this.tvPhotoComposePrice = tvPhotoComposePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the LinearLayout root, so callers can pass the binding's
    // root straight to setContentView or a container.
    return rootView;
  }

  @NonNull
  public static LayoutViewsForPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewsForPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent without adding it; attaching is done separately below only when asked.
    View root = inflater.inflate(R.layout.layout_views_for_pay, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout missing a required view fails here
    // with the same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LayoutViewsForPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and the block is left
    // early, id holds exactly that view's id; e.g. if clDressView is found but clHdPhoto is not,
    // the break at the second check leaves id equal to R.id.clHdPhoto.
    missingId: {
      // The lookups run in a fixed order from clDressView to tvPhotoComposePrice, so when several
      // views are missing only the first one in this order appears in the error.
      id = R.id.clDressView;
      ConstraintLayout clDressView = ViewBindings.findChildViewById(rootView, id);
      if (clDressView == null) {
        break missingId;
      }

      id = R.id.clHdPhoto;
      ConstraintLayout clHdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clHdPhoto == null) {
        break missingId;
      }

      id = R.id.ivAliPayWaySel;
      ImageView ivAliPayWaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPayWaySel == null) {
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

      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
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

      id = R.id.tvPhotoComposePrice;
      TextView tvPhotoComposePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoComposePrice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root itself is cast to LinearLayout
      // here, so a root of another type throws ClassCastException after every child was found.
      return new LayoutViewsForPayBinding((LinearLayout) rootView, clDressView, clHdPhoto,
          ivAliPayWaySel, ivHdPhotoPriceSel, ivMultiColorPriceSel, ivWechatPayWaySel, llAlipayWay,
          llWechatPayWay, rvColors, rvPhotoCompose, textView10, textView6, textView7, textView8,
          textView9, tv22, tvHdPhotoPrice, tvMultiColorPrice, tvPhotoComposePrice);
    }
    // Converts the numeric id left by the failed step into its resource name, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException because the failure is a required view that resolved to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
