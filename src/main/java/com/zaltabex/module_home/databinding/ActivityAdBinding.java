/*
 * Holds typed references to the views of the activity_ad layout: a ConstraintLayout root, two
 * ImageViews, a retry RelativeLayout, a ProgressBar and a WebView. Both inflate overloads create
 * the layout and pass it to bind. bind looks up each view by id and builds the binding only if all
 * five are found; otherwise it throws, naming the first missing id. Instances come only from bind,
 * because the constructor is private.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adBack;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout onlineErrorBtnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adBack,
      @NonNull ImageView imageView2, @NonNull RelativeLayout onlineErrorBtnRetry,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adBack = adBack;
    this.imageView2 = imageView2;
    this.onlineErrorBtnRetry = onlineErrorBtnRetry;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind receives the layout root itself; when attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Labeled block: a missing view breaks out to the throw below with id still holding that
    // view's id, so the lookups run in order and the first failure is the one reported.
    missingId: {
      id = R.id.ad_back;
      ImageView adBack = ViewBindings.findChildViewById(rootView, id);
      if (adBack == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.online_error_btn_retry;
      RelativeLayout onlineErrorBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (onlineErrorBtnRetry == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ActivityAdBinding((ConstraintLayout) rootView, adBack, imageView2,
          onlineErrorBtnRetry, progressBar, webView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
