/*
 * Holds typed references to the views of the activity_make layout, so callers reach them without
 * repeated id lookups. Callers get an instance through inflate, which builds the view tree from
 * R.layout.activity_make and hands its root to bind. They can also call bind directly on a tree
 * that was inflated elsewhere. bind looks up each required id below the root in a fixed order. It
 * either returns a binding with every field set or throws on the first id it cannot find. After
 * that the instance does not change, since every field is final.
 */
package com.alvirix.module_zjz.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.view.MakeBottomContainer;
import com.alvirix.module_zjz.view.PhotoFrame;
import com.alvirix.module_zjz.view.StickerView;
import com.alvirix.module_zjz.view.imageviewtouch.ImageViewTouch;

/**
 * Each public field is non-null once an instance exists, because bind refuses to build one when
 * any lookup returns null.
 */
public final class ActivityMakeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MakeBottomContainer bottomContainer;

  @NonNull
  public final ImageView cameraClose;

  @NonNull
  public final ConstraintLayout cameraTopLayout;

  @NonNull
  public final ConstraintLayout clPickTip;

  @NonNull
  public final ImageView ivChangeClothing;

  @NonNull
  public final ImageView ivCompare;

  /**
   * bind needs the view under R.id.iv_main to be an ImageViewTouch or a subclass; otherwise the
   * typed lookup throws ClassCastException at the assignment.
   */
  @NonNull
  public final ImageViewTouch ivMain;

  @NonNull
  public final ImageView ivXiangpi;

  @NonNull
  public final ImageView ivZhinan;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llPPhotoWithDress;

  @NonNull
  public final RelativeLayout mainBit;

  @NonNull
  public final Button makeBtnRephoto;

  @NonNull
  public final Button makeBtnReselect;

  @NonNull
  public final PhotoFrame photoFrame;

  @NonNull
  public final RecyclerView rvPhotoWithDress;

  @NonNull
  public final StickerView stickerPanel;

  @NonNull
  public final TextView tvMakeType;

  @NonNull
  public final TextView tvPickTip;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so every instance comes from bind, which passes only non-null views. The parameter
   * order must match the argument order in the call at the end of bind.
   */
  private ActivityMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MakeBottomContainer bottomContainer, @NonNull ImageView cameraClose,
      @NonNull ConstraintLayout cameraTopLayout, @NonNull ConstraintLayout clPickTip,
      @NonNull ImageView ivChangeClothing, @NonNull ImageView ivCompare,
      @NonNull ImageViewTouch ivMain, @NonNull ImageView ivXiangpi, @NonNull ImageView ivZhinan,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llPPhotoWithDress,
      @NonNull RelativeLayout mainBit, @NonNull Button makeBtnRephoto,
      @NonNull Button makeBtnReselect, @NonNull PhotoFrame photoFrame,
      @NonNull RecyclerView rvPhotoWithDress, @NonNull StickerView stickerPanel,
      @NonNull TextView tvMakeType, @NonNull TextView tvPickTip, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cameraClose = cameraClose;
    this.cameraTopLayout = cameraTopLayout;
    this.clPickTip = clPickTip;
    this.ivChangeClothing = ivChangeClothing;
    this.ivCompare = ivCompare;
    this.ivMain = ivMain;
    this.ivXiangpi = ivXiangpi;
    this.ivZhinan = ivZhinan;
    this.ll1 = ll1;
    this.llPPhotoWithDress = llPPhotoWithDress;
    this.mainBit = mainBit;
    this.makeBtnRephoto = makeBtnRephoto;
    this.makeBtnReselect = makeBtnReselect;
    this.photoFrame = photoFrame;
    this.rvPhotoWithDress = rvPhotoWithDress;
    this.stickerPanel = stickerPanel;
    this.tvMakeType = tvMakeType;
    this.tvPickTip = tvPickTip;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams from a
    // container, and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for root from
    // parent, while the add is left to the explicit step below. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the view that was not found. For example, if camera_close is absent, the break after
    // the second lookup leaves id equal to R.id.camera_close.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared type here. A view of another class under this id therefore raises
      // ClassCastException instead of breaking out.
      MakeBottomContainer bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.camera_close;
      ImageView cameraClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_top_layout;
      ConstraintLayout cameraTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopLayout == null) {
        break missingId;
      }

      id = R.id.clPickTip;
      ConstraintLayout clPickTip = ViewBindings.findChildViewById(rootView, id);
      if (clPickTip == null) {
        break missingId;
      }

      id = R.id.ivChangeClothing;
      ImageView ivChangeClothing = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeClothing == null) {
        break missingId;
      }

      id = R.id.ivCompare;
      ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageViewTouch ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_xiangpi;
      ImageView ivXiangpi = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangpi == null) {
        break missingId;
      }

      id = R.id.iv_zhinan;
      ImageView ivZhinan = ViewBindings.findChildViewById(rootView, id);
      if (ivZhinan == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llPPhotoWithDress;
      LinearLayout llPPhotoWithDress = ViewBindings.findChildViewById(rootView, id);
      if (llPPhotoWithDress == null) {
        break missingId;
      }

      id = R.id.main_bit;
      RelativeLayout mainBit = ViewBindings.findChildViewById(rootView, id);
      if (mainBit == null) {
        break missingId;
      }

      id = R.id.make_btn_rephoto;
      Button makeBtnRephoto = ViewBindings.findChildViewById(rootView, id);
      if (makeBtnRephoto == null) {
        break missingId;
      }

      id = R.id.make_btn_reselect;
      Button makeBtnReselect = ViewBindings.findChildViewById(rootView, id);
      if (makeBtnReselect == null) {
        break missingId;
      }

      id = R.id.photo_frame;
      PhotoFrame photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      id = R.id.rvPhotoWithDress;
      RecyclerView rvPhotoWithDress = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoWithDress == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      StickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.tv_make_type;
      TextView tvMakeType = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeType == null) {
        break missingId;
      }

      id = R.id.tvPickTip;
      TextView tvPickTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast needs the layout root itself to be
      // a ConstraintLayout.
      return new ActivityMakeBinding((ConstraintLayout) rootView, bottomContainer, cameraClose,
          cameraTopLayout, clPickTip, ivChangeClothing, ivCompare, ivMain, ivXiangpi, ivZhinan, ll1,
          llPPhotoWithDress, mainBit, makeBtnRephoto, makeBtnReselect, photoFrame,
          rvPhotoWithDress, stickerPanel, tvMakeType, tvPickTip, tvSave);
    }
    // getResourceName returns the fully qualified package:type/entry form, so the message names
    // the id as written in the layout. The block label and this local are both called missingId
    // without conflict, because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind. The message
    // names only the first absent id even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
