/*
 * Binds the activity_desc layout. inflate builds the view tree, then bind finds each of the ten
 * required children by ID and wraps them together with the root LinearLayout. The first lookup
 * that fails ends bind with a NullPointerException naming that ID. A layout edit that removes or
 * renames one of these views therefore fails at inflation, not at first use.
 */
package com.zaltabex.module_home.databinding;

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
import com.youth.banner.Banner;
import com.zaltabex.module_home.R;
import com.zaltabex.module_home.view.Header;

public final class ActivityDescBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is always the top view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final Header descHeader;
  @NonNull public final Banner descBanner;
  @NonNull public final TextView descTypeName;
  @NonNull public final TextView descTvChongyin;
  @NonNull public final TextView descTvXiangsu;
  @NonNull public final TextView descTvDayin;
  @NonNull public final TextView descTvGeshi;
  @NonNull public final ImageView descIvXiaojiqiao;
  @NonNull public final TextView descBtnCamera;
  @NonNull public final TextView descBtnAlbum;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDescBinding(@NonNull LinearLayout rootView, @NonNull Header descHeader, @NonNull Banner descBanner, @NonNull TextView descTypeName, @NonNull TextView descTvChongyin, @NonNull TextView descTvXiangsu, @NonNull TextView descTvDayin, @NonNull TextView descTvGeshi, @NonNull ImageView descIvXiaojiqiao, @NonNull TextView descBtnCamera, @NonNull TextView descBtnAlbum) {
    this.rootView = rootView;
    this.descHeader = descHeader;
    this.descBanner = descBanner;
    this.descTypeName = descTypeName;
    this.descTvChongyin = descTvChongyin;
    this.descTvXiangsu = descTvXiangsu;
    this.descTvDayin = descTvDayin;
    this.descTvGeshi = descTvGeshi;
    this.descIvXiaojiqiao = descIvXiaojiqiao;
    this.descBtnCamera = descBtnCamera;
    this.descBtnAlbum = descBtnAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against; the container
    // the caller adds it to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the root rather than the
    // parent and bind receives it; the root is added by hand next.
    View root = inflater.inflate(R.layout.activity_desc, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A break out of this labeled block is the only way to reach the throw below; each lookup that
    // succeeds falls through to the next.
    missingId: {
      id = R.id.desc_header;
      // The generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of reaching the null check.
      Header descHeader = ViewBindings.findChildViewById(rootView, id);
      if (descHeader == null) break missingId;
      id = R.id.desc_banner;
      Banner descBanner = ViewBindings.findChildViewById(rootView, id);
      if (descBanner == null) break missingId;
      id = R.id.desc_type_name;
      TextView descTypeName = ViewBindings.findChildViewById(rootView, id);
      if (descTypeName == null) break missingId;
      id = R.id.desc_tv_chongyin;
      TextView descTvChongyin = ViewBindings.findChildViewById(rootView, id);
      if (descTvChongyin == null) break missingId;
      id = R.id.desc_tv_xiangsu;
      TextView descTvXiangsu = ViewBindings.findChildViewById(rootView, id);
      if (descTvXiangsu == null) break missingId;
      id = R.id.desc_tv_dayin;
      TextView descTvDayin = ViewBindings.findChildViewById(rootView, id);
      // If desc_tv_dayin is absent, id still holds R.id.desc_tv_dayin. The break skips the four
      // lookups after it, and the message names that ID.
      if (descTvDayin == null) break missingId;
      id = R.id.desc_tv_geshi;
      TextView descTvGeshi = ViewBindings.findChildViewById(rootView, id);
      if (descTvGeshi == null) break missingId;
      id = R.id.desc_iv_xiaojiqiao;
      ImageView descIvXiaojiqiao = ViewBindings.findChildViewById(rootView, id);
      if (descIvXiaojiqiao == null) break missingId;
      id = R.id.desc_btn_camera;
      TextView descBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (descBtnCamera == null) break missingId;
      id = R.id.desc_btn_album;
      TextView descBtnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (descBtnAlbum == null) break missingId;
      // The cast holds only while the layout's root is a LinearLayout; any other root makes bind
      // throw ClassCastException.
      return new ActivityDescBinding((LinearLayout) rootView, descHeader, descBanner, descTypeName, descTvChongyin, descTvXiangsu, descTvDayin, descTvGeshi, descIvXiaojiqiao, descBtnCamera, descBtnAlbum);
    }
    // getResourceName returns the package:type/entry form, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
