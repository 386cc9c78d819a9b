/*
 * Binds the reset_password layout to typed fields for its fifteen views with ids and its
 * RelativeLayout root. The inflate overloads create the layout and pass its root to bind, and bind
 * can also take a view tree built elsewhere. bind finds each view in turn and stops at the first
 * id that has no view, throwing a NullPointerException that names it. Otherwise it builds the
 * binding in one constructor call, so each public field of a returned instance is set.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, not Button, so the view with id btn_login in this layout must be a TextView or
   * a subclass of it; the assignment in bind enforces this.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final LinearLayout ln2;

  @NonNull
  public final LinearLayout ln3;

  @NonNull
  public final LinearLayout lnBoxLogin;

  @NonNull
  public final ImageView logoLogin;

  @NonNull
  public final TextView tvStatusConfirmCode;

  @NonNull
  public final TextView tvTitleReset;

  @NonNull
  public final EditText txtCode;

  @NonNull
  public final EditText txtMobile;

  @NonNull
  public final EditText txtNewPass;

  @NonNull
  public final EditText txtRetryNewPass;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check.
   */
  private ResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull Button btnReset, @NonNull LinearLayout footer, @NonNull LinearLayout header,
      @NonNull LinearLayout ln1, @NonNull LinearLayout ln2, @NonNull LinearLayout ln3,
      @NonNull LinearLayout lnBoxLogin, @NonNull ImageView logoLogin,
      @NonNull TextView tvStatusConfirmCode, @NonNull TextView tvTitleReset,
      @NonNull EditText txtCode, @NonNull EditText txtMobile, @NonNull EditText txtNewPass,
      @NonNull EditText txtRetryNewPass) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnReset = btnReset;
    this.footer = footer;
    this.header = header;
    this.ln1 = ln1;
    this.ln2 = ln2;
    this.ln3 = ln3;
    this.lnBoxLogin = lnBoxLogin;
    this.logoLogin = logoLogin;
    this.tvStatusConfirmCode = tvStatusConfirmCode;
    this.tvTitleReset = tvTitleReset;
    this.txtCode = txtCode;
    this.txtMobile = txtMobile;
    this.txtNewPass = txtNewPass;
    this.txtRetryNewPass = txtRetryNewPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent, which is
    // what bind must receive; a given parent still lends its layout params.
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call; id then
    // holds the value set just before that check.
    missingId: {
      // Example: with ln_2 and txt_new_pass both absent, five lookups succeed, the sixth sets id
      // to ln_2 and finds nothing, so ln_2 is reported and txt_new_pass is never checked.
      id = R.id.btn_login;
      // The declared TextView type becomes an unchecked cast at assignment: a view of an unrelated
      // class with this id throws ClassCastException.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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

      id = R.id.ln_2;
      LinearLayout ln2 = ViewBindings.findChildViewById(rootView, id);
      if (ln2 == null) {
        break missingId;
      }

      id = R.id.ln_3;
      LinearLayout ln3 = ViewBindings.findChildViewById(rootView, id);
      if (ln3 == null) {
        break missingId;
      }

      id = R.id.ln_box_login;
      LinearLayout lnBoxLogin = ViewBindings.findChildViewById(rootView, id);
      if (lnBoxLogin == null) {
        break missingId;
      }

      id = R.id.logo_login;
      ImageView logoLogin = ViewBindings.findChildViewById(rootView, id);
      if (logoLogin == null) {
        break missingId;
      }

      id = R.id.tv_status_confirm_code;
      TextView tvStatusConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusConfirmCode == null) {
        break missingId;
      }

      id = R.id.tv_title_reset;
      TextView tvTitleReset = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReset == null) {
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

      id = R.id.txt_new_pass;
      EditText txtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPass == null) {
        break missingId;
      }

      id = R.id.txt_retry_new_pass;
      EditText txtRetryNewPass = ViewBindings.findChildViewById(rootView, id);
      if (txtRetryNewPass == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the bound tree has a root
      // of another class, even after all lookups succeeded.
      return new ResetPasswordBinding((RelativeLayout) rootView, btnLogin, btnReset, footer, header,
          ln1, ln2, ln3, lnBoxLogin, logoLogin, tvStatusConfirmCode, tvTitleReset, txtCode,
          txtMobile, txtNewPass, txtRetryNewPass);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
