/*
 * Binds carmera_guide_four, a layout with no referenced child views, so the only field is its
 * RelativeLayout root. inflate creates the tree and hands it to bind, and getRoot returns it
 * unchanged.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvirix.module_zjz.R;

public final class CarmeraGuideFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CarmeraGuideFourBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarmeraGuideFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarmeraGuideFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent, because attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.carmera_guide_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarmeraGuideFourBinding bind(@NonNull View rootView) {
    // This null test and the RelativeLayout cast on return are the only validation; a root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CarmeraGuideFourBinding((RelativeLayout) rootView);
  }
}
