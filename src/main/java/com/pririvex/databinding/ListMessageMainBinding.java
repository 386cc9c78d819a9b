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
 * Binding for layout layout/list_message_main.xml.
 * </p>
 */
public final class ListMessageMainBinding implements ViewBinding {
  /**
   * Root of list_message_main; bind() gives a ClassCastException unless this root is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once built, because bind() throws before construction if the list is absent.
   */
  @NonNull
  public final ListView list;

  /**
   * Private so every instance comes through bind() and its check.
   */
  private ListMessageMainBinding(@NonNull RelativeLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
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
  public static ListMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the parent supply only layout params; the manual add follows. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_message_main, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failure leaves the root already added.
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
  public static ListMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root without parent layout params. The caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given View to the ListMessageMainBinding object.
   *
   * @param rootView
   *     The root view to bind to the ListMessageMainBinding object.
   * @return The bound ListMessageMainBinding object.
   * @throws NullPointerException
   *     if a required child view is missing.
   */
  @NonNull
  public static ListMessageMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Searches descendants by id. A null result jumps to the error path naming this id.
      ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      return new ListMessageMainBinding((RelativeLayout) rootView, list);
    }
    // Gives the readable resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
