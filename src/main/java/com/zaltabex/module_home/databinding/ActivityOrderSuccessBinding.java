/*
 * Binds a view tree built from R.layout.activity_order_success, whose root must be a LinearLayout,
 * to an object holding seventeen final references to required children. Either inflate overload
 * builds the tree and passes its root to bind, and bind can also be called on an existing view.
 * bind fetches each id in sequence and then either returns a new instance or throws
 * NullPointerException naming the first id it did not find.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class ActivityOrderSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its declared type is the one bind casts the root view to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once by the constructor and never null, because the
   * constructor runs only after every lookup succeeded.
   */
  @NonNull
  public final TextView bianhao;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView copyDan;

  @NonNull
  public final TextView guige;

  @NonNull
  public final TextView heji;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPai;

  @NonNull
  public final LinearLayout linearDz;

  @NonNull
  public final RelativeLayout relaOne;

  @NonNull
  public final RelativeLayout relaSix;

  @NonNull
  public final LinearLayout sixLinear;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvprice;

  @NonNull
  public final TextView tvtype;

  /**
   * Private, so bind is the only source of instances; its parameter order must match the argument
   * list at the end of bind.
   */
  private ActivityOrderSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView bianhao,
      @NonNull Button btnSend, @NonNull TextView copyDan, @NonNull TextView guige,
      @NonNull TextView heji, @NonNull ImageView ivBack, @NonNull ImageView ivOne,
      @NonNull ImageView ivPai, @NonNull LinearLayout linearDz, @NonNull RelativeLayout relaOne,
      @NonNull RelativeLayout relaSix, @NonNull LinearLayout sixLinear, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvTitle, @NonNull TextView tvprice,
      @NonNull TextView tvtype) {
    this.rootView = rootView;
    this.bianhao = bianhao;
    this.btnSend = btnSend;
    this.copyDan = copyDan;
    this.guige = guige;
    this.heji = heji;
    this.ivBack = ivBack;
    this.ivOne = ivOne;
    this.ivPai = ivPai;
    this.linearDz = linearDz;
    this.relaOne = relaOne;
    this.relaSix = relaSix;
    this.sixLinear = sixLinear;
    this.time = time;
    this.title = title;
    this.tvTitle = tvTitle;
    this.tvprice = tvprice;
    this.tvtype = tvtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false; when
    // attachToParent is true, the code attaches through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow this order and stop at the first failure, so a layout missing both heji and
    // time is reported as missing heji.
    missingId: {
      id = R.id.bianhao;
      TextView bianhao = ViewBindings.findChildViewById(rootView, id);
      if (bianhao == null) {
        break missingId;
      }

      // The ids here are snake_case, such as btn_send and copy_dan, while locals and fields are
      // camelCase; the lookup depends only on the R.id constant, not on the field name.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.copy_dan;
      TextView copyDan = ViewBindings.findChildViewById(rootView, id);
      if (copyDan == null) {
        break missingId;
      }

      id = R.id.guige;
      TextView guige = ViewBindings.findChildViewById(rootView, id);
      if (guige == null) {
        break missingId;
      }

      id = R.id.heji;
      TextView heji = ViewBindings.findChildViewById(rootView, id);
      if (heji == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_pai;
      ImageView ivPai = ViewBindings.findChildViewById(rootView, id);
      if (ivPai == null) {
        break missingId;
      }

      id = R.id.linear_dz;
      LinearLayout linearDz = ViewBindings.findChildViewById(rootView, id);
      if (linearDz == null) {
        break missingId;
      }

      id = R.id.rela_one;
      RelativeLayout relaOne = ViewBindings.findChildViewById(rootView, id);
      if (relaOne == null) {
        break missingId;
      }

      id = R.id.rela_six;
      RelativeLayout relaSix = ViewBindings.findChildViewById(rootView, id);
      if (relaSix == null) {
        break missingId;
      }

      id = R.id.six_linear;
      LinearLayout sixLinear = ViewBindings.findChildViewById(rootView, id);
      if (sixLinear == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // title and tv_title are distinct ids bound to distinct fields, and each must exist on its
      // own.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id tvprice has no underscore, so its field keeps the all-lowercase name, unlike
      // tvTitle.
      id = R.id.tvprice;
      TextView tvprice = ViewBindings.findChildViewById(rootView, id);
      if (tvprice == null) {
        break missingId;
      }

      id = R.id.tvtype;
      TextView tvtype = ViewBindings.findChildViewById(rootView, id);
      if (tvtype == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child lookup has succeeded, so a root of
      // another type throws ClassCastException rather than the missing-id error.
      return new ActivityOrderSuccessBinding((LinearLayout) rootView, bianhao, btnSend, copyDan,
          guige, heji, ivBack, ivOne, ivPai, linearDz, relaOne, relaSix, sixLinear, time, title,
          tvTitle, tvprice, tvtype);
    }
    // Reached only by a break, with id set to the id that failed; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
