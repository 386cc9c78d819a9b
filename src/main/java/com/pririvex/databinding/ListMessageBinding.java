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

import org.sufficientlysecure.htmltextview.HtmlTextView;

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
 * Binding for layout layout/list_message.xml.
 * </p>
 */
public final class ListMessageBinding implements ViewBinding {
  /**
   * Root of list_message; bind() gives a ClassCastException unless this root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateMsg;

  /**
   * The layout must declare this view as an HtmlTextView. The generic lookup is assigned to this
   * type, so a plain TextView here would fail with a ClassCastException.
   */
  @NonNull
  public final HtmlTextView messageBody;

  @NonNull
  public final TextView titleMsg;

  /**
   * Private; bind() is the only caller and has checked all three children first.
   */
  private ListMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView dateMsg,
      @NonNull HtmlTextView messageBody, @NonNull TextView titleMsg) {
    this.rootView = rootView;
    this.dateMsg = dateMsg;
    this.messageBody = messageBody;
    this.titleMsg = titleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
  public static ListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets the parent supply layout params without the inflater attaching. The manual add
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_message, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a bind failure leaves the root in the parent.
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
  public static ListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller must add it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given View to the ListMessageBinding object.
   *
   * @param rootView
   *     The root view to bind to the ListMessageBinding object.
   * @return The bound ListMessageBinding object.
   * @throws NullPointerException
   *     if a required child view is missing.
   */
  @NonNull
  public static ListMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks date_msg, then message_body, then title_msg. The first absent one is reported, and
    // the rest are not looked up.
    missingId: {
      TextView dateMsg = ViewBindings.findChildViewById(rootView, R.id.date_msg);
      if (dateMsg == null) {
        id = R.id.date_msg;
        break missingId;
      }
      HtmlTextView messageBody = ViewBindings.findChildViewById(rootView, R.id.message_body);
      if (messageBody == null) {
        id = R.id.message_body;
        break missingId;
      }
      TextView titleMsg = ViewBindings.findChildViewById(rootView, R.id.title_msg);
      if (titleMsg == null) {
        id = R.id.title_msg;
        break missingId;
      }
      // Reached only when all three were found. The cast requires a LinearLayout root.
      return new ListMessageBinding((LinearLayout) rootView, dateMsg, messageBody, titleMsg);
    }
    // Gives the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
