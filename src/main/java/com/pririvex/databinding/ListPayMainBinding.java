/*
 * Binds the list_pay_main layout, a RelativeLayout root holding a HorizontalScrollView, a
 * ListView, three LinearLayouts and a TextView, to typed public fields. Every path to an instance
 * runs through bind, which resolves the six children by id in order and only then calls the
 * private constructor. A returned binding therefore has no null field, and a missing child ends
 * bind with an exception naming its resource.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListPayMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hzScroll;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout lnAnswer;

  @NonNull
  public final LinearLayout lnCount;

  @NonNull
  public final LinearLayout lnPaging;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, reached only from bind after all six lookups succeed.
   */
  private ListPayMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hzScroll, @NonNull ListView list,
      @NonNull LinearLayout lnAnswer, @NonNull LinearLayout lnCount,
      @NonNull LinearLayout lnPaging, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.hzScroll = hzScroll;
    this.list = list;
    this.lnAnswer = lnAnswer;
    this.lnCount = lnCount;
    this.lnPaging = lnPaging;
    this.tvStatus = tvStatus;
  }

  /**
   * Returned as a RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPayMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are built from the root's layout attributes and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.list_pay_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPayMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: if ln_count and tv_status are both absent, ln_count is
      // reported.
      id = R.id.hz_scroll;
      HorizontalScrollView hzScroll = ViewBindings.findChildViewById(rootView, id);
      if (hzScroll == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ln_answer;
      LinearLayout lnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lnAnswer == null) {
        break missingId;
      }

      id = R.id.ln_count;
      LinearLayout lnCount = ViewBindings.findChildViewById(rootView, id);
      if (lnCount == null) {
        break missingId;
      }

      id = R.id.ln_paging;
      LinearLayout lnPaging = ViewBindings.findChildViewById(rootView, id);
      if (lnPaging == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ListPayMainBinding((RelativeLayout) rootView, hzScroll, list, lnAnswer, lnCount,
          lnPaging, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
