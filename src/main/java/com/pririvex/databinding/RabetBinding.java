/*
 * Wraps the rabet layout so callers get its root, btnBack and lnBoxLogin as typed fields without
 * searching for them. inflate produces the view, and bind checks both children in order, throwing
 * with the resource name of the first one absent.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

/**
 * Binds the rabet layout: a back button and one container under a RelativeLayout root.
 */
public final class RabetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout lnBoxLogin;

  private RabetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout lnBoxLogin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lnBoxLogin = lnBoxLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RabetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RabetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so root is the layout's top view; adding it afterwards requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rabet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RabetBinding bind(@NonNull View rootView) {
    int id;
    // If btn_back is found but ln_box_login is not, the break leaves id set to R.id.ln_box_login
    // and the exception names that resource.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ln_box_login;
      LinearLayout lnBoxLogin = ViewBindings.findChildViewById(rootView, id);
      if (lnBoxLogin == null) {
        break missingId;
      }

      return new RabetBinding((RelativeLayout) rootView, btnBack, lnBoxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
