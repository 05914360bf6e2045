/*
 * Binds the two text views of item_zjz_detail under a LinearLayout root. bind() finds them by id
 * and throws, naming the first missing one, and inflate() creates the layout and calls bind().
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvirix.module_zjz.R;

public final class ItemZjzDetailBinding implements ViewBinding {
  /**
   * The item's root; bind() casts the view passed in to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextView itemZjzDetailSubject;
  @NonNull public final TextView itemZjzDetailSize;

  /**
   * Only bind() calls this, after both lookups succeed.
   */
  private ItemZjzDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView itemZjzDetailSubject, @NonNull TextView itemZjzDetailSize) {
    this.rootView = rootView;
    this.itemZjzDetailSubject = itemZjzDetailSubject;
    this.itemZjzDetailSize = itemZjzDetailSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZjzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZjzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; with attachToParent true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_zjz_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZjzDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id on the view that was not found; for example, if only
    // the first lookup succeeded, the message names item_zjz_detail_size.
    missingId: {
      id = R.id.item_zjz_detail_subject;
      TextView itemZjzDetailSubject = ViewBindings.findChildViewById(rootView, id);
      if (itemZjzDetailSubject == null) break missingId;
      id = R.id.item_zjz_detail_size;
      TextView itemZjzDetailSize = ViewBindings.findChildViewById(rootView, id);
      if (itemZjzDetailSize == null) break missingId;
      return new ItemZjzDetailBinding((LinearLayout) rootView, itemZjzDetailSubject, itemZjzDetailSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
