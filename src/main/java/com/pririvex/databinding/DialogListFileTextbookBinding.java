/*
 * Binds the dialog_list_file_textbook layout, rooted in a LinearLayout, to typed fields for a list
 * view, a loading section, a progress bar and two text views. bind takes the root itself as
 * linearLayout1, then looks up five child views in order. A missing view ends the lookups with an
 * exception naming it, and only a complete set produces the binding.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogListFileTextbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object that getRoot returns, not to a child view.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Private; bind is its only caller, so rootView and linearLayout1 always receive the same root
   * object.
   */
  private DialogListFileTextbookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull ListView list, @NonNull LinearLayout lnLoading,
      @NonNull ProgressBar prgLoading, @NonNull TextView tvCloseDialog,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.list = list;
    this.lnLoading = lnLoading;
    this.prgLoading = prgLoading;
    this.tvCloseDialog = tvCloseDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListFileTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters to the inflater. Attaching, if asked, happens
   * afterwards with addView, so a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static DialogListFileTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_file_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListFileTextbookBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed because this view is the layout's root. The cast runs before any
      // lookup, so a root that is not a LinearLayout throws ClassCastException before a missing id
      // can be reported.
      LinearLayout linearLayout1 = (LinearLayout) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ln_loading;
      LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      return new DialogListFileTextbookBinding((LinearLayout) rootView, linearLayout1, list,
          lnLoading, prgLoading, tvCloseDialog, tvTitleDialog);
    }
    // With list present but ln_loading absent, the message names id/ln_loading, and prg_loading
    // and the text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
