/*
 * Binds the score layout to a Button, a ListView and a LinearLayout inside a RelativeLayout root,
 * either by inflating the layout or by binding an existing tree. bind fails fast with a
 * NullPointerException naming the first of its three ids that has no view.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnScoreMonth;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout lnCount;

  private ScoreBinding(@NonNull RelativeLayout rootView, @NonNull Button btnScoreMonth,
      @NonNull ListView list, @NonNull LinearLayout lnCount) {
    this.rootView = rootView;
    this.btnScoreMonth = btnScoreMonth;
    this.list = list;
    this.lnCount = lnCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's root, not the parent;
    // attaching, when asked, happens by the addView below and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With btn_score_month found but list absent, the break leaves id as R.id.list and the message
    // names list; ln_count is not searched.
    missingId: {
      id = R.id.btn_score_month;
      Button btnScoreMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreMonth == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ln_count;
      LinearLayout lnCount = ViewBindings.findChildViewById(rootView, id);
      if (lnCount == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ScoreBinding((RelativeLayout) rootView, btnScoreMonth, list, lnCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
