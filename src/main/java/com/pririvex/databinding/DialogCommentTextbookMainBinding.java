/*
 * Binds the views of the dialog_comment_textbook_main layout to typed fields. These cover a
 * comment input and send button, a list, a loading box with a progress bar, and title texts. The
 * inflate methods build the layout and hand its root to bind. bind finds eight child views by id
 * in a fixed order, then either returns a binding whose fields are all non-null or throws an
 * exception naming the first missing id.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogCommentTextbookMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the given view to be a LinearLayout, or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSendComment;

  @NonNull
  public final ImageView imgDiClose;

  @NonNull
  public final ListView listCm;

  @NonNull
  public final LinearLayout lnlBoxLoad;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final EditText txtComment;

  @NonNull
  public final TextView txtTitleSearch;

  private DialogCommentTextbookMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSendComment, @NonNull ImageView imgDiClose,
      @NonNull ListView listCm, @NonNull LinearLayout lnlBoxLoad,
      @NonNull ProgressBar prgLoading, @NonNull TextView tvTitleDialog,
      @NonNull EditText txtComment, @NonNull TextView txtTitleSearch) {
    this.rootView = rootView;
    this.btnSendComment = btnSendComment;
    this.imgDiClose = imgDiClose;
    this.listCm = listCm;
    this.lnlBoxLoad = lnlBoxLoad;
    this.prgLoading = prgLoading;
    this.tvTitleDialog = tvTitleDialog;
    this.txtComment = txtComment;
    this.txtTitleSearch = txtTitleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentTextbookMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. Adding getRoot() to a dialog or container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentTextbookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent, when given, still
    // supplies layout params. The root is attached manually below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_textbook_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentTextbookMainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it identifies the first view that was
    // absent. lnl_box_load is looked up as a LinearLayout nested under the root, distinct from the
    // root itself.
    missingId: {
      id = R.id.btn_send_comment;
      ImageButton btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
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

      id = R.id.txt_comment;
      EditText txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_title_search;
      TextView txtTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root is stored separately from the
      // eight children.
      return new DialogCommentTextbookMainBinding((LinearLayout) rootView, btnSendComment,
          imgDiClose, listCm, lnlBoxLoad, prgLoading, tvTitleDialog, txtComment, txtTitleSearch);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
