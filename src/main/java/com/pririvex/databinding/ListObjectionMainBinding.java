/*
 * Binds the list_objection_main layout, a RelativeLayout root holding a HorizontalScrollView, a
 * ListView and two LinearLayouts, to typed fields. Inflating and binding an existing tree both go
 * through bind. bind checks the four children in order and throws on the first one absent, so any
 * binding it returns has all fields set.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListObjectionMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hzScroll;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout lnAnswer;

  @NonNull
  public final LinearLayout lnPaging;

  /**
   * Only bind constructs this, once all four views are found.
   */
  private ListObjectionMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hzScroll, @NonNull ListView list,
      @NonNull LinearLayout lnAnswer, @NonNull LinearLayout lnPaging) {
    this.rootView = rootView;
    this.hzScroll = hzScroll;
    this.list = list;
    this.lnAnswer = lnAnswer;
    this.lnPaging = lnPaging;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListObjectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListObjectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, not parent. parent is
    // used only for layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_objection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListObjectionMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.ln_paging;
      LinearLayout lnPaging = ViewBindings.findChildViewById(rootView, id);
      if (lnPaging == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ListObjectionMainBinding((RelativeLayout) rootView, hzScroll, list, lnAnswer,
          lnPaging);
    }
    // For example, a missing ln_paging, the last lookup, yields a message ending in id/ln_paging.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
