/*
 * Gives typed, final references to the LinearLayout root of the dialog_homework_description_user
 * layout and to its two TextViews and one WebView. Both inflate overloads finish in bind, which
 * finds the three children by id in order and returns an instance only if all exist. Otherwise it
 * throws a NullPointerException naming the first id that is missing.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogHomeworkDescriptionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final WebView wbHtml;

  /**
   * Private, so instances come only from bind after all three children have been found.
   */
  private DialogHomeworkDescriptionUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCloseDialog, @NonNull TextView tvTitleDialog, @NonNull WebView wbHtml) {
    this.rootView = rootView;
    this.tvCloseDialog = tvCloseDialog;
    this.tvTitleDialog = tvTitleDialog;
    this.wbHtml = wbHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkDescriptionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkDescriptionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies LayoutParams. If attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_homework_description_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkDescriptionUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If tv_close_dialog and tv_title_dialog are found but wb_html is not, id holds R.id.wb_html
      // at the break, and the exception names it.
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

      id = R.id.wb_html;
      WebView wbHtml = ViewBindings.findChildViewById(rootView, id);
      if (wbHtml == null) {
        break missingId;
      }

      return new DialogHomeworkDescriptionUserBinding((LinearLayout) rootView, tvCloseDialog,
          tvTitleDialog, wbHtml);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
