/*
 * Binds the dialog_search_textbook layout to fourteen typed views under a LinearLayout root: a
 * search Button, a close ImageView, four LinearLayout containers, three ProgressBars, three
 * Spinners and two TextViews. inflate turns the layout resource into views and gives the root to
 * bind, which looks each child up by ID and passes all of them to the private constructor. A
 * single missing child makes bind throw a NullPointerException naming it, so a binding with a null
 * field is never returned.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

/**
 * The fields are final and assigned once, so a binding keeps pointing at the same view objects for
 * as long as it is held.
 */
public final class DialogSearchTextbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchAdvance;

  @NonNull
  public final ImageView imgDiClose;

  @NonNull
  public final LinearLayout lnCategory;

  @NonNull
  public final LinearLayout lnGrade;

  @NonNull
  public final LinearLayout lnLesson;

  @NonNull
  public final LinearLayout lnlBoxLoad;

  @NonNull
  public final ProgressBar pgCategory;

  @NonNull
  public final ProgressBar pgLesson;

  @NonNull
  public final ProgressBar prgLoadTestData;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final Spinner spGrade;

  @NonNull
  public final Spinner spLesson;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final TextView txtTitleSearch;

  /**
   * Stores its arguments as given; it is private so only bind, after its null checks, can call it.
   */
  private DialogSearchTextbookBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchAdvance, @NonNull ImageView imgDiClose,
      @NonNull LinearLayout lnCategory, @NonNull LinearLayout lnGrade,
      @NonNull LinearLayout lnLesson, @NonNull LinearLayout lnlBoxLoad,
      @NonNull ProgressBar pgCategory, @NonNull ProgressBar pgLesson,
      @NonNull ProgressBar prgLoadTestData, @NonNull Spinner spCategory, @NonNull Spinner spGrade,
      @NonNull Spinner spLesson, @NonNull TextView tvTitleDialog, @NonNull TextView txtTitleSearch) {
    this.rootView = rootView;
    this.btnSearchAdvance = btnSearchAdvance;
    this.imgDiClose = imgDiClose;
    this.lnCategory = lnCategory;
    this.lnGrade = lnGrade;
    this.lnLesson = lnLesson;
    this.lnlBoxLoad = lnlBoxLoad;
    this.pgCategory = pgCategory;
    this.pgLesson = pgLesson;
    this.prgLoadTestData = prgLoadTestData;
    this.spCategory = spCategory;
    this.spGrade = spGrade;
    this.spLesson = spLesson;
    this.tvTitleDialog = tvTitleDialog;
    this.txtTitleSearch = txtTitleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout parameters from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attaching lets the root take layout parameters from parent
    // while inflate still returns the root itself, which bind needs; with true it would return
    // parent.
    View root = inflater.inflate(R.layout.dialog_search_textbook, parent, false);
    // This branch calls addView on parent, so attachToParent true needs a non-null parent or it
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchTextbookBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Every break here jumps past the return to the code after the block, so the throw runs only
    // when some lookup came back null.
    missingId: {
      // id is reassigned before each lookup so it always names the most recent one, which after a
      // break is the one that failed.
      id = R.id.btn_search_advance;
      Button btnSearchAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAdvance == null) {
        break missingId;
      }

      id = R.id.img_di_close;
      ImageView imgDiClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDiClose == null) {
        break missingId;
      }

      id = R.id.ln_category;
      LinearLayout lnCategory = ViewBindings.findChildViewById(rootView, id);
      if (lnCategory == null) {
        break missingId;
      }

      id = R.id.ln_grade;
      LinearLayout lnGrade = ViewBindings.findChildViewById(rootView, id);
      if (lnGrade == null) {
        break missingId;
      }

      id = R.id.ln_lesson;
      LinearLayout lnLesson = ViewBindings.findChildViewById(rootView, id);
      if (lnLesson == null) {
        break missingId;
      }

      id = R.id.lnl_box_load;
      LinearLayout lnlBoxLoad = ViewBindings.findChildViewById(rootView, id);
      if (lnlBoxLoad == null) {
        break missingId;
      }

      id = R.id.pg_category;
      ProgressBar pgCategory = ViewBindings.findChildViewById(rootView, id);
      if (pgCategory == null) {
        break missingId;
      }

      id = R.id.pg_lesson;
      ProgressBar pgLesson = ViewBindings.findChildViewById(rootView, id);
      if (pgLesson == null) {
        break missingId;
      }

      id = R.id.prg_load_test_data;
      ProgressBar prgLoadTestData = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadTestData == null) {
        break missingId;
      }

      id = R.id.sp_category;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.sp_grade;
      Spinner spGrade = ViewBindings.findChildViewById(rootView, id);
      if (spGrade == null) {
        break missingId;
      }

      id = R.id.sp_lesson;
      Spinner spLesson = ViewBindings.findChildViewById(rootView, id);
      if (spLesson == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.txt_title_search;
      TextView txtTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSearch == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // even though all fourteen children were found.
      return new DialogSearchTextbookBinding((LinearLayout) rootView, btnSearchAdvance, imgDiClose,
          lnCategory, lnGrade, lnLesson, lnlBoxLoad, pgCategory, pgLesson, prgLoadTestData,
          spCategory, spGrade, spLesson, tvTitleDialog, txtTitleSearch);
    }
    // For example, with sp_grade absent, the ten lookups before it succeed, id stays
    // R.id.sp_grade, and the message gets that ID's resource name in package:type/entry form,
    // ending in id/sp_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
