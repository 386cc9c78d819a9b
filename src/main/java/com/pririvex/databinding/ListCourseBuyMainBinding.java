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
 * Binding for layout layout/list_course_buy_main.xml.
 * </p>
 */
public final class ListCourseBuyMainBinding implements ViewBinding {
  /**
   * Root of list_course_buy_main; bind() gives a ClassCastException unless this root is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once built, because bind() throws before the constructor if the view is absent.
   */
  @NonNull
  public final ListView list;

  /**
   * Private so every instance comes through bind(), which has already checked each view.
   */
  private ListCourseBuyMainBinding(@NonNull RelativeLayout rootView, @NonNull ListView list) {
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
  public static ListCourseBuyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params without
    // attaching twice. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_course_buy_main, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view can throw while the root is already in the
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
  public static ListCourseBuyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and it stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given View to the ListCourseBuyMainBinding object.
   *
   * @param rootView
   *     The root view to bind to the ListCourseBuyMainBinding object.
   * @return The bound ListCourseBuyMainBinding object.
   * @throws NullPointerException
   *     if a required child view is missing.
   */
  @NonNull
  public static ListCourseBuyMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Searches the root's descendants for the id. The first id not found ends the block and is
      // named in the exception.
      ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      return new ListCourseBuyMainBinding((RelativeLayout) rootView, list);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
