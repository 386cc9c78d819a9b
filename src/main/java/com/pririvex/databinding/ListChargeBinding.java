/*
 * Binds the list_charge layout: a LinearLayout root holding a nested LinearLayout and three
 * TextViews, exposed as ln1, tvDate, tvPrice and tvTrackingCode. inflate produces the view tree
 * and passes it to bind. bind fetches each child by id, then either builds the binding through the
 * private constructor or throws NullPointerException for the first missing id.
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

public final class ListChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTrackingCode;

  /**
   * All four children must be non-null; bind guarantees this by returning only after every lookup
   * has succeeded.
   */
  private ListChargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ln1,
      @NonNull TextView tvDate, @NonNull TextView tvPrice, @NonNull TextView tvTrackingCode) {
    this.rootView = rootView;
    this.ln1 = ln1;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTrackingCode = tvTrackingCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false and the view is added by hand below, so the returned root is
    // always the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.list_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChargeBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tracking_code;
      TextView tvTrackingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingCode == null) {
        break missingId;
      }

      return new ListChargeBinding((LinearLayout) rootView, ln1, tvDate, tvPrice, tvTrackingCode);
    }
    // Example: if only tv_tracking_code is missing, the first three lookups succeed and the
    // message ends with the resource name of tv_tracking_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
