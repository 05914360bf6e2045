/*
 * Gives typed access to the views of the activity_eraser layout. Either inflate overload builds
 * the tree from that layout and ends in bind. bind looks up fourteen child views by id, including
 * a BrushImageView, a TouchImageView, a SeekBar and several ConstraintLayouts. Binding succeeds
 * only if all fourteen are found, and the first missing one aborts with an exception naming its
 * resource. A returned instance therefore has every public final field set, plus a RelativeLayout
 * root reachable through getRoot.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.view.BrushImageView;
import com.alvirix.module_zjz.view.TouchImageView;

/**
 * The constructor is private, so bind is the single place that creates instances and enforces that
 * each view is present.
 */
public final class ActivityEraserBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which keeps the RelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final BrushImageView brushContainingView;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final TouchImageView drawingImageView;

  @NonNull
  public final ConstraintLayout editBottomLayout;

  @NonNull
  public final ImageView eraserClose;

  @NonNull
  public final RelativeLayout eraserContainer;

  @NonNull
  public final ConstraintLayout eraserTopLayout;

  @NonNull
  public final FrameLayout ivUndo;

  @NonNull
  public final TextView next;

  @NonNull
  public final ConstraintLayout rlImageViewContainer;

  @NonNull
  public final SeekBar sbWidth;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final LinearLayout widthcontainer;

  /**
   * Copies the references as given without checking them; the non-null guarantee comes from bind,
   * which calls this only after every lookup succeeded.
   */
  private ActivityEraserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImageView,
      @NonNull BrushImageView brushContainingView, @NonNull Button btnUndo,
      @NonNull TouchImageView drawingImageView, @NonNull ConstraintLayout editBottomLayout,
      @NonNull ImageView eraserClose, @NonNull RelativeLayout eraserContainer,
      @NonNull ConstraintLayout eraserTopLayout, @NonNull FrameLayout ivUndo, @NonNull TextView next,
      @NonNull ConstraintLayout rlImageViewContainer, @NonNull SeekBar sbWidth,
      @NonNull TextView tvUndo, @NonNull LinearLayout widthcontainer) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.brushContainingView = brushContainingView;
    this.btnUndo = btnUndo;
    this.drawingImageView = drawingImageView;
    this.editBottomLayout = editBottomLayout;
    this.eraserClose = eraserClose;
    this.eraserContainer = eraserContainer;
    this.eraserTopLayout = eraserTopLayout;
    this.ivUndo = ivUndo;
    this.next = next;
    this.rlImageViewContainer = rlImageViewContainer;
    this.sbWidth = sbWidth;
    this.tvUndo = tvUndo;
    this.widthcontainer = widthcontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, giving a detached root.
   */
  @NonNull
  public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater derive layout params from it
    // without adding the root. Attaching is decided separately below.
    View root = inflater.inflate(R.layout.activity_eraser, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has these fourteen ids under a RelativeLayout root, whether it was
   * inflated here or elsewhere.
   */
  @NonNull
  public static ActivityEraserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. Because order is fixed, if both btn_undo and sb_width were missing, btn_undo is the
    // one reported.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.brushContainingView;
      // The lookup result is cast to BrushImageView on assignment. A view with this id of another
      // class throws ClassCastException rather than taking the missing-view path.
      BrushImageView brushContainingView = ViewBindings.findChildViewById(rootView, id);
      if (brushContainingView == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.drawingImageView;
      // Same typed-lookup rule as above: the view found for drawingImageView must be a
      // TouchImageView or the assignment throws.
      TouchImageView drawingImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawingImageView == null) {
        break missingId;
      }

      id = R.id.edit_bottom_layout;
      ConstraintLayout editBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBottomLayout == null) {
        break missingId;
      }

      id = R.id.eraser_close;
      ImageView eraserClose = ViewBindings.findChildViewById(rootView, id);
      if (eraserClose == null) {
        break missingId;
      }

      id = R.id.eraser_container;
      RelativeLayout eraserContainer = ViewBindings.findChildViewById(rootView, id);
      if (eraserContainer == null) {
        break missingId;
      }

      id = R.id.eraser_top_layout;
      ConstraintLayout eraserTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (eraserTopLayout == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      FrameLayout ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_image_view_container;
      ConstraintLayout rlImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageViewContainer == null) {
        break missingId;
      }

      id = R.id.sb_width;
      SeekBar sbWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      id = R.id.widthcontainer;
      LinearLayout widthcontainer = ViewBindings.findChildViewById(rootView, id);
      if (widthcontainer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root is cast to
      // RelativeLayout here, so another root type fails with ClassCastException.
      return new ActivityEraserBinding((RelativeLayout) rootView, backImageView,
          brushContainingView, btnUndo, drawingImageView, editBottomLayout, eraserClose,
          eraserContainer, eraserTopLayout, ivUndo, next, rlImageViewContainer, sbWidth, tvUndo,
          widthcontainer);
    }
    // Only a break gets here. The stored id is turned into its package:type/name form, and an
    // unknown id would make getResourceName itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name so the failing view can be identified,
    // and bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
