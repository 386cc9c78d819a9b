/*
 * Binds the dialog_search_id layout, rooted in a LinearLayout, to a Button, two TextViews and an
 * EditText. inflate builds the views from the layout resource and passes the root to bind. bind
 * finds each child by ID in the order written and returns a binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogSearchIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final EditText txtCode;

  /**
   * Private, so each instance comes from bind and every field holds a view already checked to be
   * non-null.
   */
  private DialogSearchIdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull TextView tvCloseDialog, @NonNull TextView tvTitleDialog,
      @NonNull EditText txtCode) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.tvCloseDialog = tvCloseDialog;
    this.tvTitleDialog = tvTitleDialog;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than the parent. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchIdBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // For example, if btn_search and tv_close_dialog are found but tv_title_dialog is not, the
    // break leaves id at R.id.tv_title_dialog and txt_code is never looked up.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.txt_code;
      EditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogSearchIdBinding((LinearLayout) rootView, btnSearch, tvCloseDialog,
          tvTitleDialog, txtCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
