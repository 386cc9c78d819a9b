/*
 * Binds the dialog_ticket_list_main layout to eleven typed views under a LinearLayout root: a
 * Button, three ImageButtons, an ImageView, a ListView, a LinearLayout, a ProgressBar, an EditText
 * and two TextViews. inflate builds the tree from the layout resource and hands its root to bind.
 * bind finds each child by ID in the order written and gives them to the private constructor. If
 * any is absent, bind throws a NullPointerException carrying the first missing ID's resource name
 * instead of returning a partly filled binding.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class DialogTicketListMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseTicket;

  @NonNull
  public final ImageButton btnSendComment;

  @NonNull
  public final ImageButton btnSendImage;

  @NonNull
  public final ImageButton btnSendVideo;

  @NonNull
  public final ImageView imgDiClose;

  @NonNull
  public final ListView listCm;

  @NonNull
  public final LinearLayout lnlBoxLoad;

  @NonNull
  public final ProgressBar prgLoadTestData;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final EditText txtCommentTicket;

  @NonNull
  public final TextView txtTitleSearch;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; the
   * values are stored as given in final fields.
   */
  private DialogTicketListMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseTicket, @NonNull ImageButton btnSendComment,
      @NonNull ImageButton btnSendImage, @NonNull ImageButton btnSendVideo,
      @NonNull ImageView imgDiClose, @NonNull ListView listCm, @NonNull LinearLayout lnlBoxLoad,
      @NonNull ProgressBar prgLoadTestData, @NonNull TextView tvTitleDialog,
      @NonNull EditText txtCommentTicket, @NonNull TextView txtTitleSearch) {
    this.rootView = rootView;
    this.btnCloseTicket = btnCloseTicket;
    this.btnSendComment = btnSendComment;
    this.btnSendImage = btnSendImage;
    this.btnSendVideo = btnSendVideo;
    this.imgDiClose = imgDiClose;
    this.listCm = listCm;
    this.lnlBoxLoad = lnlBoxLoad;
    this.prgLoadTestData = prgLoadTestData;
    this.tvTitleDialog = tvTitleDialog;
    this.txtCommentTicket = txtCommentTicket;
    this.txtTitleSearch = txtTitleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root has no layout parameters from a container and
    // stays detached until the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; with true it would return
    // parent, and bind would then look up the children under the wrong view.
    View root = inflater.inflate(R.layout.dialog_ticket_list_main, parent, false);
    // The root is added by hand only when asked, which needs a non-null parent; a null parent here
    // throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketListMainBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Any break leaves this labelled block without reaching its return, so control falls to the
    // throw only when a lookup returned null.
    missingId: {
      // id is updated before each lookup so that after a break it names the one that failed.
      id = R.id.btn_close_ticket;
      Button btnCloseTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTicket == null) {
        break missingId;
      }

      id = R.id.btn_send_comment;
      ImageButton btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.btn_send_image;
      ImageButton btnSendImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendImage == null) {
        break missingId;
      }

      id = R.id.btn_send_video;
      ImageButton btnSendVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVideo == null) {
        break missingId;
      }

      id = R.id.img_di_close;
      ImageView imgDiClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDiClose == null) {
        break missingId;
      }

      id = R.id.list_cm;
      ListView listCm = ViewBindings.findChildViewById(rootView, id);
      if (listCm == null) {
        break missingId;
      }

      id = R.id.lnl_box_load;
      LinearLayout lnlBoxLoad = ViewBindings.findChildViewById(rootView, id);
      if (lnlBoxLoad == null) {
        break missingId;
      }

      id = R.id.prg_load_test_data;
      ProgressBar prgLoadTestData = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadTestData == null) {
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

      id = R.id.txt_title_search;
      TextView txtTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // after all eleven lookups have succeeded.
      return new DialogTicketListMainBinding((LinearLayout) rootView, btnCloseTicket, btnSendComment,
          btnSendImage, btnSendVideo, imgDiClose, listCm, lnlBoxLoad, prgLoadTestData, tvTitleDialog,
          txtCommentTicket, txtTitleSearch);
    }
    // For example, if list_cm is absent, the five lookups before it succeed, id is R.id.list_cm,
    // and the message ends with that ID's resource name, whose entry part is list_cm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
