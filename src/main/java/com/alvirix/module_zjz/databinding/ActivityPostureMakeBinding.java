/*
 * Wraps the inflated activity_posture_make layout and gives typed access to its nine required
 * child views, including the module's MakeBottomContainer, PhotoFrame and StickerView. inflate
 * builds the view tree and hands it to bind. bind resolves each child by ID in a fixed order and
 * constructs the binding only when all are present; otherwise it throws with the first missing
 * view's resource name. All fields are final and point into the tree returned by getRoot.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.view.MakeBottomContainer;
import com.alvirix.module_zjz.view.PhotoFrame;
import com.alvirix.module_zjz.view.StickerView;

public final class ActivityPostureMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MakeBottomContainer bottomContainer;

  @NonNull
  public final ConstraintLayout cameraTopLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompare;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final PhotoFrame photoFrame;

  @NonNull
  public final StickerView stickerPanel;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityPostureMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MakeBottomContainer bottomContainer, @NonNull ConstraintLayout cameraTopLayout,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivBack, @NonNull ImageView ivCompare,
      @NonNull ImageView ivMain, @NonNull PhotoFrame photoFrame, @NonNull StickerView stickerPanel,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cameraTopLayout = cameraTopLayout;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivCompare = ivCompare;
    this.ivMain = ivMain;
    this.photoFrame = photoFrame;
    this.stickerPanel = stickerPanel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostureMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostureMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, while a given parent
    // still supplies its layout params. Any attachment happens just below.
    View root = inflater.inflate(R.layout.activity_posture_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostureMakeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id left at that lookup, and the code after the
    // block reports it. Example: a layout lacking both iv_main and tvSave reports iv_main, because
    // its lookup comes first.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById is generic, so the view it finds is cast to MakeBottomContainer when
      // assigned. A view of another class under this ID throws ClassCastException here instead of
      // the missing-view error.
      MakeBottomContainer bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.camera_top_layout;
      ConstraintLayout cameraTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopLayout == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCompare;
      ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.photo_frame;
      PhotoFrame photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      StickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityPostureMakeBinding((ConstraintLayout) rootView, bottomContainer,
          cameraTopLayout, clBottom, ivBack, ivCompare, ivMain, photoFrame, stickerPanel, tvSave);
    }
    // The numeric ID is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
