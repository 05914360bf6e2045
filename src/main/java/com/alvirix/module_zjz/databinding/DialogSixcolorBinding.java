/*
 * Binds the two views of dialog_sixcolor, a text view and a RecyclerView, for the colour dialog
 * that uses them. inflate() creates the layout, and bind() finds both views by id or throws,
 * naming the first one absent.
 */
package com.alvirix.module_zjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvirix.module_zjz.R;

/**
 * Holds the views of dialog_sixcolor, the all-colours dialog.
 */
public final class DialogSixcolorBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot(); bind() requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSixColorGet;

  @NonNull
  public final RecyclerView dialogSixColorRv;

  private DialogSixcolorBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogSixColorGet, @NonNull RecyclerView dialogSixColorRv) {
    this.rootView = rootView;
    this.dialogSixColorGet = dialogSixColorGet;
    this.dialogSixColorRv = dialogSixColorRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSixcolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSixcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is added to parent afterwards, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_sixcolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSixcolorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error below can name the view that was not found.
      id = R.id.dialog_six_color_get;
      TextView dialogSixColorGet = ViewBindings.findChildViewById(rootView, id);
      if (dialogSixColorGet == null) {
        break missingId;
      }

      id = R.id.dialog_six_color_rv;
      RecyclerView dialogSixColorRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSixColorRv == null) {
        break missingId;
      }

      return new DialogSixcolorBinding((LinearLayout) rootView, dialogSixColorGet, dialogSixColorRv);
    }
    // Reached only when a lookup failed; the NullPointerException carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
