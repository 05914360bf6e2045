/*
 * Gives typed access to the views of the activity_camera layout. Either inflate overload builds
 * the view tree from that layout and hands its root to bind. bind looks up eighteen child views by
 * id and passes them, with the root, to the private constructor. If any lookup comes back null,
 * binding stops and throws, so a returned instance always holds every view. After that, getRoot
 * and the public final fields are read-only handles onto that one tree.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is set once there
 * and cannot be reassigned afterwards.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its RelativeLayout type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cameraClose;

  @NonNull
  public final TextView cameraDelayedNum;

  @NonNull
  public final ImageView cameraFrontback;

  @NonNull
  public final LinearLayout cameraGuidelayout;

  @NonNull
  public final TextView cameraTips;

  @NonNull
  public final LinearLayout cameraTopLayout;

  @NonNull
  public final ImageView cameraactivityDaojishi;

  @NonNull
  public final ImageView flashLight;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView ivBgFuzhu;

  @NonNull
  public final ImageView ivPosture;

  @NonNull
  public final TextView paiSheZhiNan;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvAlbumImage;

  @NonNull
  public final TextView tvPosture;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeTip;

  /**
   * Stores the references exactly as bind found them. Nothing is looked up or checked here, so the
   * guarantee that no field is null rests entirely on bind.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView cameraClose,
      @NonNull TextView cameraDelayedNum, @NonNull ImageView cameraFrontback,
      @NonNull LinearLayout cameraGuidelayout, @NonNull TextView cameraTips,
      @NonNull LinearLayout cameraTopLayout, @NonNull ImageView cameraactivityDaojishi,
      @NonNull ImageView flashLight, @NonNull ImageView imgCamera, @NonNull ImageView ivBgFuzhu,
      @NonNull ImageView ivPosture, @NonNull TextView paiSheZhiNan, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvAlbumImage, @NonNull TextView tvPosture, @NonNull TextView tvSize,
      @NonNull TextView tvSizeTip) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cameraClose = cameraClose;
    this.cameraDelayedNum = cameraDelayedNum;
    this.cameraFrontback = cameraFrontback;
    this.cameraGuidelayout = cameraGuidelayout;
    this.cameraTips = cameraTips;
    this.cameraTopLayout = cameraTopLayout;
    this.cameraactivityDaojishi = cameraactivityDaojishi;
    this.flashLight = flashLight;
    this.imgCamera = imgCamera;
    this.ivBgFuzhu = ivBgFuzhu;
    this.ivPosture = ivPosture;
    this.paiSheZhiNan = paiSheZhiNan;
    this.surfaceView = surfaceView;
    this.tvAlbumImage = tvAlbumImage;
    this.tvPosture = tvPosture;
    this.tvSize = tvSize;
    this.tvSizeTip = tvSizeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the inflated root is returned detached
   * from any view group.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false here. The inflater can then use the parent
    // to build the root's layout params, while adding the root is left to the step below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind, so a tree created either way gets the same checks
    // for required views.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided it has every id looked up below and its
   * root is a RelativeLayout.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view. The fixed lookup order decides which id is reported when several are absent.
    // For example, if camera_close and flash_light are both gone, the break at camera_close ends
    // the block and flash_light is never checked.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById gives null when no view with this id is found under rootView. Its
      // generic result is cast to the local variable's type, so a view with this id but a
      // different class fails with ClassCastException instead of breaking.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_close;
      ImageView cameraClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_delayed_num;
      TextView cameraDelayedNum = ViewBindings.findChildViewById(rootView, id);
      if (cameraDelayedNum == null) {
        break missingId;
      }

      id = R.id.camera_frontback;
      ImageView cameraFrontback = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrontback == null) {
        break missingId;
      }

      id = R.id.camera_guidelayout;
      LinearLayout cameraGuidelayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraGuidelayout == null) {
        break missingId;
      }

      id = R.id.camera_tips;
      TextView cameraTips = ViewBindings.findChildViewById(rootView, id);
      if (cameraTips == null) {
        break missingId;
      }

      id = R.id.camera_top_layout;
      LinearLayout cameraTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopLayout == null) {
        break missingId;
      }

      id = R.id.cameraactivity_daojishi;
      ImageView cameraactivityDaojishi = ViewBindings.findChildViewById(rootView, id);
      if (cameraactivityDaojishi == null) {
        break missingId;
      }

      id = R.id.flash_light;
      ImageView flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.iv_bg_fuzhu;
      ImageView ivBgFuzhu = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFuzhu == null) {
        break missingId;
      }

      id = R.id.iv_posture;
      ImageView ivPosture = ViewBindings.findChildViewById(rootView, id);
      if (ivPosture == null) {
        break missingId;
      }

      id = R.id.pai_she_zhi_nan;
      TextView paiSheZhiNan = ViewBindings.findChildViewById(rootView, id);
      if (paiSheZhiNan == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_album_image;
      TextView tvAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumImage == null) {
        break missingId;
      }

      id = R.id.tv_posture;
      TextView tvPosture = ViewBindings.findChildViewById(rootView, id);
      if (tvPosture == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_tip;
      TextView tvSizeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast happens after the children
      // are found, so a root of the wrong type fails with ClassCastException, not with the
      // missing-view message.
      return new ActivityCameraBinding((RelativeLayout) rootView, bottomLayout, cameraClose,
          cameraDelayedNum, cameraFrontback, cameraGuidelayout, cameraTips, cameraTopLayout,
          cameraactivityDaojishi, flashLight, imgCamera, ivBgFuzhu, ivPosture, paiSheZhiNan,
          surfaceView, tvAlbumImage, tvPosture, tvSize, tvSizeTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind. The message
    // ends with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
