/*
 * Binds the dialog_role_file layout, whose root is a ScrollView, to four typed fields: two
 * LinearLayout containers, an HtmlTextView from the htmltextview library and a title TextView.
 * inflate creates the tree from the layout resource and passes its root to bind. bind finds each
 * child by ID and either builds the binding or throws a NullPointerException for the first ID not
 * found.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DialogRoleFileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lnFile;

  @NonNull
  public final LinearLayout lnTeacherComment;

  @NonNull
  public final HtmlTextView roleFile;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Only bind calls this private constructor, and only after checking each view for null.
   */
  private DialogRoleFileBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lnFile,
      @NonNull LinearLayout lnTeacherComment, @NonNull HtmlTextView roleFile,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.lnFile = lnFile;
    this.lnTeacherComment = lnTeacherComment;
    this.roleFile = roleFile;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs.
    // Attaching is done by hand below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_role_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleFileBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id holding the
    // lookup that failed. If ln_file is absent, no other lookup runs and the message names
    // ln_file.
    missingId: {
      id = R.id.ln_file;
      LinearLayout lnFile = ViewBindings.findChildViewById(rootView, id);
      if (lnFile == null) {
        break missingId;
      }

      id = R.id.ln_teacher_comment;
      LinearLayout lnTeacherComment = ViewBindings.findChildViewById(rootView, id);
      if (lnTeacherComment == null) {
        break missingId;
      }

      id = R.id.role_file;
      HtmlTextView roleFile = ViewBindings.findChildViewById(rootView, id);
      if (roleFile == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if bind is given a root of another type.
      return new DialogRoleFileBinding((ScrollView) rootView, lnFile, lnTeacherComment, roleFile,
          tvTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
