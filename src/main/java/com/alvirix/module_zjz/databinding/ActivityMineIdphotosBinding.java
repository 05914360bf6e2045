/*
 * Gives typed access to the thirteen child views of the activity_mine_idphotos layout, among them
 * a Material TabLayout and a RecyclerView. inflate builds the tree and passes its root to bind.
 * bind looks up every id below that root in declaration order, returning a fully populated
 * instance or throwing for the first absent id. The fields are final, so a binding cannot be
 * pointed at other views after bind returns.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alvirix.module_zjz.R;

public final class ActivityMineIdphotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound as a TextView. The view under R.id.ivDel must be a TextView or a subclass, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivDel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvExpireTip;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllCancel;

  @NonNull
  public final TextView tvShare;

  private ActivityMineIdphotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivBack, @NonNull TextView ivDel, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvPhotos, @NonNull TabLayout tablayout,
      @NonNull TextView tvDownload, @NonNull TextView tvExpireTip, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectAllCancel, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivMore = ivMore;
    this.rlEmpty = rlEmpty;
    this.rvPhotos = rvPhotos;
    this.tablayout = tablayout;
    this.tvDownload = tvDownload;
    this.tvExpireTip = tvExpireTip;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllCancel = tvSelectAllCancel;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineIdphotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no LayoutParams from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineIdphotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching happens through addView below, so bind always
    // receives the layout's own root rather than parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_mine_idphotos, parent, false);
    // Requires a non-null parent when true. With the one-argument overload this branch is never
    // taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineIdphotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after any break it still holds the id that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDel;
      TextView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The TabLayout lookup is checked like the others. A layout that puts a different view class
      // under this id fails with ClassCastException rather than a missing-id error.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvExpireTip;
      TextView tvExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTip == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectAllCancel;
      TextView tvSelectAllCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllCancel == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Only reachable after all thirteen lookups return non-null. rootView must itself be a
      // ConstraintLayout for this cast.
      return new ActivityMineIdphotosBinding((ConstraintLayout) rootView, clBottom, clTop, ivBack,
          ivDel, ivMore, rlEmpty, rvPhotos, tablayout, tvDownload, tvExpireTip, tvSelectAll,
          tvSelectAllCancel, tvShare);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as this exception and never as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
