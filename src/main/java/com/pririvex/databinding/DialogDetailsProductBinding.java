/*
 * Binds the dialog_details_product layout to typed fields. Its root is a RelativeLayout containing
 * header and close layouts, two text views and a WebView. The inflate methods build the layout and
 * pass its root to bind. bind finds five children by id in a fixed order and returns a binding
 * with every field non-null, or throws an exception naming the first missing id.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogDetailsProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a different root class
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * The only WebView among these bindings. Its content is not set here and must be loaded by the
   * code that uses the binding.
   */
  @NonNull
  public final WebView wbHelp;

  private DialogDetailsProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnClose, @NonNull LinearLayout lnHeader,
      @NonNull TextView tvCloseDialog, @NonNull TextView tvTitleDialog,
      @NonNull WebView wbHelp) {
    this.rootView = rootView;
    this.lnClose = lnClose;
    this.lnHeader = lnHeader;
    this.tvCloseDialog = tvCloseDialog;
    this.tvTitleDialog = tvTitleDialog;
    this.wbHelp = wbHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root rather than the parent.
    // The root is added below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_details_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsProductBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so breaking out leaves it on the first view not found.
    // ln_close is searched before ln_header, which decides which id is reported when both are
    // absent.
    missingId: {
      id = R.id.ln_close;
      LinearLayout lnClose = ViewBindings.findChildViewById(rootView, id);
      if (lnClose == null) {
        break missingId;
      }

      id = R.id.ln_header;
      LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnHeader == null) {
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

      id = R.id.wb_help;
      WebView wbHelp = ViewBindings.findChildViewById(rootView, id);
      if (wbHelp == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new DialogDetailsProductBinding((RelativeLayout) rootView, lnClose, lnHeader,
          tvCloseDialog, tvTitleDialog, wbHelp);
    }
    // Turns the failing numeric id into its resource name, package:id/entry, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
