/*
 * Binds the list_pay_basket_main layout, a RelativeLayout root holding a Button, a ListView, two
 * LinearLayouts, three TextViews and an EditText, to typed public fields. inflate loads the layout
 * and hands the root to bind. bind finds the eight children by id one after another and builds the
 * binding only when all are present, so callers can use every field without null checks. A missing
 * child stops the lookups and throws with that child's resource name.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListPayBasketMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout lnBtnPay;

  @NonNull
  public final LinearLayout lnCount;

  @NonNull
  public final TextView tvBtnDiscount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Typed as EditText, so callers can read typed input from it without a cast.
   */
  @NonNull
  public final EditText txtDiscount;

  /**
   * Private; instances come only from bind.
   */
  private ListPayBasketMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull ListView list, @NonNull LinearLayout lnBtnPay, @NonNull LinearLayout lnCount,
      @NonNull TextView tvBtnDiscount, @NonNull TextView tvStatus, @NonNull TextView tvTotalPrice,
      @NonNull EditText txtDiscount) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.list = list;
    this.lnBtnPay = lnBtnPay;
    this.lnCount = lnCount;
    this.tvBtnDiscount = tvBtnDiscount;
    this.tvStatus = tvStatus;
    this.tvTotalPrice = tvTotalPrice;
    this.txtDiscount = txtDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPayBasketMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPayBasketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout's root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_pay_basket_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPayBasketMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ln_btn_pay;
      LinearLayout lnBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (lnBtnPay == null) {
        break missingId;
      }

      id = R.id.ln_count;
      LinearLayout lnCount = ViewBindings.findChildViewById(rootView, id);
      if (lnCount == null) {
        break missingId;
      }

      id = R.id.tv_btn_discount;
      TextView tvBtnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDiscount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The lookup is assigned to an EditText, so a view of another type under txt_discount would
      // throw ClassCastException here instead of breaking out.
      id = R.id.txt_discount;
      EditText txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws.
      return new ListPayBasketMainBinding((RelativeLayout) rootView, btnPay, list, lnBtnPay,
          lnCount, tvBtnDiscount, tvStatus, tvTotalPrice, txtDiscount);
    }
    // For example, a tree lacking only tv_status reports a name ending in id/tv_status, since
    // btn_pay through tv_btn_discount were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
