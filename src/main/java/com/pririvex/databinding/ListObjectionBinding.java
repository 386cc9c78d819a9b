/*
 * Binds the list_objection layout, a LinearLayout root with six TextViews, to typed public fields.
 * The inflate overloads create the tree from R.layout.list_objection and pass it to bind. bind
 * looks each TextView up by id and builds the binding only when all six are present; otherwise it
 * throws.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListObjectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lesson;

  @NonNull
  public final TextView qId;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView testId;

  @NonNull
  public final TextView testName;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ListObjectionBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView lesson, @NonNull TextView qId, @NonNull TextView status,
      @NonNull TextView testId, @NonNull TextView testName) {
    this.rootView = rootView;
    this.date = date;
    this.lesson = lesson;
    this.qId = qId;
    this.status = status;
    this.testId = testId;
    this.testName = testName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListObjectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListObjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, and attaching is done by hand below. This way bind
    // receives the inflated root itself, because inflate with attachToRoot true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.list_objection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListObjectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The six lookups stop at the first null; later ids are not searched.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lesson;
      TextView lesson = ViewBindings.findChildViewById(rootView, id);
      if (lesson == null) {
        break missingId;
      }

      id = R.id.q_id;
      TextView qId = ViewBindings.findChildViewById(rootView, id);
      if (qId == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.test_id;
      TextView testId = ViewBindings.findChildViewById(rootView, id);
      if (testId == null) {
        break missingId;
      }

      id = R.id.test_name;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ListObjectionBinding((LinearLayout) rootView, date, lesson, qId, status, testId,
          testName);
    }
    // The value left in id is the one that failed, e.g. q_id when date and lesson were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
