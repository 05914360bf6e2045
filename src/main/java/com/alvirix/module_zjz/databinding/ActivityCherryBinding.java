/*
 * Gives typed access to the views of the activity_cherry layout. inflate creates the tree and
 * passes its root to bind, which requires seven child views, including a Banner and two Buttons.
 * Any missing one stops binding with an exception naming its id. Otherwise a binding is returned
 * whose public final fields and LinearLayout root stay fixed for its lifetime.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;
import com.youth.banner.Banner;

/**
 * Only bind constructs this class, so every instance has all seven child references set.
 */
public final class ActivityCherryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner descBanner;

  @NonNull
  public final Button descBtnAlbum;

  @NonNull
  public final Button descBtnCamera;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView tvTitle;

  private ActivityCherryBinding(@NonNull LinearLayout rootView, @NonNull Banner descBanner,
      @NonNull Button descBtnAlbum, @NonNull Button descBtnCamera, @NonNull ImageView imgPic,
      @NonNull ImageView ivBack, @NonNull LinearLayout linear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.descBanner = descBanner;
    this.descBtnAlbum = descBtnAlbum;
    this.descBtnCamera = descBtnCamera;
    this.imgPic = imgPic;
    this.ivBack = ivBack;
    this.linear = linear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCherryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static ActivityCherryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so parent only supplies layout params here; the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_cherry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCherryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order listed. After a break, id holds the first one not found, and
    // later ones are not looked up.
    missingId: {
      id = R.id.desc_banner;
      // The generic lookup result is cast to Banner on assignment, so a view with this id of
      // another class throws ClassCastException.
      Banner descBanner = ViewBindings.findChildViewById(rootView, id);
      if (descBanner == null) {
        break missingId;
      }

      id = R.id.desc_btn_album;
      Button descBtnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (descBtnAlbum == null) {
        break missingId;
      }

      id = R.id.desc_btn_camera;
      Button descBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (descBtnCamera == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityCherryBinding((LinearLayout) rootView, descBanner, descBtnAlbum,
          descBtnCamera, imgPic, ivBack, linear, tvTitle);
    }
    // id still names the view whose lookup broke out of the block, and its resource name becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
