/*
 * Looks up the five views of the dialog_choose_pay_way layout by id and keeps them as final
 * fields, so the pay-channel dialog reaches its close button, selection marks, price and pay
 * button without lookups of its own. inflate() builds the layout and passes the root to bind(),
 * which throws at once if any view is absent.
 */
package com.alvirix.module_zjz.databinding;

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

import com.alvirix.module_zjz.R;

/**
 * Holds the views of dialog_choose_pay_way, the pay-channel sheet of PayChooseDialog.
 */
public final class DialogChoosePayWayBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind(); a root of another type throws a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAliPayWaySel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWechatPayWaySel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayPrice;

  /**
   * Private, so instances come only from bind(), after every view has been found.
   */
  private DialogChoosePayWayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAliPayWaySel, @NonNull ImageView ivClose, @NonNull ImageView ivWechatPayWaySel, @NonNull TextView tvPay, @NonNull TextView tvPayPrice) {
    this.rootView = rootView;
    this.ivAliPayWaySel = ivAliPayWaySel;
    this.ivClose = ivClose;
    this.ivWechatPayWaySel = ivWechatPayWaySel;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayWayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first view that was
    // not found.
    missingId: {
      id = R.id.ivAliPayWaySel;
      ImageView ivAliPayWaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPayWaySel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWechatPayWaySel;
      ImageView ivWechatPayWaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPayWaySel == null) {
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

      return new DialogChoosePayWayBinding((LinearLayout) rootView, ivAliPayWaySel, ivClose, ivWechatPayWaySel, tvPay, tvPayPrice);
    }
    // getResourceName turns the id into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
