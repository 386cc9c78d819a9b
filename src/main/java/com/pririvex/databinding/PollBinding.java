/*
 * Turns the poll layout into a holder of typed view references: a back button, a footer, the
 * lnBtnHomeworok container and a WebView. Both inflate overloads end in bind, which looks up each
 * required child by ID in a fixed order. It either builds the immutable holder or throws, naming
 * the first ID it could not find.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class PollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout lnBtnHomeworok;

  @NonNull
  public final WebView web;

  private PollBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout footer, @NonNull RelativeLayout ll,
      @NonNull LinearLayout lnBtnHomeworok, @NonNull WebView web) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.footer = footer;
    this.ll = ll;
    this.lnBtnHomeworok = lnBtnHomeworok;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this labelled block
    // leaves id holding the first child not found. For example, if btn_back resolves but footer
    // does not, the message names the footer resource.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // ll is not looked up: it is the root itself cast to RelativeLayout, so ll and getRoot()
      // return the same object. A root of any other type throws ClassCastException here, before
      // the later lookups run.
      RelativeLayout ll = (RelativeLayout) rootView;

      id = R.id.ln_btn_homeworok;
      LinearLayout lnBtnHomeworok = ViewBindings.findChildViewById(rootView, id);
      if (lnBtnHomeworok == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new PollBinding((RelativeLayout) rootView, btnBack, footer, ll, lnBtnHomeworok, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
