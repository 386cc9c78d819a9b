/*
 * Binds the list_textbook_buy_image layout, exposing a root LinearLayout and five required
 * children: btn_more, img_textbook, ln_image, tv_textbook_id and tv_title. Inflating and binding
 * are separate steps, so a root inflated elsewhere can also be bound. Both paths end in bind,
 * which finds each child by id and either builds the binding or throws for the first absent one.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class ListTextbookBuyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final ImageView imgTextbook;

  @NonNull
  public final LinearLayout lnImage;

  @NonNull
  public final TextView tvTextbookId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private ListTextbookBuyImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull ImageView imgTextbook, @NonNull LinearLayout lnImage, @NonNull TextView tvTextbookId,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgTextbook = imgTextbook;
    this.lnImage = lnImage;
    this.tvTextbookId = tvTextbookId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params based on a
   * parent.
   */
  @NonNull
  public static ListTextbookBuyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTextbookBuyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_textbook_buy_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTextbookBuyImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with its id kept in 'id'.
    int id;
    // Searches run from btn_more first to tv_title last; once one is missing, later ids are not
    // searched.
    missingId: {
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.img_textbook;
      ImageView imgTextbook = ViewBindings.findChildViewById(rootView, id);
      if (imgTextbook == null) {
        break missingId;
      }

      id = R.id.ln_image;
      LinearLayout lnImage = ViewBindings.findChildViewById(rootView, id);
      if (lnImage == null) {
        break missingId;
      }

      id = R.id.tv_textbook_id;
      TextView tvTextbookId = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListTextbookBuyImageBinding((LinearLayout) rootView, btnMore, imgTextbook, lnImage,
          tvTextbookId, tvTitle);
    }
    // Example: with btn_more found and img_textbook absent, id is R.id.img_textbook and the
    // exception text ends in id/img_textbook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
