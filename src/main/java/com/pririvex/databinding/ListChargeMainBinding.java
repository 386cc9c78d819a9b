/*
 * Binds the list_charge_main layout: a RelativeLayout root with a ListView, a LinearLayout and
 * three TextViews (tvCharge, tvStatus, tvUseCharge). Both inflate methods route through bind,
 * which searches the five ids in a fixed order. bind either returns a binding whose fields are all
 * set or throws NullPointerException naming the first absent id.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListChargeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout lnCount;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseCharge;

  private ListChargeMainBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull LinearLayout lnCount, @NonNull TextView tvCharge, @NonNull TextView tvStatus,
      @NonNull TextView tvUseCharge) {
    this.rootView = rootView;
    this.list = list;
    this.lnCount = lnCount;
    this.tvCharge = tvCharge;
    this.tvStatus = tvStatus;
    this.tvUseCharge = tvUseCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChargeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's RelativeLayout root; attaching
    // afterwards happens only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_charge_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChargeMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order list, ln_count, tv_charge, tv_status, tv_use_charge; that order
    // decides which id is reported when several are absent.
    missingId: {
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

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_charge;
      TextView tvUseCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCharge == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new ListChargeMainBinding((RelativeLayout) rootView, list, lnCount, tvCharge, tvStatus,
          tvUseCharge);
    }
    // Example: with tv_charge and tv_use_charge both absent, the third lookup breaks first, so the
    // message names tv_charge only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
