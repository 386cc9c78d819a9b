/*
 * Binds the list_pay layout, a LinearLayout root holding a Button, a LinearLayout and five
 * TextViews, to typed public fields. The inflate overloads build the tree and pass it to bind.
 * bind looks up the seven children by id in order and calls the private constructor only if all
 * exist; otherwise it throws with the first missing id's name. The fields are final and set once.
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

public final class ListPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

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
  public final TextView tvTrackingCode;

  /**
   * Only bind calls this, with seven views it has already found.
   */
  private ListPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull LinearLayout lnPayAction, @NonNull TextView tvDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvTrackingCode) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.lnPayAction = lnPayAction;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTrackingCode = tvTrackingCode;
  }

  /**
   * Narrows the return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout's root, which bind needs. Attaching,
    // when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from btn_pay to tv_tracking_code; the first null skips the rest.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.tv_tracking_code;
      TextView tvTrackingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingCode == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for the cast to succeed.
      return new ListPayBinding((LinearLayout) rootView, btnPay, lnPayAction, tvDate, tvOrderId,
          tvPrice, tvTitle, tvTrackingCode);
    }
    // For example, a tree whose only gap is tv_tracking_code gets a message ending in
    // id/tv_tracking_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
