/*
 * Binds the dialog_msg_debugging layout, rooted in a LinearLayout, to typed fields for a button,
 * two linear sections and three text views. bind checks the six ids in a fixed order and builds
 * the binding only when every view exists. As a result, each public field is non-null for the
 * binding's lifetime.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogMsgDebuggingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final LinearLayout lnGo;

  @NonNull
  public final LinearLayout lnMsg;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Reached only from bind, after all six lookups returned views.
   */
  private DialogMsgDebuggingBinding(@NonNull LinearLayout rootView, @NonNull Button btnGo,
      @NonNull LinearLayout lnGo, @NonNull LinearLayout lnMsg, @NonNull TextView tvCloseDialog,
      @NonNull TextView tvMsg, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.lnGo = lnGo;
    this.lnMsg = lnMsg;
    this.tvCloseDialog = tvCloseDialog;
    this.tvMsg = tvMsg;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root is detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static DialogMsgDebuggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater with attach set to false, so it only sets layout parameters.
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DialogMsgDebuggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_msg_debugging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgDebuggingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ln_go;
      LinearLayout lnGo = ViewBindings.findChildViewById(rootView, id);
      if (lnGo == null) {
        break missingId;
      }

      id = R.id.ln_msg;
      LinearLayout lnMsg = ViewBindings.findChildViewById(rootView, id);
      if (lnMsg == null) {
        break missingId;
      }

      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new DialogMsgDebuggingBinding((LinearLayout) rootView, btnGo, lnGo, lnMsg,
          tvCloseDialog, tvMsg, tvTitleDialog);
    }
    // If ln_go and tv_msg are both missing, only ln_go appears in the message, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
