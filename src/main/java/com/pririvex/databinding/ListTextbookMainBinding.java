/*
 * Binds the list_textbook_main layout, whose root is a RelativeLayout, to a HorizontalScrollView,
 * a ListView and two LinearLayouts named by id. The inflate overloads inflate that layout and hand
 * its root to bind. bind looks up hz_scroll, list, ln_answer and ln_paging in that order and
 * constructs the binding only when all four exist.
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

public final class ListTextbookMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type and getRoot returns it with
   * that type.
   */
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

  private ListTextbookMainBinding(@NonNull RelativeLayout rootView,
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
  public static ListTextbookMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false returns the layout's root rather than
   * parent, which bind needs. addView then attaches the root only on request, and that needs a
   * non-null parent.
   */
  @NonNull
  public static ListTextbookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_textbook_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTextbookMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id kept in 'id'.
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

      // The root cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ListTextbookMainBinding((RelativeLayout) rootView, hzScroll, list, lnAnswer,
          lnPaging);
    }
    // Example: if hz_scroll and list are found but ln_answer is not, the message names ln_answer
    // and ln_paging is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
