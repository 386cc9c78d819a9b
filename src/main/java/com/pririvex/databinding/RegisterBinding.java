/*
 * Ties the register layout to typed fields for its nineteen views with ids and its RelativeLayout
 * root. Both inflate overloads end in bind, and bind can also be called on a view tree that
 * already exists. bind looks up each view in a fixed order. If any lookup fails, it throws a
 * NullPointerException naming the first id that failed. Otherwise it passes every reference to the
 * private constructor, so each public field of a returned instance is set.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class RegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the bound root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final RadioButton fmale;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RadioGroup grpGender;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final LinearLayout lnBoxLogin;

  @NonNull
  public final LinearLayout lnCode;

  @NonNull
  public final LinearLayout lnRegister;

  @NonNull
  public final ImageView logoLogin;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final EditText txtCode;

  @NonNull
  public final EditText txtMobile;

  @NonNull
  public final EditText txtPresenterCode;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null.
   */
  private RegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCode,
      @NonNull Button btnHelp, @NonNull Button btnLogin, @NonNull Button btnRegister,
      @NonNull RadioButton fmale, @NonNull LinearLayout footer, @NonNull RadioGroup grpGender,
      @NonNull LinearLayout header, @NonNull LinearLayout ln1, @NonNull LinearLayout lnBoxLogin,
      @NonNull LinearLayout lnCode, @NonNull LinearLayout lnRegister, @NonNull ImageView logoLogin,
      @NonNull RadioButton male, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull EditText txtCode, @NonNull EditText txtMobile, @NonNull EditText txtPresenterCode) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnHelp = btnHelp;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.fmale = fmale;
    this.footer = footer;
    this.grpGender = grpGender;
    this.header = header;
    this.ln1 = ln1;
    this.lnBoxLogin = lnBoxLogin;
    this.lnCode = lnCode;
    this.lnRegister = lnRegister;
    this.logoLogin = logoLogin;
    this.male = male;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtCode = txtCode;
    this.txtMobile = txtMobile;
    this.txtPresenterCode = txtPresenterCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // layout's own root, and bind would then cast and search the parent. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; if attachToParent is true while parent is null, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout containing all nineteen ids; a root of
   * another class makes the final cast throw ClassCastException.
   */
  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block gives one exit for failure: a break skips the return and drops to the
    // error code below, with id still holding the id that was not found.
    missingId: {
      // Lookups follow the field names in alphabetical order, and that order decides the report:
      // if btn_help and txt_code are both absent, the search stops at btn_help, the second lookup,
      // and that is the name thrown.
      id = R.id.btn_code;
      // findChildViewById looks only among rootView's descendants, not at rootView itself, and the
      // assignment to Button throws ClassCastException if a view of another class has this id.
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.fmale;
      RadioButton fmale = ViewBindings.findChildViewById(rootView, id);
      if (fmale == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.grp_gender;
      RadioGroup grpGender = ViewBindings.findChildViewById(rootView, id);
      if (grpGender == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ln_1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.ln_box_login;
      LinearLayout lnBoxLogin = ViewBindings.findChildViewById(rootView, id);
      if (lnBoxLogin == null) {
        break missingId;
      }

      id = R.id.ln_code;
      LinearLayout lnCode = ViewBindings.findChildViewById(rootView, id);
      if (lnCode == null) {
        break missingId;
      }

      id = R.id.ln_register;
      LinearLayout lnRegister = ViewBindings.findChildViewById(rootView, id);
      if (lnRegister == null) {
        break missingId;
      }

      id = R.id.logo_login;
      ImageView logoLogin = ViewBindings.findChildViewById(rootView, id);
      if (logoLogin == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_code;
      EditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      EditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_presenter_code;
      EditText txtPresenterCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPresenterCode == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new RegisterBinding((RelativeLayout) rootView, btnCode, btnHelp, btnLogin, btnRegister,
          fmale, footer, grpGender, header, ln1, lnBoxLogin, lnCode, lnRegister, logoLogin, male,
          textView7, textView8, txtCode, txtMobile, txtPresenterCode);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any constructor call, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
