/*
 * Holds typed references to the list_textbook layout: its root LinearLayout, one ImageView, two
 * LinearLayouts and six TextViews. Callers get a binding either by inflating the layout or by
 * passing an already inflated root to bind. Either way, bind searches for the nine child ids in a
 * fixed order and builds the binding only after all are found. A missing child stops the search at
 * once and raises NullPointerException carrying that child's resource name.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListTextbookBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine child fields are set once in the constructor and are never null, since bind checks
   * each lookup before constructing.
   */
  @NonNull
  public final ImageView imgTextbook;

  @NonNull
  public final LinearLayout lnGrade;

  @NonNull
  public final LinearLayout lnSubject;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTextbookId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ListTextbookBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTextbook,
      @NonNull LinearLayout lnGrade, @NonNull LinearLayout lnSubject, @NonNull TextView tvGrade,
      @NonNull TextView tvLesson, @NonNull TextView tvSubject, @NonNull TextView tvTextbookId,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgTextbook = imgTextbook;
    this.lnGrade = lnGrade;
    this.lnSubject = lnSubject;
    this.tvGrade = tvGrade;
    this.tvLesson = tvLesson;
    this.tvSubject = tvSubject;
    this.tvTextbookId = tvTextbookId;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so inflate returns the layout root, which bind needs. Attaching by
   * addView happens only for a true flag and requires a non-null parent.
   */
  @NonNull
  public static ListTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTextbookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id kept in 'id'.
    int id;
    // Order matters for errors only: lookups go img_textbook first and tv_type last, and the first
    // missing one is the one reported.
    missingId: {
      id = R.id.img_textbook;
      ImageView imgTextbook = ViewBindings.findChildViewById(rootView, id);
      if (imgTextbook == null) {
        break missingId;
      }

      id = R.id.ln_grade;
      LinearLayout lnGrade = ViewBindings.findChildViewById(rootView, id);
      if (lnGrade == null) {
        break missingId;
      }

      id = R.id.ln_subject;
      LinearLayout lnSubject = ViewBindings.findChildViewById(rootView, id);
      if (lnSubject == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_textbook_id;
      TextView tvTextbookId = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ListTextbookBinding((LinearLayout) rootView, imgTextbook, lnGrade, lnSubject,
          tvGrade, tvLesson, tvSubject, tvTextbookId, tvTitle, tvType);
    }
    // Example: if img_textbook, ln_grade and ln_subject are found but tv_grade is missing, id
    // holds R.id.tv_grade. The remaining five lookups never run, and the message ends in
    // id/tv_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
