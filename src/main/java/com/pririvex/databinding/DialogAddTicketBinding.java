/*
 * Binds the views of the dialog_add_ticket layout to typed fields, so callers can reach them
 * without calling findViewById. A caller gets an instance in one of two ways. The inflate methods
 * build the layout and pass its root to bind, or the caller calls bind directly on a tree already
 * inflated from that layout. bind looks up nine child views by id in a fixed order. It either
 * returns a binding holding all of them or throws naming the first id it could not find, so a
 * binding that exists never has a null view field.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogAddTicketBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever view it is given to LinearLayout, so a root of any
   * other type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteImage;

  @NonNull
  public final Button btnSelectImage;

  @NonNull
  public final Button btnSendTicket;

  @NonNull
  public final ImageView imgDiClose;

  @NonNull
  public final Spinner spPriorityTicket;

  @NonNull
  public final Spinner spTypeTicket;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final EditText txtCommentTicket;

  @NonNull
  public final EditText txtTitleTicket;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private DialogAddTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteImage,
      @NonNull Button btnSelectImage, @NonNull Button btnSendTicket,
      @NonNull ImageView imgDiClose, @NonNull Spinner spPriorityTicket,
      @NonNull Spinner spTypeTicket, @NonNull TextView tvTitleDialog,
      @NonNull EditText txtCommentTicket, @NonNull EditText txtTitleTicket) {
    this.rootView = rootView;
    this.btnDeleteImage = btnDeleteImage;
    this.btnSelectImage = btnSelectImage;
    this.btnSendTicket = btnSendTicket;
    this.imgDiClose = imgDiClose;
    this.spPriorityTicket = spPriorityTicket;
    this.spTypeTicket = spTypeTicket;
    this.tvTitleDialog = tvTitleDialog;
    this.txtCommentTicket = txtCommentTicket;
    this.txtTitleTicket = txtTitleTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, so the caller must place getRoot() into a
    // dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params. Attaching, when asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_add_ticket, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. Breaking out of this labelled block
    // therefore leaves id holding the first view that was not found, and later ids are never
    // checked.
    missingId: {
      id = R.id.btn_delete_image;
      Button btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.btn_select_image;
      Button btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.btn_send_ticket;
      Button btnSendTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTicket == null) {
        break missingId;
      }

      id = R.id.img_di_close;
      ImageView imgDiClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDiClose == null) {
        break missingId;
      }

      id = R.id.sp_priority_ticket;
      Spinner spPriorityTicket = ViewBindings.findChildViewById(rootView, id);
      if (spPriorityTicket == null) {
        break missingId;
      }

      id = R.id.sp_type_ticket;
      Spinner spTypeTicket = ViewBindings.findChildViewById(rootView, id);
      if (spTypeTicket == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.txt_comment_ticket;
      EditText txtCommentTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentTicket == null) {
        break missingId;
      }

      id = R.id.txt_title_ticket;
      EditText txtTitleTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTicket == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view.
      return new DialogAddTicketBinding((LinearLayout) rootView, btnDeleteImage, btnSelectImage,
          btnSendTicket, imgDiClose, spPriorityTicket, spTypeTicket, tvTitleDialog,
          txtCommentTicket, txtTitleTicket);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message, for example the btn_select_image entry if that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
