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
 * Binding for layout layout/list_homework_main.xml.
 * </p>
 */
public final class ListHomeworkMainBinding implements ViewBinding {
  /**
   * Root of list_homework_main; bind() gives a ClassCastException unless this root is a
   * RelativeLayout.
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

  /**
   * Private; reached only through bind() once all four children have been found.
   */
  private ListHomeworkMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hzScroll, @NonNull ListView list, @NonNull LinearLayout lnAnswer,
      @NonNull LinearLayout lnPaging) {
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
  public static ListHomeworkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only supplies layout params.
    // Attaching is done below, and with attachToParent true a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_homework_main, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failure here leaves the root already added to the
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
  public static ListHomeworkMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params. The caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given View to the ListHomeworkMainBinding object.
   *
   * @param rootView
   *     The root view to bind to the ListHomeworkMainBinding object.
   * @return The bound ListHomeworkMainBinding object.
   * @throws NullPointerException
   *     if a required child view is missing.
   */
  @NonNull
  public static ListHomeworkMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order: hz_scroll, list, ln_answer, ln_paging. Only the first missing
    // one is reported.
    missingId: {
      HorizontalScrollView hzScroll = ViewBindings.findChildViewById(rootView, R.id.hz_scroll);
      if (hzScroll == null) {
        id = R.id.hz_scroll;
        break missingId;
      }
      ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      LinearLayout lnAnswer = ViewBindings.findChildViewById(rootView, R.id.ln_answer);
      if (lnAnswer == null) {
        id = R.id.ln_answer;
        break missingId;
      }
      LinearLayout lnPaging = ViewBindings.findChildViewById(rootView, R.id.ln_paging);
      if (lnPaging == null) {
        id = R.id.ln_paging;
        break missingId;
      }
      // Reached only after all four lookups returned non-null. The root must be a RelativeLayout
      // or the cast throws.
      return new ListHomeworkMainBinding((RelativeLayout) rootView, hzScroll, list, lnAnswer,
          lnPaging);
    }
    // Gives the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
