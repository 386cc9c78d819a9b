/*
 * Binds the dialog_update_app layout, rooted in a LinearLayout, to three TextViews. inflate builds
 * the views from the layout resource and gives the root to bind, which either finds all three by
 * ID or throws a NullPointerException naming the first one missing.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so each instance comes from bind with views already checked to be non-null.
   */
  private DialogUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelp1,
      @NonNull TextView tvTitleDialog, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.tvHelp1 = tvHelp1;
    this.tvTitleDialog = tvTitleDialog;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root, which bind needs. Attaching then
    // happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A break skips the return at the end of this block, leaving id on the lookup that failed.
    missingId: {
      id = R.id.tv_help1;
      TextView tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogUpdateAppBinding((LinearLayout) rootView, tvHelp1, tvTitleDialog, tvUpdate);
    }
    // For example, if tv_help1 and tv_title_dialog are found but tv_update is not, id is
    // R.id.tv_update and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
