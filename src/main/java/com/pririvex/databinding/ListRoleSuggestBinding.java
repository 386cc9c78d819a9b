/*
 * Inflates or wraps the list_role_suggest layout and exposes its root LinearLayout plus eight
 * required children as final fields. Both inflate overloads end in bind, the only place a binding
 * is built. bind looks up each child by id in a fixed order, then either passes them all to the
 * private constructor or throws, naming the first id it could not find.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListRoleSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null in a built binding, since bind constructs one only after
   * all eight lookups succeed.
   */
  @NonNull
  public final AppCompatButton btnReserve;

  @NonNull
  public final Button btnShowRole;

  @NonNull
  public final AppCompatButton btnShowTableRow;

  @NonNull
  public final LinearLayout lnDateExpire;

  @NonNull
  public final TextView tvCheckReserve;

  @NonNull
  public final TextView tvDateExpire;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final TextView tvTypeTitle;

  private ListRoleSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReserve, @NonNull Button btnShowRole,
      @NonNull AppCompatButton btnShowTableRow, @NonNull LinearLayout lnDateExpire,
      @NonNull TextView tvCheckReserve, @NonNull TextView tvDateExpire,
      @NonNull TextView tvRoleTitle, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnReserve = btnReserve;
    this.btnShowRole = btnShowRole;
    this.btnShowTableRow = btnShowTableRow;
    this.lnDateExpire = lnDateExpire;
    this.tvCheckReserve = tvCheckReserve;
    this.tvDateExpire = tvDateExpire;
    this.tvRoleTitle = tvRoleTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRoleSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root, which bind
   * needs. The parent only supplies layout params. A true attachToParent adds the root by addView,
   * which needs parent to be non-null.
   */
  @NonNull
  public static ListRoleSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_role_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRoleSuggestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id kept in 'id'.
    int id;
    missingId: {
      // Lookups run from btn_reserve to tv_type_title, so when several views are missing only the
      // first is reported.
      id = R.id.btn_reserve;
      AppCompatButton btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.btn_show_role;
      Button btnShowRole = ViewBindings.findChildViewById(rootView, id);
      if (btnShowRole == null) {
        break missingId;
      }

      id = R.id.btn_show_table_row;
      AppCompatButton btnShowTableRow = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTableRow == null) {
        break missingId;
      }

      id = R.id.ln_date_expire;
      LinearLayout lnDateExpire = ViewBindings.findChildViewById(rootView, id);
      if (lnDateExpire == null) {
        break missingId;
      }

      id = R.id.tv_check_reserve;
      TextView tvCheckReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReserve == null) {
        break missingId;
      }

      id = R.id.tv_date_expire;
      TextView tvDateExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpire == null) {
        break missingId;
      }

      id = R.id.tv_role_title;
      TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another view type throws ClassCastException
      // here.
      return new ListRoleSuggestBinding((LinearLayout) rootView, btnReserve, btnShowRole,
          btnShowTableRow, lnDateExpire, tvCheckReserve, tvDateExpire, tvRoleTitle, tvTypeTitle);
    }
    // Example: if every view up to tv_role_title is found but tv_type_title is not, id is
    // R.id.tv_type_title and the message ends in its resource name, id/tv_type_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
