/*
 * Binds the views of the dialog_invite layout, rooted in a LinearLayout, to typed fields: a send
 * button, a close image, two text views and two input fields. Inflating goes through bind, which
 * finds the six views in turn. It builds the binding only when none is missing, and otherwise
 * throws with the missing id.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendInvit;

  @NonNull
  public final ImageView imgDiClose;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final EditText txtFullname;

  @NonNull
  public final EditText txtMobile;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private DialogInviteBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendInvit,
      @NonNull ImageView imgDiClose, @NonNull TextView tvInvite, @NonNull TextView tvTitleDialog,
      @NonNull EditText txtFullname, @NonNull EditText txtMobile) {
    this.rootView = rootView;
    this.btnSendInvit = btnSendInvit;
    this.imgDiClose = imgDiClose;
    this.tvInvite = tvInvite;
    this.tvTitleDialog = tvTitleDialog;
    this.txtFullname = txtFullname;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and with no layout parameters taken
   * from a parent.
   */
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets it supply layout parameters while bind still
   * receives the inflated root. A true attachToParent needs a non-null parent for the addView
   * call.
   */
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_send_invit;
      Button btnSendInvit = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInvit == null) {
        break missingId;
      }

      id = R.id.img_di_close;
      ImageView imgDiClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDiClose == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      EditText txtFullname = ViewBindings.findChildViewById(rootView, id);
      if (txtFullname == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      EditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a root of another type throws ClassCastException
      // even though all lookups succeeded.
      return new DialogInviteBinding((LinearLayout) rootView, btnSendInvit, imgDiClose, tvInvite,
          tvTitleDialog, txtFullname, txtMobile);
    }
    // For example, if btn_send_invit is found but img_di_close is not, id still holds
    // img_di_close, and the message ends with id/img_di_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
