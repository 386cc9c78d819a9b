/*
 * Binds the list_pay_basket layout, a LinearLayout root holding two Buttons, a LinearLayout and
 * five TextViews, to typed public fields. Both inflate overloads load that layout and pass the
 * root to bind. bind resolves all eight children by id in a fixed order and calls the private
 * constructor only when every one is found. The first absent id ends the search with an exception
 * naming it.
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

public final class ListPayBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final LinearLayout lnPayAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypePay;

  /**
   * Takes views already checked by bind; nothing here validates them.
   */
  private ListPayBasketBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnDetails, @NonNull LinearLayout lnPayAction, @NonNull TextView tvDate,
      @NonNull TextView tvOrderId, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvTypePay) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDetails = btnDetails;
    this.lnPayAction = lnPayAction;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTypePay = tvTypePay;
  }

  /**
   * Returns the LinearLayout root, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPayBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPayBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the return value. parent is consulted
    // only for layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_pay_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPayBasketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_delete is checked first, so a tree missing both buttons reports btn_delete.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_details;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.ln_pay_action;
      LinearLayout lnPayAction = ViewBindings.findChildViewById(rootView, id);
      if (lnPayAction == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_pay;
      TextView tvTypePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListPayBasketBinding((LinearLayout) rootView, btnDelete, btnDetails, lnPayAction,
          tvDate, tvOrderId, tvPrice, tvTitle, tvTypePay);
    }
    // The message carries the resource name of the failed id, e.g. one ending in id/tv_type_pay
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
