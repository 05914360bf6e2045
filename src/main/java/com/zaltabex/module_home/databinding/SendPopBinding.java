/*
 * Binds a popup layout with a LinearLayout root holding an EditText and two RelativeLayouts. The
 * layout is inflated by inflate, or the caller passes an existing view to bind. bind finds each
 * child by id in a fixed order and throws on the first that is missing. Only a complete set of
 * views reaches the private constructor.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

public final class SendPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editRename;

  @NonNull
  public final RelativeLayout relaNavtion;

  @NonNull
  public final RelativeLayout relaPost;

  private SendPopBinding(@NonNull LinearLayout rootView, @NonNull EditText editRename,
      @NonNull RelativeLayout relaNavtion, @NonNull RelativeLayout relaPost) {
    this.rootView = rootView;
    this.editRename = editRename;
    this.relaNavtion = relaNavtion;
    this.relaPost = relaPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.send_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Resource ids use underscore names such as edit_rename while the fields use camel case, so
      // renaming an id in the layout changes both this lookup and the field name.
      id = R.id.edit_rename;
      EditText editRename = ViewBindings.findChildViewById(rootView, id);
      if (editRename == null) {
        break missingId;
      }

      id = R.id.rela_navtion;
      RelativeLayout relaNavtion = ViewBindings.findChildViewById(rootView, id);
      if (relaNavtion == null) {
        break missingId;
      }

      id = R.id.rela_post;
      RelativeLayout relaPost = ViewBindings.findChildViewById(rootView, id);
      if (relaPost == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new SendPopBinding((LinearLayout) rootView, editRename, relaNavtion, relaPost);
    }
    // id holds the id of the lookup that returned null, so the message names the first missing
    // view in the order edit_rename, rela_navtion, rela_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
