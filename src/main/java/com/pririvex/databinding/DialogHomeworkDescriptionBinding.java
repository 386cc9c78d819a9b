/*
 * Gives typed, final references to the ScrollView root of the dialog_homework_description layout,
 * two LinearLayouts, two HtmlTextViews from the htmltextview library, and two TextViews.
 * inflate(inflater) calls inflate(inflater, null, false), which inflates the layout and passes the
 * result to bind. bind finds the six children by id in a fixed order and returns an instance only
 * when all are present. Otherwise it throws, naming the first id that is missing.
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

public final class DialogHomeworkDescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lnFile;

  @NonNull
  public final LinearLayout lnTeacherComment;

  /**
   * Typed as HtmlTextView, so the view found under R.id.teacher_comment must be that class. The
   * generic lookup result is cast when it is assigned in bind, and a plain TextView there would
   * throw ClassCastException.
   */
  @NonNull
  public final HtmlTextView teacherComment;

  @NonNull
  public final HtmlTextView teacherFile;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Private, so every instance comes from bind with all six children already found.
   */
  private DialogHomeworkDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout lnFile, @NonNull LinearLayout lnTeacherComment,
      @NonNull HtmlTextView teacherComment, @NonNull HtmlTextView teacherFile,
      @NonNull TextView tvCloseDialog, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.lnFile = lnFile;
    this.lnTeacherComment = lnTeacherComment;
    this.teacherComment = teacherComment;
    this.teacherFile = teacherFile;
    this.tvCloseDialog = tvCloseDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. attachToParent is handled by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_homework_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. Example: if ln_file and ln_teacher_comment are found but
      // teacher_comment is missing, the block exits with id equal to R.id.teacher_comment, and
      // teacher_file and the two TextViews are never looked up.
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

      id = R.id.teacher_comment;
      HtmlTextView teacherComment = ViewBindings.findChildViewById(rootView, id);
      if (teacherComment == null) {
        break missingId;
      }

      id = R.id.teacher_file;
      HtmlTextView teacherFile = ViewBindings.findChildViewById(rootView, id);
      if (teacherFile == null) {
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

      // Reached only when every lookup has returned a view of the declared type.
      return new DialogHomeworkDescriptionBinding((ScrollView) rootView, lnFile, lnTeacherComment,
          teacherComment, teacherFile, tvCloseDialog, tvTitleDialog);
    }
    // Turns the numeric id into its resource name so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
