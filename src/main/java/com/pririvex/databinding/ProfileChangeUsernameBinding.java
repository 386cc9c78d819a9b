/*
 * Binds the change-username layout, exposing a change button, two LinearLayout containers, four
 * TextViews and an EditText for the new username as public final fields. inflate builds the tree
 * from the layout, and bind fills the fields by ID search under a RelativeLayout root. Each
 * instance is built only once all eight children are found, and it holds references to the live
 * views rather than copies of their values.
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

public final class ProfileChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout lnUsername;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameMsg;

  @NonNull
  public final EditText txtNewUsername;

  /**
   * Private, so bind is the only path to an instance, and the non-null guarantee on every field
   * rests on its checks.
   */
  private ProfileChangeUsernameBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChange,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout lnUsername,
      @NonNull TextView textView3, @NonNull TextView tvHelpTitle, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameMsg, @NonNull EditText txtNewUsername) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.linearLayout1 = linearLayout1;
    this.lnUsername = lnUsername;
    this.textView3 = textView3;
    this.tvHelpTitle = tvHelpTitle;
    this.tvUsername = tvUsername;
    this.tvUsernameMsg = tvUsernameMsg;
    this.txtNewUsername = txtNewUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. Layout params declared on the root are then not
    // applied through a parent, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_change_username, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; with
    // false, parent only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChangeUsernameBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches below the root, not the root itself, so an ID placed
    // on the root element counts as absent. The first null result breaks out with id set to that
    // child.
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

      id = R.id.ln_username;
      LinearLayout lnUsername = ViewBindings.findChildViewById(rootView, id);
      if (lnUsername == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_msg;
      TextView tvUsernameMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameMsg == null) {
        break missingId;
      }

      id = R.id.txt_new_username;
      EditText txtNewUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtNewUsername == null) {
        break missingId;
      }

      // The root cast comes last, after all eight lookups have passed.
      return new ProfileChangeUsernameBinding((RelativeLayout) rootView, btnChange, linearLayout1,
          lnUsername, textView3, tvHelpTitle, tvUsername, tvUsernameMsg, txtNewUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
