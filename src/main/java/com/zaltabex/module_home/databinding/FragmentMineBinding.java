/*
 * Gives typed access to fourteen views of the fragment_mine layout, plus a binding for the layout
 * included under includeOrderItem. inflate turns the layout into a view tree and hands its root to
 * bind. bind resolves the child ids in a fixed order and wraps the included view in its own
 * binding before it calls the private constructor. The first id that cannot be found ends the
 * search with a NullPointerException naming it. The resulting object does not change after
 * construction, and getRoot returns the LinearLayout root that bind cast.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.databinding.ItemMinePhotoOrderBinding;
import com.zaltabex.module_home.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderEmpty;

  @NonNull
  public final FrameLayout flOrderItem;

  @NonNull
  public final TextView homeBtnXxzguide;

  @NonNull
  public final TextView homeBtnYijian;

  @NonNull
  public final TextView homeBtnZjzguide;

  /**
   * Holds a binding object, not a view, so the included layout's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ItemMinePhotoOrderBinding includeOrderItem;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView mineIbVip;

  @NonNull
  public final ImageView mineIvAvatar;

  @NonNull
  public final TextView mineTvId;

  @NonNull
  public final TextView mineTvUsername;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvGoCamera;

  @NonNull
  public final TextView tvOrderMore;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * in bind, because neighbouring parameters share a type, with three TextViews in a row near the
   * start and three near the end, and a swap there would still compile.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOrderEmpty,
      @NonNull FrameLayout flOrderItem,
      @NonNull TextView homeBtnXxzguide,
      @NonNull TextView homeBtnYijian,
      @NonNull TextView homeBtnZjzguide,
      @NonNull ItemMinePhotoOrderBinding includeOrderItem,
      @NonNull ImageView ivSetting,
      @NonNull ImageView mineIbVip,
      @NonNull ImageView mineIvAvatar,
      @NonNull TextView mineTvId,
      @NonNull TextView mineTvUsername,
      @NonNull ProgressBar pb,
      @NonNull TextView tvExplain,
      @NonNull TextView tvGoCamera,
      @NonNull TextView tvOrderMore) {
    this.rootView = rootView;
    this.clOrderEmpty = clOrderEmpty;
    this.flOrderItem = flOrderItem;
    this.homeBtnXxzguide = homeBtnXxzguide;
    this.homeBtnYijian = homeBtnYijian;
    this.homeBtnZjzguide = homeBtnZjzguide;
    this.includeOrderItem = includeOrderItem;
    this.ivSetting = ivSetting;
    this.mineIbVip = mineIbVip;
    this.mineIvAvatar = mineIvAvatar;
    this.mineTvId = mineTvId;
    this.mineTvUsername = mineTvUsername;
    this.pb = pb;
    this.tvExplain = tvExplain;
    this.tvGoCamera = tvGoCamera;
    this.tvOrderMore = tvOrderMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout parameters; with
    // attachToParent true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null; every step below sets it before searching.
    int id;
    missingId: {
      id = R.id.clOrderEmpty;
      ConstraintLayout clOrderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clOrderEmpty == null) {
        break missingId;
      }

      id = R.id.flOrderItem;
      FrameLayout flOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (flOrderItem == null) {
        break missingId;
      }

      id = R.id.homeBtnXxzguide;
      TextView homeBtnXxzguide = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnXxzguide == null) {
        break missingId;
      }

      id = R.id.homeBtnYijian;
      TextView homeBtnYijian = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnYijian == null) {
        break missingId;
      }

      id = R.id.homeBtnZjzguide;
      TextView homeBtnZjzguide = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnZjzguide == null) {
        break missingId;
      }

      id = R.id.includeOrderItem;
      // The include is found as a plain View and then handed to ItemMinePhotoOrderBinding.bind,
      // which builds the nested binding stored in includeOrderItem.
      View includeOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderItem == null) {
        break missingId;
      }
      ItemMinePhotoOrderBinding binding_includeOrderItem = ItemMinePhotoOrderBinding.bind(includeOrderItem);

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.mineIbVip;
      ImageView mineIbVip = ViewBindings.findChildViewById(rootView, id);
      if (mineIbVip == null) {
        break missingId;
      }

      id = R.id.mineIvAvatar;
      ImageView mineIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineIvAvatar == null) {
        break missingId;
      }

      id = R.id.mineTvId;
      TextView mineTvId = ViewBindings.findChildViewById(rootView, id);
      if (mineTvId == null) {
        break missingId;
      }

      id = R.id.mineTvUsername;
      TextView mineTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (mineTvUsername == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvGoCamera;
      TextView tvGoCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCamera == null) {
        break missingId;
      }

      id = R.id.tvOrderMore;
      TextView tvOrderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMore == null) {
        break missingId;
      }

      // This line runs only when every lookup above succeeded; the cast requires the inflated root
      // to be a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, clOrderEmpty, flOrderItem, homeBtnXxzguide, homeBtnYijian, homeBtnZjzguide, binding_includeOrderItem, ivSetting, mineIbVip, mineIvAvatar, mineTvId, mineTvUsername, pb, tvExplain, tvGoCamera, tvOrderMore);
    }
    // E.g. when ivSetting is absent, id still holds R.id.ivSetting, so the message ends with the
    // package:id/ivSetting name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
