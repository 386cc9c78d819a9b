/*
 * Binds the dialog_connection layout's views to typed fields: a button, a text view and an image
 * found by id, plus the root exposed a second time as ll. The inflate methods build the layout and
 * pass its root to bind. bind returns a complete binding or throws an exception naming the first
 * missing id.
 */
package com.pririvex.databinding;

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

import com.pririvex.R;

public final class DialogConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogwifiBtnretry;

  @NonNull
  public final TextView headtestDialog;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than looking
   * it up.
   */
  @NonNull
  public final LinearLayout ll;

  private DialogConnectionBinding(@NonNull LinearLayout rootView, @NonNull Button dialogwifiBtnretry,
      @NonNull TextView headtestDialog, @NonNull ImageView imageView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.dialogwifiBtnretry = dialogwifiBtnretry;
    this.headtestDialog = headtestDialog;
    this.imageView = imageView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, and any attaching is done manually when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Only three views are searched for. id always holds the one being looked up, so a break
    // reports exactly that view.
    missingId: {
      id = R.id.dialogwifi_btnretry;
      Button dialogwifiBtnretry = ViewBindings.findChildViewById(rootView, id);
      if (dialogwifiBtnretry == null) {
        break missingId;
      }

      id = R.id.headtest_dialog;
      TextView headtestDialog = ViewBindings.findChildViewById(rootView, id);
      if (headtestDialog == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is reused directly rather than searched for, so ll can never be the missing view.
      // A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout ll = (LinearLayout) rootView;

      return new DialogConnectionBinding((LinearLayout) rootView, dialogwifiBtnretry,
          headtestDialog, imageView, ll);
    }
    // Builds the message from the resource name of the id that failed, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
