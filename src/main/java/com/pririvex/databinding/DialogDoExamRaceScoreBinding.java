/*
 * Gives typed, final references to the LinearLayout root and twenty-one child views of the
 * dialog_do_exam_race_score layout, so callers can reach each widget without their own lookups.
 * Calls run from inflate(inflater) to inflate(inflater, parent, attachToParent) to bind(root), and
 * bind can also be called directly on a view already inflated from this layout. bind looks up
 * every view once, in a fixed order, and then either returns a complete instance or throws, so no
 * instance ever holds an unset field. Instances share no state, and their references never change
 * after construction.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogDoExamRaceScoreBinding implements ViewBinding {
  /**
   * The top view of the layout. bind stores it only after casting it to LinearLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final Button btnLoadNew;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RadioGroup grpOptionAnswer;

  @NonNull
  public final ImageView imgDiClose;

  @NonNull
  public final LinearLayout lnAnswer;

  @NonNull
  public final LinearLayout lnBtnLoadNew;

  @NonNull
  public final LinearLayout lnOptions;

  @NonNull
  public final LinearLayout lnTimer;

  @NonNull
  public final LinearLayout lnlBoxLoad;

  /**
   * The four radio buttons are found by their own ids, separately from grpOptionAnswer. bind does
   * not check which container holds them.
   */
  @NonNull
  public final RadioButton optionA;

  @NonNull
  public final RadioButton optionB;

  @NonNull
  public final RadioButton optionC;

  @NonNull
  public final RadioButton optionD;

  @NonNull
  public final ProgressBar prgLoadData;

  @NonNull
  public final ScrollView swLayout;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView txtTitleSearch;

  @NonNull
  public final WebView wbQuestion;

  /**
   * Private, so every instance comes from bind, which has already found all twenty-two views. The
   * arguments are stored as given.
   */
  private DialogDoExamRaceScoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnAnswer,
      @NonNull Button btnLoadNew, @NonNull LinearLayout footer, @NonNull RadioGroup grpOptionAnswer,
      @NonNull ImageView imgDiClose, @NonNull LinearLayout lnAnswer,
      @NonNull LinearLayout lnBtnLoadNew, @NonNull LinearLayout lnOptions,
      @NonNull LinearLayout lnTimer, @NonNull LinearLayout lnlBoxLoad,
      @NonNull RadioButton optionA, @NonNull RadioButton optionB, @NonNull RadioButton optionC,
      @NonNull RadioButton optionD, @NonNull ProgressBar prgLoadData, @NonNull ScrollView swLayout,
      @NonNull TextView tvTimer, @NonNull TextView tvTitleDialog, @NonNull TextView tvTitleTime,
      @NonNull TextView txtTitleSearch, @NonNull WebView wbQuestion) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnLoadNew = btnLoadNew;
    this.footer = footer;
    this.grpOptionAnswer = grpOptionAnswer;
    this.imgDiClose = imgDiClose;
    this.lnAnswer = lnAnswer;
    this.lnBtnLoadNew = lnBtnLoadNew;
    this.lnOptions = lnOptions;
    this.lnTimer = lnTimer;
    this.lnlBoxLoad = lnlBoxLoad;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.prgLoadData = prgLoadData;
    this.swLayout = swLayout;
    this.tvTimer = tvTimer;
    this.tvTitleDialog = tvTitleDialog;
    this.tvTitleTime = tvTitleTime;
    this.txtTitleSearch = txtTitleSearch;
    this.wbQuestion = wbQuestion;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root gets no LayoutParams from a parent, and the
   * caller must place getRoot() in a dialog or container.
   */
  @NonNull
  public static DialogDoExamRaceScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoExamRaceScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. Here parent only
    // supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_do_exam_race_score, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The root is added before bind runs, so if a child is missing, the
    // exception comes after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return statement throws
   * ClassCastException. That cast happens only after all lookups succeed.
   */
  @NonNull
  public static DialogDoExamRaceScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the id currently being checked. Example:
      // if btn_answer is found but btn_load_new is not, the block exits with id set to
      // R.id.btn_load_new, and the nineteen later lookups never run.
      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_load_new;
      Button btnLoadNew = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadNew == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.grp_option_answer;
      RadioGroup grpOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (grpOptionAnswer == null) {
        break missingId;
      }

      id = R.id.img_di_close;
      ImageView imgDiClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDiClose == null) {
        break missingId;
      }

      id = R.id.ln_answer;
      LinearLayout lnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lnAnswer == null) {
        break missingId;
      }

      id = R.id.ln_btn_load_new;
      LinearLayout lnBtnLoadNew = ViewBindings.findChildViewById(rootView, id);
      if (lnBtnLoadNew == null) {
        break missingId;
      }

      id = R.id.ln_options;
      LinearLayout lnOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnOptions == null) {
        break missingId;
      }

      id = R.id.ln_timer;
      LinearLayout lnTimer = ViewBindings.findChildViewById(rootView, id);
      if (lnTimer == null) {
        break missingId;
      }

      id = R.id.lnl_box_load;
      LinearLayout lnlBoxLoad = ViewBindings.findChildViewById(rootView, id);
      if (lnlBoxLoad == null) {
        break missingId;
      }

      id = R.id.option_a;
      RadioButton optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_b;
      RadioButton optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.option_c;
      RadioButton optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.option_d;
      RadioButton optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.prg_load_data;
      ProgressBar prgLoadData = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadData == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      ScrollView swLayout = ViewBindings.findChildViewById(rootView, id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.txt_title_search;
      TextView txtTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSearch == null) {
        break missingId;
      }

      id = R.id.wb_question;
      WebView wbQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wbQuestion == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned a view.
      return new DialogDoExamRaceScoreBinding((LinearLayout) rootView, btnAnswer, btnLoadNew,
          footer, grpOptionAnswer, imgDiClose, lnAnswer, lnBtnLoadNew, lnOptions, lnTimer,
          lnlBoxLoad, optionA, optionB, optionC, optionD, prgLoadData, swLayout, tvTimer,
          tvTitleDialog, tvTitleTime, txtTitleSearch, wbQuestion);
    }
    // Turns the numeric id into its resource name, for example one ending in id/btn_load_new, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. Any layout that lacks
    // one of these ids fails here on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
