/*
 * Binds the race_score layout, whose LinearLayout root holds two buttons, further LinearLayout
 * containers, four TextViews and an HtmlTextView. bind resolves ten children by ID in a fixed
 * order, and an eleventh field, ll, is simply the root. Both inflate overloads delegate to bind,
 * so every path either yields a fully populated holder or throws at the first absent child.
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

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class RaceScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRun1;

  @NonNull
  public final Button btnRun2;

  /**
   * Same object as rootView: getRoot() and ll are interchangeable, so changes made through one
   * show in the other.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final LinearLayout lnBtnRun1;

  @NonNull
  public final LinearLayout lnBtnRun2;

  @NonNull
  public final TextView tvCorrect;

  /**
   * Typed as HtmlTextView from the htmltextview library, so bind throws ClassCastException if the
   * tv_help element is a plain TextView.
   */
  @NonNull
  public final HtmlTextView tvHelp;

  @NonNull
  public final TextView tvStatusRace;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvWrong;

  private RaceScoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnRun1,
      @NonNull Button btnRun2, @NonNull LinearLayout ll, @NonNull LinearLayout ln1,
      @NonNull LinearLayout lnBtnRun1, @NonNull LinearLayout lnBtnRun2,
      @NonNull TextView tvCorrect, @NonNull HtmlTextView tvHelp, @NonNull TextView tvStatusRace,
      @NonNull TextView tvTotalScore, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.btnRun1 = btnRun1;
    this.btnRun2 = btnRun2;
    this.ll = ll;
    this.ln1 = ln1;
    this.lnBtnRun1 = lnBtnRun1;
    this.lnBtnRun2 = lnBtnRun2;
    this.tvCorrect = tvCorrect;
    this.tvHelp = tvHelp;
    this.tvStatusRace = tvStatusRace;
    this.tvTotalScore = tvTotalScore;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the returned root is the
    // layout's LinearLayout itself and bind can cast it.
    View root = inflater.inflate(R.layout.race_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceScoreBinding bind(@NonNull View rootView) {
    int id;
    // Ten searches run in declaration order, and the first null jumps past the return with id
    // still set. For example, when both run buttons exist but ln_1 does not, the error names ln_1.
    missingId: {
      id = R.id.btn_run1;
      Button btnRun1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRun1 == null) {
        break missingId;
      }

      id = R.id.btn_run2;
      Button btnRun2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRun2 == null) {
        break missingId;
      }

      // The cast runs before ln_1 is searched, so a non-LinearLayout root throws
      // ClassCastException here even if btn_run1 and btn_run2 were found.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ln_1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.ln_btn_run1;
      LinearLayout lnBtnRun1 = ViewBindings.findChildViewById(rootView, id);
      if (lnBtnRun1 == null) {
        break missingId;
      }

      id = R.id.ln_btn_run2;
      LinearLayout lnBtnRun2 = ViewBindings.findChildViewById(rootView, id);
      if (lnBtnRun2 == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_help;
      HtmlTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_status_race;
      TextView tvStatusRace = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRace == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      return new RaceScoreBinding((LinearLayout) rootView, btnRun1, btnRun2, ll, ln1, lnBtnRun1,
          lnBtnRun2, tvCorrect, tvHelp, tvStatusRace, tvTotalScore, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
