/*
 * Binds the list_course_buy_image layout: a LinearLayout root holding twenty-six required
 * children, namely one Button, one ImageView, seven LinearLayouts and seventeen TextViews. Both
 * inflate methods inflate the tree and pass it to bind, which looks up every child by id before
 * calling the private constructor. A binding therefore either has all twenty-six fields set or is
 * never created. The lookups run in alphabetical order of their ids, and the first one that comes
 * back null ends the search and is the only id named in the thrown NullPointerException.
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

public final class ListCourseBuyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final, set once in the constructor from a view found by its
   * matching id, and is never null in a built binding.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView imgPackage;

  /**
   * The lb_, ln_ and tv_ groups share the suffixes planning, test, test_custom, test_full and
   * textbook. The descript suffix differs across groups, with ids lb_test_descript, ln_test_desc
   * and tv_test_descript, and each field is matched to its id exactly as written.
   */
  @NonNull
  public final TextView lbPlanning;

  @NonNull
  public final TextView lbTest;

  @NonNull
  public final TextView lbTestCustom;

  @NonNull
  public final TextView lbTestDescript;

  @NonNull
  public final TextView lbTestFull;

  @NonNull
  public final TextView lbTextbook;

  @NonNull
  public final LinearLayout lnImage;

  @NonNull
  public final LinearLayout lnPlanning;

  @NonNull
  public final LinearLayout lnTest;

  @NonNull
  public final LinearLayout lnTestCustom;

  @NonNull
  public final LinearLayout lnTestDesc;

  @NonNull
  public final LinearLayout lnTestFull;

  @NonNull
  public final LinearLayout lnTextbook;

  @NonNull
  public final TextView tvCourseId;

  @NonNull
  public final TextView tvPlanning;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTestCustom;

  @NonNull
  public final TextView tvTestDescript;

  @NonNull
  public final TextView tvTestFull;

  @NonNull
  public final TextView tvTextbook;

  @NonNull
  public final TextView tvTitle;

  /**
   * Long runs of TextView and LinearLayout parameters mean two swapped arguments in the call from
   * bind would still compile; the parameter order follows the field order and the call must keep
   * to it.
   */
  private ListCourseBuyImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView imgPackage, @NonNull TextView lbPlanning, @NonNull TextView lbTest,
      @NonNull TextView lbTestCustom, @NonNull TextView lbTestDescript,
      @NonNull TextView lbTestFull, @NonNull TextView lbTextbook, @NonNull LinearLayout lnImage,
      @NonNull LinearLayout lnPlanning, @NonNull LinearLayout lnTest,
      @NonNull LinearLayout lnTestCustom, @NonNull LinearLayout lnTestDesc,
      @NonNull LinearLayout lnTestFull, @NonNull LinearLayout lnTextbook,
      @NonNull TextView tvCourseId, @NonNull TextView tvPlanning, @NonNull TextView tvPrice,
      @NonNull TextView tvPriod, @NonNull TextView tvStatus, @NonNull TextView tvTest,
      @NonNull TextView tvTestCustom, @NonNull TextView tvTestDescript,
      @NonNull TextView tvTestFull, @NonNull TextView tvTextbook, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imgPackage = imgPackage;
    this.lbPlanning = lbPlanning;
    this.lbTest = lbTest;
    this.lbTestCustom = lbTestCustom;
    this.lbTestDescript = lbTestDescript;
    this.lbTestFull = lbTestFull;
    this.lbTextbook = lbTextbook;
    this.lnImage = lnImage;
    this.lnPlanning = lnPlanning;
    this.lnTest = lnTest;
    this.lnTestCustom = lnTestCustom;
    this.lnTestDesc = lnTestDesc;
    this.lnTestFull = lnTestFull;
    this.lnTextbook = lnTextbook;
    this.tvCourseId = tvCourseId;
    this.tvPlanning = tvPlanning;
    this.tvPrice = tvPrice;
    this.tvPriod = tvPriod;
    this.tvStatus = tvStatus;
    this.tvTest = tvTest;
    this.tvTestCustom = tvTestCustom;
    this.tvTestDescript = tvTestDescript;
    this.tvTestFull = tvTestFull;
    this.tvTextbook = tvTextbook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so it is the view to add to a container
    // after the one-argument inflate.
    return rootView;
  }

  @NonNull
  public static ListCourseBuyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a
    // container; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCourseBuyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's LinearLayout root, which bind needs;
    // passing true would return the parent instead.
    View root = inflater.inflate(R.layout.list_course_buy_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call searches the tree again for every id, so callers that hold a binding can reuse its
   * fields instead of calling bind a second time.
   */
  @NonNull
  public static ListCourseBuyImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first of twenty-six lookups; ids are searched in the order btn_, img_, lb_,
      // ln_, then tv_, each group in alphabetical order.
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.img_package;
      ImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.lb_planning;
      TextView lbPlanning = ViewBindings.findChildViewById(rootView, id);
      if (lbPlanning == null) {
        break missingId;
      }

      id = R.id.lb_test;
      TextView lbTest = ViewBindings.findChildViewById(rootView, id);
      if (lbTest == null) {
        break missingId;
      }

      id = R.id.lb_test_custom;
      TextView lbTestCustom = ViewBindings.findChildViewById(rootView, id);
      if (lbTestCustom == null) {
        break missingId;
      }

      id = R.id.lb_test_descript;
      TextView lbTestDescript = ViewBindings.findChildViewById(rootView, id);
      if (lbTestDescript == null) {
        break missingId;
      }

      id = R.id.lb_test_full;
      TextView lbTestFull = ViewBindings.findChildViewById(rootView, id);
      if (lbTestFull == null) {
        break missingId;
      }

      id = R.id.lb_textbook;
      TextView lbTextbook = ViewBindings.findChildViewById(rootView, id);
      if (lbTextbook == null) {
        break missingId;
      }

      // The seven ln_ LinearLayouts are found after every lb_ TextView, so a missing lb_ view is
      // reported before any missing ln_ view.
      id = R.id.ln_image;
      LinearLayout lnImage = ViewBindings.findChildViewById(rootView, id);
      if (lnImage == null) {
        break missingId;
      }

      id = R.id.ln_planning;
      LinearLayout lnPlanning = ViewBindings.findChildViewById(rootView, id);
      if (lnPlanning == null) {
        break missingId;
      }

      id = R.id.ln_test;
      LinearLayout lnTest = ViewBindings.findChildViewById(rootView, id);
      if (lnTest == null) {
        break missingId;
      }

      id = R.id.ln_test_custom;
      LinearLayout lnTestCustom = ViewBindings.findChildViewById(rootView, id);
      if (lnTestCustom == null) {
        break missingId;
      }

      id = R.id.ln_test_desc;
      LinearLayout lnTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (lnTestDesc == null) {
        break missingId;
      }

      id = R.id.ln_test_full;
      LinearLayout lnTestFull = ViewBindings.findChildViewById(rootView, id);
      if (lnTestFull == null) {
        break missingId;
      }

      id = R.id.ln_textbook;
      LinearLayout lnTextbook = ViewBindings.findChildViewById(rootView, id);
      if (lnTextbook == null) {
        break missingId;
      }

      // The eleven tv_ lookups come last; reaching tv_title means all twenty-five earlier views
      // were found.
      id = R.id.tv_course_id;
      TextView tvCourseId = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseId == null) {
        break missingId;
      }

      id = R.id.tv_planning;
      TextView tvPlanning = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanning == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_priod;
      TextView tvPriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPriod == null) {
        break missingId;
      }

      // tv_status is also an id in other layouts; this search is limited to the rootView passed to
      // bind.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test_custom;
      TextView tvTestCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCustom == null) {
        break missingId;
      }

      id = R.id.tv_test_descript;
      TextView tvTestDescript = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDescript == null) {
        break missingId;
      }

      id = R.id.tv_test_full;
      TextView tvTestFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFull == null) {
        break missingId;
      }

      id = R.id.tv_textbook;
      TextView tvTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast requires the layout root to be a LinearLayout or
      // throws ClassCastException.
      return new ListCourseBuyImageBinding((LinearLayout) rootView, btnBuy, imgPackage, lbPlanning,
          lbTest, lbTestCustom, lbTestDescript, lbTestFull, lbTextbook, lnImage, lnPlanning, lnTest,
          lnTestCustom, lnTestDesc, lnTestFull, lnTextbook, tvCourseId, tvPlanning, tvPrice, tvPriod,
          tvStatus, tvTest, tvTestCustom, tvTestDescript, tvTestFull, tvTextbook, tvTitle);
    }
    // Example: with ln_test and tv_title both absent, the search breaks at ln_test, the eleventh
    // lookup, so tv_title is never checked and the message names ln_test only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
