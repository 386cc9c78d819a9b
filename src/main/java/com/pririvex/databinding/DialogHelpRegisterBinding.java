/*
 * Gives typed, final references to the ScrollView root of the dialog_help_register layout and its
 * ten TextView children. inflate(inflater) calls inflate(inflater, null, false), and that overload
 * inflates the layout and calls bind. bind finds each child by id in a fixed order and returns an
 * instance only when all ten are found. Otherwise it throws a NullPointerException naming the
 * first missing id. No state is shared, and the references never change after construction.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogHelpRegisterBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ScrollView, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the view ids, as in textView8 for R.id.textView8. Each field is non-null
   * because bind throws before storing a null.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvHelp4;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvTitleDialog;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Private, so every instance comes from bind after all ten children have been found.
   */
  private DialogHelpRegisterBinding(@NonNull ScrollView rootView, @NonNull TextView textView8,
      @NonNull TextView tvCloseDialog, @NonNull TextView tvHelp, @NonNull TextView tvHelp2,
      @NonNull TextView tvHelp4, @NonNull TextView tvPhone, @NonNull TextView tvPhone1,
      @NonNull TextView tvPhone2, @NonNull TextView tvTitleDialog, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.textView8 = textView8;
    this.tvCloseDialog = tvCloseDialog;
    this.tvHelp = tvHelp;
    this.tvHelp2 = tvHelp2;
    this.tvHelp4 = tvHelp4;
    this.tvPhone = tvPhone;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvTitleDialog = tvTitleDialog;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. attachToParent is honoured by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a miss, it still holds that view's id. Example:
      // if textView8 through tv_help2 are found but tv_help4 is not, the block exits with id equal
      // to R.id.tv_help4, and the five later lookups are skipped.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_help2;
      TextView tvHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tv_help4;
      TextView tvHelp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp4 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone1;
      TextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_phone2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new DialogHelpRegisterBinding((ScrollView) rootView, textView8, tvCloseDialog, tvHelp,
          tvHelp2, tvHelp4, tvPhone, tvPhone1, tvPhone2, tvTitleDialog, tvWebsite);
    }
    // Turns the numeric id into its resource name, so the message names, for example, tv_help4
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
