/*
 * Binds the dialog_description_package layout to typed fields. Its root is a ScrollView, which
 * holds two linear layouts, an HtmlTextView and two plain text views. The inflate methods inflate
 * the layout and give its root to bind. bind finds the five children by id in a fixed order and
 * returns a binding only if every one exists. Otherwise it throws an exception naming the first id
 * that was missing.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DialogDescriptionPackageBinding implements ViewBinding {
  /**
   * Unlike the other dialogs, the root here is a ScrollView. bind casts to that type, so any other
   * root class causes a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout lnPdfDemo;

  /**
   * Typed as HtmlTextView from the htmltextview library. The view inflated under message_file_help
   * must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final HtmlTextView messageFileHelp;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDescription;

  private DialogDescriptionPackageBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout lnPdfDemo,
      @NonNull HtmlTextView messageFileHelp, @NonNull TextView textView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.lnPdfDemo = lnPdfDemo;
    this.messageFileHelp = messageFileHelp;
    this.textView = textView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDescriptionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDescriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the ScrollView root itself. When
    // attachToParent is true, the code adds the root to parent manually, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_description_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDescriptionPackageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break leaves id on the first absent view. Lookups
    // after that one are skipped.
    missingId: {
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ln_pdf_demo;
      LinearLayout lnPdfDemo = ViewBindings.findChildViewById(rootView, id);
      if (lnPdfDemo == null) {
        break missingId;
      }

      id = R.id.message_file_help;
      HtmlTextView messageFileHelp = ViewBindings.findChildViewById(rootView, id);
      if (messageFileHelp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fixes the root as a ScrollView.
      return new DialogDescriptionPackageBinding((ScrollView) rootView, linearLayout1, lnPdfDemo,
          messageFileHelp, textView, tvDescription);
    }
    // getResourceName maps the numeric id to a name such as package:id/tv_description, if that
    // view is the one missing, so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
