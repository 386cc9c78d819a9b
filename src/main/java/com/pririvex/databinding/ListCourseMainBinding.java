package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
 * Binding for layout layout/list_course_main.xml.
 * </p>
 */
public final class ListCourseMainBinding implements ViewBinding {
  /**
   * Root of list_course_main; bind() casts to RelativeLayout, so any other root type gives a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once built, because bind() throws before construction if the list is absent.
   */
  @NonNull
  public final ListView list;

  /**
   * Private so every instance comes through bind(), which checks the child view first.
   */
  private ListCourseMainBinding(@NonNull RelativeLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  /**
   * The root view of this viewbinding.
   */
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
  public static ListCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets the parent supply layout params without the inflater attaching. Attaching happens
    // below, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_course_main, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a failed bind can leave the root already added to the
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
  public static ListCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given View to the ListCourseMainBinding object.
   *
   * @param rootView
   *     The root view to bind to the ListCourseMainBinding object.
   * @return The bound ListCourseMainBinding object.
   * @throws NullPointerException
   *     if a required child view is missing.
   */
  @NonNull
  public static ListCourseMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Looks through the root's descendants by id. A null result jumps to the error path with
      // this id.
      ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      return new ListCourseMainBinding((RelativeLayout) rootView, list);
    }
    // Gives the resource name of the first missing id, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
