/*
 * Binds the list_abs layout, a LinearLayout root with a nested LinearLayout and two TextViews
 * exposed as ln1, tvDate and tvStatus. inflate creates the view tree and hands it to bind, which
 * checks the ids ln_1, tv_date and tv_status in that order and stops at the first one missing.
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

public final class ListAbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  private ListAbsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ln1,
      @NonNull TextView tvDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ln1 = ln1;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_abs, parent, false);
    // Adding to the parent only after inflating with attachToRoot false means bind always receives
    // this layout's own root, whichever flag is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ln_1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casts to LinearLayout, so the layout's root must be one or this throws ClassCastException.
      return new ListAbsBinding((LinearLayout) rootView, ln1, tvDate, tvStatus);
    }
    // Example: with tv_date absent, ln_1 is found, the break leaves id at tv_date, and tv_status
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
