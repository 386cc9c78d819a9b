/*
 * Binds the list_abs_main layout, whose RelativeLayout root holds a ListView, a LinearLayout and a
 * TextView. Both inflate methods call bind after inflating, and a caller that already holds the
 * inflated view may call bind directly. Either way the three public fields are filled once and
 * stay non-null for the binding's life.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListAbsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout lnCount;

  @NonNull
  public final TextView tvStatus;

  private ListAbsMainBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull LinearLayout lnCount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.list = list;
    this.lnCount = lnCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAbsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAbsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_abs_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAbsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id names list and tv_status are also looked up by other bindings; each search runs
      // only under the rootView passed in, so the shared names do not clash.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ln_count;
      LinearLayout lnCount = ViewBindings.findChildViewById(rootView, id);
      if (lnCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here; a LinearLayout root would throw
      // ClassCastException.
      return new ListAbsMainBinding((RelativeLayout) rootView, list, lnCount, tvStatus);
    }
    // id holds the first of list, ln_count and tv_status that was not found; the ones after it are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
