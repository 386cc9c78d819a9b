/*
 * Binds the dialog_package_search_add layout, rooted in a LinearLayout, to typed fields: a filter
 * button, two linear sections, two progress bars, two spinners and two text views. Both inflate
 * overloads end in bind, which looks up the nine views one at a time. It constructs the binding
 * only once every lookup returns a view; the first missing id stops the rest and is reported in
 * the exception. The fields are final, so a binding always exposes the same view objects.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogPackageSearchAddBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; kept as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final LinearLayout lnCategory;

  @NonNull
  public final LinearLayout lnGrade;

  @NonNull
  public final ProgressBar pgCategory;

  @NonNull
  public final ProgressBar prgGrade;

  @NonNull
  public final Spinner spCat;

  @NonNull
  public final Spinner spGrade;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogPackageSearchAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilter,
      @NonNull LinearLayout lnCategory, @NonNull LinearLayout lnGrade,
      @NonNull ProgressBar pgCategory, @NonNull ProgressBar prgGrade, @NonNull Spinner spCat,
      @NonNull Spinner spGrade, @NonNull TextView tvCloseDialog, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.lnCategory = lnCategory;
    this.lnGrade = lnGrade;
    this.pgCategory = pgCategory;
    this.prgGrade = prgGrade;
    this.spCat = spCat;
    this.spGrade = spGrade;
    this.tvCloseDialog = tvCloseDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent, so no parent supplies layout parameters to the root.
   */
  @NonNull
  public static DialogPackageSearchAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the root is added with addView
   * afterwards, which requires a non-null parent, and bind still receives the root rather than the
   * parent.
   */
  @NonNull
  public static DialogPackageSearchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_package_search_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any already-inflated tree of this layout. Lookups go from btn_filter through
   * tv_title_dialog, and that order decides which id an error names.
   */
  @NonNull
  public static DialogPackageSearchAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ln_category;
      LinearLayout lnCategory = ViewBindings.findChildViewById(rootView, id);
      if (lnCategory == null) {
        break missingId;
      }

      id = R.id.ln_grade;
      LinearLayout lnGrade = ViewBindings.findChildViewById(rootView, id);
      if (lnGrade == null) {
        break missingId;
      }

      id = R.id.pg_category;
      ProgressBar pgCategory = ViewBindings.findChildViewById(rootView, id);
      if (pgCategory == null) {
        break missingId;
      }

      id = R.id.prg_grade;
      ProgressBar prgGrade = ViewBindings.findChildViewById(rootView, id);
      if (prgGrade == null) {
        break missingId;
      }

      id = R.id.sp_cat;
      Spinner spCat = ViewBindings.findChildViewById(rootView, id);
      if (spCat == null) {
        break missingId;
      }

      id = R.id.sp_grade;
      Spinner spGrade = ViewBindings.findChildViewById(rootView, id);
      if (spGrade == null) {
        break missingId;
      }

      id = R.id.tv_close_dialog;
      TextView tvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogPackageSearchAddBinding((LinearLayout) rootView, btnFilter, lnCategory,
          lnGrade, pgCategory, prgGrade, spCat, spGrade, tvCloseDialog, tvTitleDialog);
    }
    // For instance, with pg_category missing but btn_filter, ln_category and ln_grade present, id
    // holds pg_category and the message ends with id/pg_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
