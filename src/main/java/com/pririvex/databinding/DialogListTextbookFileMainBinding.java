/*
 * Binds the dialog_list_textbook_file_main layout, whose root is a RelativeLayout, to typed
 * fields: a download image, two linear sections, and the file name and file size text views.
 * Inflation hands the root to bind, which requires all five views. Lookups follow the order
 * checked, and bind throws with the first id that is missing.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogListTextbookFileMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns it without a cast by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final LinearLayout lnList;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private DialogListTextbookFileMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDownload, @NonNull LinearLayout lnItem, @NonNull LinearLayout lnList,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.lnItem = lnItem;
    this.lnList = lnList;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListTextbookFileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, so bind sees the inflated root rather than the
   * parent. attachToParent set to true with a null parent fails at that call.
   */
  @NonNull
  public static DialogListTextbookFileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_textbook_file_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a RelativeLayout holding these five
   * ids among its descendants.
   */
  @NonNull
  public static DialogListTextbookFileMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.ln_item;
      LinearLayout lnItem = ViewBindings.findChildViewById(rootView, id);
      if (lnItem == null) {
        break missingId;
      }

      id = R.id.ln_list;
      LinearLayout lnList = ViewBindings.findChildViewById(rootView, id);
      if (lnList == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast is made only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new DialogListTextbookFileMainBinding((RelativeLayout) rootView, imgDownload, lnItem,
          lnList, tvFileName, tvFileSize);
    }
    // For example, a layout without tv_file_size but with the other four ids yields a message
    // ending in id/tv_file_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
