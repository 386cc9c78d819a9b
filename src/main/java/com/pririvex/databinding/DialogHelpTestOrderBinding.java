/*
 * Gives typed, final references to the LinearLayout root of the dialog_help_test_order layout and
 * to its ImageView, TextView and WebView children. Both inflate overloads end in bind, which finds
 * the three children by id in order and returns an instance only if all three exist. Otherwise it
 * throws, naming the first id that is missing.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogHelpTestOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDiClose;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final WebView wbHelp;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private DialogHelpTestOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDiClose,
      @NonNull TextView tvTitleDialog, @NonNull WebView wbHelp) {
    this.rootView = rootView;
    this.imgDiClose = imgDiClose;
    this.tvTitleDialog = tvTitleDialog;
    this.wbHelp = wbHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpTestOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpTestOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies LayoutParams. The view is attached below
    // only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help_test_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpTestOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If img_di_close is found but tv_title_dialog is not, id still equals R.id.tv_title_dialog
      // at the break, and the exception names it. wb_help is then never looked up.
      id = R.id.img_di_close;
      ImageView imgDiClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDiClose == null) {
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

      return new DialogHelpTestOrderBinding((LinearLayout) rootView, imgDiClose, tvTitleDialog,
          wbHelp);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
