/*
 * Holds typed references to the views of the dialog_winner_mystery_main layout: its LinearLayout
 * root plus an ImageView, a ListView, a nested LinearLayout, a ProgressBar and two TextViews. Both
 * inflate methods build the view tree and pass it to bind. bind is the only caller of the private
 * constructor, so any instance has all six child fields set. bind searches for each child by id
 * and either returns the binding or throws NullPointerException naming the first id it could not
 * find.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogWinnerMysteryMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDiClose;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout lnlBoxLoad;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final TextView txtTitleSearch;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the final fields are never reassigned afterwards.
   */
  private DialogWinnerMysteryMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDiClose, @NonNull ListView list, @NonNull LinearLayout lnlBoxLoad,
      @NonNull ProgressBar prgLoading, @NonNull TextView tvTitleDialog,
      @NonNull TextView txtTitleSearch) {
    this.rootView = rootView;
    this.imgDiClose = imgDiClose;
    this.list = list;
    this.lnlBoxLoad = lnlBoxLoad;
    this.prgLoading = prgLoading;
    this.tvTitleDialog = tvTitleDialog;
    this.txtTitleSearch = txtTitleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinnerMysteryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinnerMysteryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root instead of the parent;
    // a non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.dialog_winner_mystery_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinnerMysteryMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_di_close;
      ImageView imgDiClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDiClose == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lnl_box_load;
      LinearLayout lnlBoxLoad = ViewBindings.findChildViewById(rootView, id);
      if (lnlBoxLoad == null) {
        break missingId;
      }

      id = R.id.prg_loading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.txt_title_search;
      TextView txtTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogWinnerMysteryMainBinding((LinearLayout) rootView, imgDiClose, list,
          lnlBoxLoad, prgLoading, tvTitleDialog, txtTitleSearch);
    }
    // Reached only by a break, so id holds the failed lookup. For example, if lnl_box_load is
    // absent, imgDiClose and list were found but are dropped, prg_loading onward is never
    // searched, and the message names lnl_box_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
