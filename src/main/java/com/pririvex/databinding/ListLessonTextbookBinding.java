package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

/**
 * A view binding for {@link View} instances.
 * <p>
 * This class provides direct access to the views in the layout without using
 * methods like {@link View#findViewById(int)}.
 * </p>
 * <p>
 * There are three ways to create an instance of this class: using the static
 * {@link #inflate(LayoutInflater)} method, passing in a {@link LayoutInflater}
 * instance and using the static {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} method, passing in a {@link LayoutInflater} and {@link ViewGroup}
 * instance, or using the static {@link #bind(View)} method, passing in the
 * root {@link View} instance.
 * </p>
 * <p>
 * Binding for layout layout/list_lesson_textbook.xml.
 * </p>
 */
public final class ListLessonTextbookBinding implements ViewBinding {
  /**
   * Root of list_lesson_textbook; bind() casts to RelativeLayout, so a different root type gives a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once built, because bind() throws before construction if tv_title is absent.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that construction always goes through bind() and its presence check.
   */
  private ListLessonTextbookBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it.
   *
   * @param inflater
   *     the LayoutInflater instance used to inflate the layout
   * @param parent
   *     the parent ViewGroup
   * @param attachToParent
   *     true if the view should be attached to the parent, false otherwise
   */
  @NonNull
  public static ListLessonTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the parent supply only layout params; attaching happens below. A null parent
    // with attachToParent true gives a NullPointerException.
    View root = inflater.inflate(R.layout.list_lesson_textbook, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view can throw with the root already in the
    // parent.
    return bind(root);
  }

  /**
   * Inflates the view using the provided LayoutInflater.
   * <p>
   * The method calls the other inflate method with
   * attachToParent set to false.
   *
   * @param inflater
   *     the LayoutInflater instance used to inflate the layout
   */
  @NonNull
  public static ListLessonTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given View to the ListLessonTextbookBinding object.
   *
   * @param rootView
   *     The root view to bind to the ListLessonTextbookBinding object.
   * @return The bound ListLessonTextbookBinding object.
   * @throws NullPointerException
   *     if a required child view is missing.
   */
  @NonNull
  public static ListLessonTextbookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Searches any depth under the root. A null result breaks out with this id as the one
      // reported.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      return new ListLessonTextbookBinding((RelativeLayout) rootView, tvTitle);
    }
    // Gives the name of the missing id so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
