/*
 * Binds the change-password layout: three EditText fields (txtOldPass, txtNewPass,
 * txtRetryNewPass), a tvHelpTitle label, a linearLayout1 container and a change button under a
 * RelativeLayout root. The two inflate overloads create the view and pass it to bind, which
 * collects the six children or throws. A returned instance therefore has every field set.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ProfileChangePasswordBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it returns a RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final EditText txtNewPass;

  @NonNull
  public final EditText txtOldPass;

  @NonNull
  public final EditText txtRetryNewPass;

  private ProfileChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChange,
      @NonNull LinearLayout linearLayout1, @NonNull TextView tvHelpTitle,
      @NonNull EditText txtNewPass, @NonNull EditText txtOldPass,
      @NonNull EditText txtRetryNewPass) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.linearLayout1 = linearLayout1;
    this.tvHelpTitle = tvHelpTitle;
    this.txtNewPass = txtNewPass;
    this.txtOldPass = txtOldPass;
    this.txtRetryNewPass = txtRetryNewPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching is done separately below, so root is
    // always this layout's own top view whatever attachToParent says.
    View root = inflater.inflate(R.layout.profile_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search and read only after the block, so it always names the
    // child whose lookup returned null. For example, with btn_change present and linearLayout1
    // absent, the message ends in that ID's resource name.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.txt_new_pass;
      EditText txtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPass == null) {
        break missingId;
      }

      id = R.id.txt_old_pass;
      EditText txtOldPass = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPass == null) {
        break missingId;
      }

      id = R.id.txt_retry_new_pass;
      EditText txtRetryNewPass = ViewBindings.findChildViewById(rootView, id);
      if (txtRetryNewPass == null) {
        break missingId;
      }

      return new ProfileChangePasswordBinding((RelativeLayout) rootView, btnChange, linearLayout1,
          tvHelpTitle, txtNewPass, txtOldPass, txtRetryNewPass);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
