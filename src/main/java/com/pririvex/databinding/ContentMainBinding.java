/*
 * Holds typed references to the views of the content_main layout, a LinearLayout root containing
 * linear layouts, text views, a PieChart from com.github.mikephil.charting, a RecyclerView and a
 * HorizontalScrollView. An inflate overload builds the layout and passes its root to bind, or bind
 * is called on a view inflated elsewhere. bind resolves each child by id in a fixed order, stops
 * at the first absent one and throws a NullPointerException naming it, so a returned instance has
 * all of its view fields set. The field ll is the root itself, so ll and getRoot return the same
 * object.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.pririvex.R;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Same object as ll; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout charge;

  @NonNull
  public final TextView headOffer;

  @NonNull
  public final TextView headcharge;

  @NonNull
  public final TextView headchartpie;

  @NonNull
  public final PieChart idPieChart;

  /**
   * Not a child view: bind assigns the root here, so changes made through ll act on the whole
   * layout.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout lnAbs;

  @NonNull
  public final LinearLayout lnCharge;

  @NonNull
  public final LinearLayout lnInvit;

  @NonNull
  public final LinearLayout lnOffer;

  @NonNull
  public final LinearLayout lnRace;

  @NonNull
  public final LinearLayout lnRoleSuggest;

  @NonNull
  public final LinearLayout lnRoles;

  @NonNull
  public final LinearLayout lnScore;

  @NonNull
  public final LinearLayout lnTicket;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollSuggestRole;

  @NonNull
  public final LinearLayout topChart;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvTitleMyScore;

  @NonNull
  public final TextView tvTitleOfferTest;

  @NonNull
  public final TextView tvTitleOfferTestCustom;

  @NonNull
  public final TextView tvTitleOfferTestDesc;

  @NonNull
  public final TextView tvTitlePay;

  @NonNull
  public final TextView tvTitleRace;

  /**
   * Private and called only from bind, which passes the root twice, as rootView and as ll,
   * together with the twenty-four children it looked up.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout charge,
      @NonNull TextView headOffer, @NonNull TextView headcharge, @NonNull TextView headchartpie,
      @NonNull PieChart idPieChart, @NonNull LinearLayout ll, @NonNull LinearLayout lnAbs,
      @NonNull LinearLayout lnCharge, @NonNull LinearLayout lnInvit, @NonNull LinearLayout lnOffer,
      @NonNull LinearLayout lnRace, @NonNull LinearLayout lnRoleSuggest,
      @NonNull LinearLayout lnRoles, @NonNull LinearLayout lnScore, @NonNull LinearLayout lnTicket,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollSuggestRole,
      @NonNull LinearLayout topChart, @NonNull TextView tvCharge, @NonNull TextView tvTitleMyScore,
      @NonNull TextView tvTitleOfferTest, @NonNull TextView tvTitleOfferTestCustom,
      @NonNull TextView tvTitleOfferTestDesc, @NonNull TextView tvTitlePay,
      @NonNull TextView tvTitleRace) {
    this.rootView = rootView;
    this.charge = charge;
    this.headOffer = headOffer;
    this.headcharge = headcharge;
    this.headchartpie = headchartpie;
    this.idPieChart = idPieChart;
    this.ll = ll;
    this.lnAbs = lnAbs;
    this.lnCharge = lnCharge;
    this.lnInvit = lnInvit;
    this.lnOffer = lnOffer;
    this.lnRace = lnRace;
    this.lnRoleSuggest = lnRoleSuggest;
    this.lnRoles = lnRoles;
    this.lnScore = lnScore;
    this.lnTicket = lnTicket;
    this.recyclerView = recyclerView;
    this.scrollSuggestRole = scrollSuggestRole;
    this.topChart = topChart;
    this.tvCharge = tvCharge;
    this.tvTitleMyScore = tvTitleMyScore;
    this.tvTitleOfferTest = tvTitleOfferTest;
    this.tvTitleOfferTestCustom = tvTitleOfferTestCustom;
    this.tvTitleOfferTestDesc = tvTitleOfferTestDesc;
    this.tvTitlePay = tvTitlePay;
    this.tvTitleRace = tvTitleRace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. Attachment, when asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error message.
    int id;
    // Twenty-four ids are checked one after another. For example, if idPieChart resolves but
    // ln_abs does not, the first five checks pass, ll is set, and the exception names ln_abs.
    missingId: {
      id = R.id.charge;
      LinearLayout charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.head_offer;
      TextView headOffer = ViewBindings.findChildViewById(rootView, id);
      if (headOffer == null) {
        break missingId;
      }

      id = R.id.headcharge;
      TextView headcharge = ViewBindings.findChildViewById(rootView, id);
      if (headcharge == null) {
        break missingId;
      }

      id = R.id.headchartpie;
      TextView headchartpie = ViewBindings.findChildViewById(rootView, id);
      if (headchartpie == null) {
        break missingId;
      }

      id = R.id.idPieChart;
      // The generic lookup takes its type from the variable, so a view with this id of another
      // class fails here with a ClassCastException rather than being reported as missing.
      PieChart idPieChart = ViewBindings.findChildViewById(rootView, id);
      if (idPieChart == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up, because the lookup searches the root's
      // children and would not return the root itself; no null check is needed.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ln_abs;
      LinearLayout lnAbs = ViewBindings.findChildViewById(rootView, id);
      if (lnAbs == null) {
        break missingId;
      }

      id = R.id.ln_charge;
      LinearLayout lnCharge = ViewBindings.findChildViewById(rootView, id);
      if (lnCharge == null) {
        break missingId;
      }

      id = R.id.ln_invit;
      LinearLayout lnInvit = ViewBindings.findChildViewById(rootView, id);
      if (lnInvit == null) {
        break missingId;
      }

      id = R.id.ln_offer;
      LinearLayout lnOffer = ViewBindings.findChildViewById(rootView, id);
      if (lnOffer == null) {
        break missingId;
      }

      id = R.id.ln_race;
      LinearLayout lnRace = ViewBindings.findChildViewById(rootView, id);
      if (lnRace == null) {
        break missingId;
      }

      id = R.id.ln_role_suggest;
      LinearLayout lnRoleSuggest = ViewBindings.findChildViewById(rootView, id);
      if (lnRoleSuggest == null) {
        break missingId;
      }

      id = R.id.ln_roles;
      LinearLayout lnRoles = ViewBindings.findChildViewById(rootView, id);
      if (lnRoles == null) {
        break missingId;
      }

      id = R.id.ln_score;
      LinearLayout lnScore = ViewBindings.findChildViewById(rootView, id);
      if (lnScore == null) {
        break missingId;
      }

      id = R.id.ln_ticket;
      LinearLayout lnTicket = ViewBindings.findChildViewById(rootView, id);
      if (lnTicket == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The constant name must match the layout id exactly, so this camelCase id cannot be renamed
      // in the layout alone without this line failing to compile.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_suggest_role;
      HorizontalScrollView scrollSuggestRole = ViewBindings.findChildViewById(rootView, id);
      if (scrollSuggestRole == null) {
        break missingId;
      }

      id = R.id.top_chart;
      LinearLayout topChart = ViewBindings.findChildViewById(rootView, id);
      if (topChart == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_title_my_score;
      TextView tvTitleMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMyScore == null) {
        break missingId;
      }

      id = R.id.tv_title_offer_test;
      TextView tvTitleOfferTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfferTest == null) {
        break missingId;
      }

      id = R.id.tv_title_offer_test_custom;
      TextView tvTitleOfferTestCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfferTestCustom == null) {
        break missingId;
      }

      id = R.id.tv_title_offer_test_desc;
      TextView tvTitleOfferTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfferTestDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_pay;
      TextView tvTitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePay == null) {
        break missingId;
      }

      id = R.id.tv_title_race;
      TextView tvTitleRace = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRace == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed at the ll cast above, before any
      // later lookup ran, so this second cast cannot be the first to throw.
      return new ContentMainBinding((LinearLayout) rootView, charge, headOffer, headcharge,
          headchartpie, idPieChart, ll, lnAbs, lnCharge, lnInvit, lnOffer, lnRace, lnRoleSuggest,
          lnRoles, lnScore, lnTicket, recyclerView, scrollSuggestRole, topChart, tvCharge,
          tvTitleMyScore, tvTitleOfferTest, tvTitleOfferTestCustom, tvTitleOfferTestDesc,
          tvTitlePay, tvTitleRace);
    }
    // Reached only by a break, with id holding the first unresolved constant. getResourceName
    // turns that constant into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that handles
    // a missing layout view has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
