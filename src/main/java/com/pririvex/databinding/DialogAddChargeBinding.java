/*
 * Holds typed references to the views of the dialog_add_charge layout: a LinearLayout root with a
 * pay button, a linear layout, two text views and an EditText. The inflate overloads build the
 * layout and pass it to bind. bind looks up the five children by id in order and throws a
 * NullPointerException naming the first one absent; otherwise it returns an instance whose fields
 * all point at views.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogAddChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout lnGo;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final EditText txtPrice;

  /**
   * Private; bind is its only caller and passes the root, cast to LinearLayout, along with the
   * five views it found.
   */
  private DialogAddChargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull LinearLayout lnGo, @NonNull TextView tvCloseDialog, @NonNull TextView tvTitleDialog,
      @NonNull EditText txtPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.lnGo = lnGo;
    this.tvCloseDialog = tvCloseDialog;
    this.tvTitleDialog = tvTitleDialog;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater. A requested attachment happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddChargeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error message.
    int id;
    // Example: with txt_price absent, the four earlier views resolve, the last check breaks out,
    // and the message names txt_price.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ln_go;
      LinearLayout lnGo = ViewBindings.findChildViewById(rootView, id);
      if (lnGo == null) {
        break missingId;
      }

      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.txt_price;
      EditText txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Reached only once all five lookups return non-null. A root that is not a LinearLayout
      // throws a ClassCastException here.
      return new DialogAddChargeBinding((LinearLayout) rootView, btnPay, lnGo, tvCloseDialog,
          tvTitleDialog, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
