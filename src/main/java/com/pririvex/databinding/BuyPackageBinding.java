/*
 * Holds typed references to the views of the buy_package layout, whose root is a ScrollView
 * holding two buttons, two linear layouts, five text views and a WebView. Either inflate overload
 * inflates the layout and passes the result to bind, or a caller can hand bind a view that was
 * inflated elsewhere. bind looks up each child by resource id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a built instance has every reference
 * set. The constructor is private, which leaves these static methods as the only way to get an
 * instance.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class BuyPackageBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBuyCharge;

  @NonNull
  public final Button btnDiPay;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout lnCharge;

  @NonNull
  public final TextView tvDiCapacity;

  @NonNull
  public final TextView tvDiPrice;

  @NonNull
  public final TextView tvDiPriod;

  @NonNull
  public final TextView tvDiTitlePackage;

  @NonNull
  public final TextView tvDiTypeAge;

  @NonNull
  public final WebView wbDescription;

  /**
   * Private and called only from bind after every lookup has returned a non-null view, so no field
   * of a built instance is null.
   */
  private BuyPackageBinding(@NonNull ScrollView rootView, @NonNull Button btnBuyCharge,
      @NonNull Button btnDiPay, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout lnCharge,
      @NonNull TextView tvDiCapacity, @NonNull TextView tvDiPrice, @NonNull TextView tvDiPriod,
      @NonNull TextView tvDiTitlePackage, @NonNull TextView tvDiTypeAge,
      @NonNull WebView wbDescription) {
    this.rootView = rootView;
    this.btnBuyCharge = btnBuyCharge;
    this.btnDiPay = btnDiPay;
    this.linearLayout1 = linearLayout1;
    this.lnCharge = lnCharge;
    this.tvDiCapacity = tvDiCapacity;
    this.tvDiPrice = tvDiPrice;
    this.tvDiPriod = tvDiPriod;
    this.tvDiTitlePackage = tvDiTitlePackage;
    this.tvDiTypeAge = tvDiTypeAge;
    this.wbDescription = wbDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters for the root, and attaching
    // happens separately below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.buy_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPackageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error message.
    int id;
    // Checks run in this order and stop at the first null. For example, if both tv_di_price and
    // wb_description were absent, the message would name only tv_di_price.
    missingId: {
      id = R.id.btn_buy_charge;
      Button btnBuyCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCharge == null) {
        break missingId;
      }

      id = R.id.btn_di_pay;
      Button btnDiPay = ViewBindings.findChildViewById(rootView, id);
      if (btnDiPay == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ln_charge;
      LinearLayout lnCharge = ViewBindings.findChildViewById(rootView, id);
      if (lnCharge == null) {
        break missingId;
      }

      id = R.id.tv_di_capacity;
      TextView tvDiCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvDiCapacity == null) {
        break missingId;
      }

      id = R.id.tv_di_price;
      TextView tvDiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiPrice == null) {
        break missingId;
      }

      id = R.id.tv_di_priod;
      TextView tvDiPriod = ViewBindings.findChildViewById(rootView, id);
      if (tvDiPriod == null) {
        break missingId;
      }

      id = R.id.tv_di_title_package;
      TextView tvDiTitlePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiTitlePackage == null) {
        break missingId;
      }

      id = R.id.tv_di_type_age;
      TextView tvDiTypeAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDiTypeAge == null) {
        break missingId;
      }

      id = R.id.wb_description;
      WebView wbDescription = ViewBindings.findChildViewById(rootView, id);
      if (wbDescription == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a ScrollView, and
      // it runs only after all ten lookups have succeeded.
      return new BuyPackageBinding((ScrollView) rootView, btnBuyCharge, btnDiPay, linearLayout1,
          lnCharge, tvDiCapacity, tvDiPrice, tvDiPriod, tvDiTitlePackage, tvDiTypeAge,
          wbDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
