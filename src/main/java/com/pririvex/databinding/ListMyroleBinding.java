/*
 * Binds the list_myrole layout, a LinearLayout root holding a Button, two LinearLayouts and three
 * TextViews, to typed public fields. inflate builds the tree and hands it to bind. bind resolves
 * all six children by id and only then calls the private constructor, so the fields are never null
 * and stay fixed for the binding's life.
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

public final class ListMyroleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowScore;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final LinearLayout lnScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvScore;

  /**
   * Reached only from bind, after all six lookups succeed.
   */
  private ListMyroleBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowScore,
      @NonNull LinearLayout ln1, @NonNull LinearLayout lnScore, @NonNull TextView tvDate,
      @NonNull TextView tvRole, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnShowScore = btnShowScore;
    this.ln1 = ln1;
    this.lnScore = lnScore;
    this.tvDate = tvDate;
    this.tvRole = tvRole;
    this.tvScore = tvScore;
  }

  /**
   * Overrides with the narrower LinearLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyroleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters from the root's layout
    // attributes; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_myrole, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyroleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both ln_score and tv_role are absent the error names
      // ln_score.
      id = R.id.btn_show_score;
      Button btnShowScore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowScore == null) {
        break missingId;
      }

      id = R.id.ln_1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.ln_score;
      LinearLayout lnScore = ViewBindings.findChildViewById(rootView, id);
      if (lnScore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ListMyroleBinding((LinearLayout) rootView, btnShowScore, ln1, lnScore, tvDate,
          tvRole, tvScore);
    }
    // getResourceName turns the int id back into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
