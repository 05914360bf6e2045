/*
 * Wraps the tab_zjz_detail layout, whose whole tree is one RecyclerView, so there are no child
 * lookups that could fail. inflate() creates the view and hands it to bind(), which only casts it.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvirix.module_zjz.R;

/**
 * Holds tab_zjz_detail, one page of the size catalogue: its root is the RecyclerView itself.
 */
public final class TabZjzDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView tabZjzDetailRv;

  private TabZjzDetailBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView tabZjzDetailRv) {
    this.rootView = rootView;
    this.tabZjzDetailRv = tabZjzDetailRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabZjzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabZjzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_zjz_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabZjzDetailBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null is reported here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The list is the root itself, so getRoot() and tabZjzDetailRv return the same object; a
    // layout whose root is not a RecyclerView fails this cast.
    RecyclerView tabZjzDetailRv = (RecyclerView) rootView;
    return new TabZjzDetailBinding((RecyclerView) rootView, tabZjzDetailRv);
  }
}
