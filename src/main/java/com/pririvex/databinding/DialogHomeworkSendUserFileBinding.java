/*
 * Binds the views of the dialog_homework_send_user_file layout, whose root is a ScrollView, to
 * typed public fields: four buttons, two linear sections, two text views and one edit field. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up the nine views in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws with the id
 * that failed.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogHomeworkSendUserFileBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which ViewBinding requires; its ScrollView type
   * spares callers a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFile;

  @NonNull
  public final Button btnFileDelete;

  @NonNull
  public final Button btnSendDescription;

  @NonNull
  public final Button btnSendFile;

  @NonNull
  public final LinearLayout lnSendDescription;

  @NonNull
  public final LinearLayout lnSendFile;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final EditText txtComment;

  private DialogHomeworkSendUserFileBinding(@NonNull ScrollView rootView, @NonNull Button btnFile,
      @NonNull Button btnFileDelete, @NonNull Button btnSendDescription,
      @NonNull Button btnSendFile, @NonNull LinearLayout lnSendDescription,
      @NonNull LinearLayout lnSendFile, @NonNull TextView tvCloseDialog,
      @NonNull TextView tvTitleDialog, @NonNull EditText txtComment) {
    this.rootView = rootView;
    this.btnFile = btnFile;
    this.btnFileDelete = btnFileDelete;
    this.btnSendDescription = btnSendDescription;
    this.btnSendFile = btnSendFile;
    this.lnSendDescription = lnSendDescription;
    this.lnSendFile = lnSendFile;
    this.tvCloseDialog = tvCloseDialog;
    this.tvTitleDialog = tvTitleDialog;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkSendUserFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only shapes the root's layout
   * parameters. Attaching happens afterwards with addView, so bind receives the inflated root
   * rather than the parent. When attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static DialogHomeworkSendUserFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_homework_send_user_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkSendUserFileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_file;
      Button btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_file_delete;
      Button btnFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDelete == null) {
        break missingId;
      }

      id = R.id.btn_send_description;
      Button btnSendDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDescription == null) {
        break missingId;
      }

      id = R.id.btn_send_file;
      Button btnSendFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFile == null) {
        break missingId;
      }

      id = R.id.ln_send_description;
      LinearLayout lnSendDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnSendDescription == null) {
        break missingId;
      }

      id = R.id.ln_send_file;
      LinearLayout lnSendFile = ViewBindings.findChildViewById(rootView, id);
      if (lnSendFile == null) {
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

      id = R.id.txt_comment;
      EditText txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the cast needs a ScrollView root, and any other root
      // type throws ClassCastException here.
      return new DialogHomeworkSendUserFileBinding((ScrollView) rootView, btnFile, btnFileDelete,
          btnSendDescription, btnSendFile, lnSendDescription, lnSendFile, tvCloseDialog,
          tvTitleDialog, txtComment);
    }
    // getResourceName yields the package:type/entry form, so a missing btn_file gives a message
    // ending in id/btn_file. If btn_file and txt_comment are both absent, only btn_file is named,
    // because the lookups run in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
