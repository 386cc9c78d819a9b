/*
 * Connects the dialog_pre_register layout to typed view fields. inflate turns that layout resource
 * into a view tree and passes its root to bind. bind looks up fourteen descendant views by ID, in
 * the order written, and hands them with the root to the private constructor. bind also accepts a
 * tree inflated by other code. It either returns a binding with every field set or throws a
 * NullPointerException naming the first ID it could not find, so holders of a binding can use each
 * field without null checks.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

/**
 * Each public field is final and assigned once from a lookup that bind has already checked for
 * null, so reading a field replaces a findViewById call and its null check.
 */
public final class DialogPreRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnRegisterPay;

  @NonNull
  public final TextView lbPassword;

  @NonNull
  public final TextView lbUsername;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvBtnDiscount;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final TextView tvTitlePackage;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final EditText txtDiscount;

  @NonNull
  public final WebView wbDescription;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance; the
   * arguments are stored unchanged.
   */
  private DialogPreRegisterBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnRegisterPay, @NonNull TextView lbPassword,
      @NonNull TextView lbUsername, @NonNull LinearLayout linearLayout1,
      @NonNull TextView tvBtnDiscount, @NonNull TextView tvCloseDialog,
      @NonNull TextView tvGrade, @NonNull TextView tvPassword, @NonNull TextView tvPrice,
      @NonNull TextView tvTitleDialog, @NonNull TextView tvTitlePackage,
      @NonNull TextView tvUsername, @NonNull EditText txtDiscount,
      @NonNull WebView wbDescription) {
    this.rootView = rootView;
    this.btnRegisterPay = btnRegisterPay;
    this.lbPassword = lbPassword;
    this.lbUsername = lbUsername;
    this.linearLayout1 = linearLayout1;
    this.tvBtnDiscount = tvBtnDiscount;
    this.tvCloseDialog = tvCloseDialog;
    this.tvGrade = tvGrade;
    this.tvPassword = tvPassword;
    this.tvPrice = tvPrice;
    this.tvTitleDialog = tvTitleDialog;
    this.tvTitlePackage = tvTitlePackage;
    this.tvUsername = tvUsername;
    this.txtDiscount = txtDiscount;
    this.wbDescription = wbDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters for the root from it, but
    // attachToRoot is false so the call returns the root itself; with true it would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_pre_register, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A break out of this labelled block skips the return at its end and lands on the throw below,
    // so reaching the code after the block always means a lookup failed.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that came back null.
      id = R.id.btn_register_pay;
      TextView btnRegisterPay = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterPay == null) {
        break missingId;
      }

      id = R.id.lb_password;
      TextView lbPassword = ViewBindings.findChildViewById(rootView, id);
      if (lbPassword == null) {
        break missingId;
      }

      id = R.id.lb_username;
      TextView lbUsername = ViewBindings.findChildViewById(rootView, id);
      if (lbUsername == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_btn_discount;
      TextView tvBtnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDiscount == null) {
        break missingId;
      }

      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_package;
      TextView tvTitlePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      EditText txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.wb_description;
      WebView wbDescription = ViewBindings.findChildViewById(rootView, id);
      if (wbDescription == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView, as getRoot promises; a root of any other type
      // throws ClassCastException here even after every lookup succeeded.
      return new DialogPreRegisterBinding((ScrollView) rootView, btnRegisterPay, lbPassword,
          lbUsername, linearLayout1, tvBtnDiscount, tvCloseDialog, tvGrade, tvPassword, tvPrice,
          tvTitleDialog, tvTitlePackage, tvUsername, txtDiscount, wbDescription);
    }
    // For example, if tv_grade is absent, the six lookups before it succeed, id is left at
    // R.id.tv_grade, and the message ends with that ID's resource name in package:type/entry form,
    // ending in id/tv_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
