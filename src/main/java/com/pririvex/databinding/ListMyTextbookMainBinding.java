/*
 * Binds the list_my_textbook_main layout, a RelativeLayout root holding two ListViews and a
 * TextView, to typed fields. Both inflate overloads end in bind, which finds every child by id
 * before the private constructor runs, so a built binding has no null field. Callers then read the
 * fields or show getRoot.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListMyTextbookMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listLesson;

  @NonNull
  public final ListView listTextbook;

  @NonNull
  public final TextView tvCountStatus;

  private ListMyTextbookMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listLesson, @NonNull ListView listTextbook,
      @NonNull TextView tvCountStatus) {
    this.rootView = rootView;
    this.listLesson = listLesson;
    this.listTextbook = listTextbook;
    this.tvCountStatus = tvCountStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyTextbookMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyTextbookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while attaching
    // stays in this method. When attachToParent is true, parent must be non-null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.list_my_textbook_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyTextbookMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_lesson;
      ListView listLesson = ViewBindings.findChildViewById(rootView, id);
      if (listLesson == null) {
        break missingId;
      }

      id = R.id.list_textbook;
      ListView listTextbook = ViewBindings.findChildViewById(rootView, id);
      if (listTextbook == null) {
        break missingId;
      }

      id = R.id.tv_count_status;
      TextView tvCountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCountStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ListMyTextbookMainBinding((RelativeLayout) rootView, listLesson, listTextbook,
          tvCountStatus);
    }
    // Only the first missing view in lookup order is named. For example, a tree lacking
    // list_lesson gives a message ending in id/list_lesson, and the other two ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
