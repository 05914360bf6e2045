/*
 * Binds the views of the open-VIP activity layout to typed fields. inflate builds the layout's
 * view tree and passes it to bind. bind looks up each of the eighteen required child views by id,
 * in field order, and builds the binding around the root ConstraintLayout only if every view is
 * found. If any lookup fails, bind stops at that view and throws a NullPointerException naming the
 * missing resource. A layout edit that drops or renames one of these ids therefore fails on the
 * first bind instead of leaving a null field.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

/**
 * Instances come only from bind or inflate, because the constructor is private. Every field is
 * final and non-null once built.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * The layout's root must be a ConstraintLayout, because bind casts the root view to that type
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView btnAliPay;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuyKnow;

  @NonNull
  public final ImageView btnPay;

  @NonNull
  public final CheckedTextView btnWechatPay;

  @NonNull
  public final View checkView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivFunctionsTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llCheckView;

  @NonNull
  public final RecyclerView rclFunctions;

  @NonNull
  public final RecyclerView rclGoods;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Only stores the views. bind has already checked each one for null before calling this.
   */
  private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView btnAliPay, @NonNull ImageView btnBack, @NonNull TextView btnBuyKnow,
      @NonNull ImageView btnPay, @NonNull CheckedTextView btnWechatPay, @NonNull View checkView,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivFunctionsTitle, @NonNull ImageView ivTop,
      @NonNull LinearLayout llCheckView, @NonNull RecyclerView rclFunctions,
      @NonNull RecyclerView rclGoods, @NonNull TextView textView3, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvPayWayTitle, @NonNull TextView tvPrivacy, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnBack = btnBack;
    this.btnBuyKnow = btnBuyKnow;
    this.btnPay = btnPay;
    this.btnWechatPay = btnWechatPay;
    this.checkView = checkView;
    this.clTop = clTop;
    this.flBottom = flBottom;
    this.ivFunctionsTitle = ivFunctionsTitle;
    this.ivTop = ivTop;
    this.llCheckView = llCheckView;
    this.rclFunctions = rclFunctions;
    this.rclGoods = rclGoods;
    this.textView3 = textView3;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes take effect only when the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand. Passing
    // the parent still lets the inflater build layout params that match its type. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a missing id fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Always holds the id tried most recently, so the error after the block names exactly the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Only the path where
    // all eighteen views are found reaches the return.
    missingId: {
      id = R.id.btnAliPay;
      // Searches the descendants of rootView for the id. If the matching view has a different
      // class than the declared type, the assignment throws ClassCastException rather than
      // returning null.
      CheckedTextView btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyKnow;
      TextView btnBuyKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyKnow == null) {
        break missingId;
      }

      id = R.id.btnPay;
      ImageView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnWechatPay;
      CheckedTextView btnWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.checkView;
      // Declared as a plain View, so any widget type with this id is accepted.
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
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

      id = R.id.ivFunctionsTitle;
      ImageView ivFunctionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionsTitle == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llCheckView;
      LinearLayout llCheckView = ViewBindings.findChildViewById(rootView, id);
      if (llCheckView == null) {
        break missingId;
      }

      id = R.id.rclFunctions;
      // The two RecyclerViews are only located here; adapters and layout managers must be attached
      // by whoever uses the binding.
      RecyclerView rclFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rclFunctions == null) {
        break missingId;
      }

      id = R.id.rclGoods;
      RecyclerView rclGoods = ViewBindings.findChildViewById(rootView, id);
      if (rclGoods == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvPayWayTitle;
      TextView tvPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, btnAliPay, btnBack,
          btnBuyKnow, btnPay, btnWechatPay, checkView, clTop, flBottom, ivFunctionsTitle, ivTop,
          llCheckView, rclFunctions, rclGoods, textView3, tvGoodsTitle, tvPayWayTitle, tvPrivacy,
          tvSubscribe);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvPrivacy is reported
    // with its package prefix followed by id/tvPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat; the resource name is never null here, because
    // getResourceName either returns a name or throws for an unknown id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
