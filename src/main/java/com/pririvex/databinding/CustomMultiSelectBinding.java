/*
 * Holds typed references to the views of the custom_multi_select layout: title, cancel and done
 * text views, an appcompat SearchView, a select-all row with a checkbox and a label, a
 * RecyclerViewEmptySupport list and a listEmpty1 text view. Callers inflate it through either
 * inflate overload or wrap an existing view with bind. bind resolves all nine children by id in
 * order and throws a NullPointerException naming the first one that is absent, so every field of a
 * returned instance is set.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;
import com.pririvex.RecyclerViewEmptySupport;

public final class CustomMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView listEmpty1;

  /**
   * Typed as the project's RecyclerViewEmptySupport class, so the view declared under
   * recycler_view must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; the view in the
   * layout has to match this class.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  @NonNull
  public final LinearLayout selectAllContainer;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView title;

  private CustomMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView done, @NonNull TextView listEmpty1,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull SearchView searchView,
      @NonNull AppCompatCheckBox selectAllCheckbox, @NonNull LinearLayout selectAllContainer,
      @NonNull TextView selectAllText, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.listEmpty1 = listEmpty1;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllContainer = selectAllContainer;
    this.selectAllText = selectAllText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView on parent follows, and that call
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.custom_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultiSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error message.
    int id;
    // Example: if only title is missing, the eight earlier checks pass and the message names
    // title, the last id checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.list_empty1;
      TextView listEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      AppCompatCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.select_all_container;
      LinearLayout selectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAllContainer == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new CustomMultiSelectBinding((LinearLayout) rootView, cancel, done, listEmpty1,
          recyclerView, searchView, selectAllCheckbox, selectAllContainer, selectAllText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
