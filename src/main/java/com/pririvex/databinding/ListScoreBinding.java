/*
 * Builds a typed holder for the list_score layout: its root LinearLayout and three children, ln_1,
 * tv_score and tv_title. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id, then either builds the holder or throws for the first id not found.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  private ListScoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ln1,
      @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ln1 = ln1;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's root, then adds it to
   * parent itself; a true flag needs a non-null parent.
   */
  @NonNull
  public static ListScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.ln_1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListScoreBinding((LinearLayout) rootView, ln1, tvScore, tvTitle);
    }
    // Example: with ln_1 and tv_score present but tv_title absent, the last break leaves id as
    // R.id.tv_title, and the exception message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
