package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Binding for layout layout/list_my_course.xml.
 * </p>
 */
public final class ListMyCourseBinding implements ViewBinding {
  /**
   * Root of list_my_course; bind() gives a ClassCastException unless this root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lbCountSession;

  @NonNull
  public final TextView lbDate;

  @NonNull
  public final TextView lbDateEnd;

  @NonNull
  public final TextView lbDateStart;

  @NonNull
  public final TextView lbMentoring;

  @NonNull
  public final TextView lbPriod;

  @NonNull
  public final TextView lbStatus;

  @NonNull
  public final TextView lbTextbook;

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
  public final LinearLayout lnTextbook1;

  @NonNull
  public final TextView tvCountSession;

  @NonNull
  public final TextView tvCourseId;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvMentoring;

  @NonNull
  public final TextView tvPriod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind() calls this only after all 23 child lookups return non-null. The argument order
   * must match the field list, because many parameters share the type TextView and a swap would
   * still compile.
   */
  private ListMyCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView lbCountSession,
      @NonNull TextView lbDate, @NonNull TextView lbDateEnd, @NonNull TextView lbDateStart,
      @NonNull TextView lbMentoring, @NonNull TextView lbPriod, @NonNull TextView lbStatus,
      @NonNull TextView lbTextbook, @NonNull LinearLayout lnTest,
      @NonNull LinearLayout lnTestCustom, @NonNull LinearLayout lnTestDesc,
      @NonNull LinearLayout lnTestFull, @NonNull LinearLayout lnTextbook,
      @NonNull LinearLayout lnTextbook1, @NonNull TextView tvCountSession,
      @NonNull TextView tvCourseId, @NonNull TextView tvDate, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvMentoring, @NonNull TextView tvPriod,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lbCountSession = lbCountSession;
    this.lbDate = lbDate;
    this.lbDateEnd = lbDateEnd;
    this.lbDateStart = lbDateStart;
    this.lbMentoring = lbMentoring;
    this.lbPriod = lbPriod;
    this.lbStatus = lbStatus;
    this.lbTextbook = lbTextbook;
    this.lnTest = lnTest;
    this.lnTestCustom = lnTestCustom;
    this.lnTestDesc = lnTestDesc;
    this.lnTestFull = lnTestFull;
    this.lnTextbook = lnTextbook;
    this.lnTextbook1 = lnTextbook1;
    this.tvCountSession = tvCountSession;
    this.tvCourseId = tvCourseId;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvMentoring = tvMentoring;
    this.tvPriod = tvPriod;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
  public static ListMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the parent supply only layout params, and attaching is done by hand below. With
    // attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.list_my_course, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so with 23 required views a missing one can throw while the
    // root is already in the parent.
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
  public static ListMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate. The caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given View to the ListMyCourseBinding object.
   *
   * @param rootView
   *     The root view to bind to the ListMyCourseBinding object.
   * @return The bound ListMyCourseBinding object.
   * @throws NullPointerException
   *     if a required child view is missing.
   */
  @NonNull
  public static ListMyCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The 23 lookups run in field order. Only the first missing id is reported, and later ones are
    // not checked. For example, if lb_date and tv_status are both absent, the message names
    // lb_date alone, and tv_status shows up only once lb_date is fixed.
    missingId: {
      TextView lbCountSession = ViewBindings.findChildViewById(rootView, R.id.lb_count_session);
      if (lbCountSession == null) {
        id = R.id.lb_count_session;
        break missingId;
      }
      TextView lbDate = ViewBindings.findChildViewById(rootView, R.id.lb_date);
      if (lbDate == null) {
        id = R.id.lb_date;
        break missingId;
      }
      TextView lbDateEnd = ViewBindings.findChildViewById(rootView, R.id.lb_date_end);
      if (lbDateEnd == null) {
        id = R.id.lb_date_end;
        break missingId;
      }
      TextView lbDateStart = ViewBindings.findChildViewById(rootView, R.id.lb_date_start);
      if (lbDateStart == null) {
        id = R.id.lb_date_start;
        break missingId;
      }
      TextView lbMentoring = ViewBindings.findChildViewById(rootView, R.id.lb_mentoring);
      if (lbMentoring == null) {
        id = R.id.lb_mentoring;
        break missingId;
      }
      // The id spelling lb_priod must match the layout and R exactly. The field name lbPriod is
      // derived from it.
      TextView lbPriod = ViewBindings.findChildViewById(rootView, R.id.lb_priod);
      if (lbPriod == null) {
        id = R.id.lb_priod;
        break missingId;
      }
      TextView lbStatus = ViewBindings.findChildViewById(rootView, R.id.lb_status);
      if (lbStatus == null) {
        id = R.id.lb_status;
        break missingId;
      }
      TextView lbTextbook = ViewBindings.findChildViewById(rootView, R.id.lb_textbook);
      if (lbTextbook == null) {
        id = R.id.lb_textbook;
        break missingId;
      }
      LinearLayout lnTest = ViewBindings.findChildViewById(rootView, R.id.ln_test);
      if (lnTest == null) {
        id = R.id.ln_test;
        break missingId;
      }
      LinearLayout lnTestCustom = ViewBindings.findChildViewById(rootView, R.id.ln_test_custom);
      if (lnTestCustom == null) {
        id = R.id.ln_test_custom;
        break missingId;
      }
      LinearLayout lnTestDesc = ViewBindings.findChildViewById(rootView, R.id.ln_test_desc);
      if (lnTestDesc == null) {
        id = R.id.ln_test_desc;
        break missingId;
      }
      LinearLayout lnTestFull = ViewBindings.findChildViewById(rootView, R.id.ln_test_full);
      if (lnTestFull == null) {
        id = R.id.ln_test_full;
        break missingId;
      }
      LinearLayout lnTextbook = ViewBindings.findChildViewById(rootView, R.id.ln_textbook);
      if (lnTextbook == null) {
        id = R.id.ln_textbook;
        break missingId;
      }
      // ln_textbook1 is a separate id from ln_textbook. Each must exist in the layout on its own.
      LinearLayout lnTextbook1 = ViewBindings.findChildViewById(rootView, R.id.ln_textbook1);
      if (lnTextbook1 == null) {
        id = R.id.ln_textbook1;
        break missingId;
      }
      TextView tvCountSession = ViewBindings.findChildViewById(rootView, R.id.tv_count_session);
      if (tvCountSession == null) {
        id = R.id.tv_count_session;
        break missingId;
      }
      TextView tvCourseId = ViewBindings.findChildViewById(rootView, R.id.tv_course_id);
      if (tvCourseId == null) {
        id = R.id.tv_course_id;
        break missingId;
      }
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, R.id.tv_date_end);
      if (tvDateEnd == null) {
        id = R.id.tv_date_end;
        break missingId;
      }
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, R.id.tv_date_start);
      if (tvDateStart == null) {
        id = R.id.tv_date_start;
        break missingId;
      }
      TextView tvMentoring = ViewBindings.findChildViewById(rootView, R.id.tv_mentoring);
      if (tvMentoring == null) {
        id = R.id.tv_mentoring;
        break missingId;
      }
      TextView tvPriod = ViewBindings.findChildViewById(rootView, R.id.tv_priod);
      if (tvPriod == null) {
        id = R.id.tv_priod;
        break missingId;
      }
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }
      // The same tv_title id is used by list_lesson_textbook. Ids are shared across layouts, and
      // the lookup only searches under this root.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Reached only when every lookup succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ListMyCourseBinding((LinearLayout) rootView, lbCountSession, lbDate, lbDateEnd,
          lbDateStart, lbMentoring, lbPriod, lbStatus, lbTextbook, lnTest, lnTestCustom, lnTestDesc,
          lnTestFull, lnTextbook, lnTextbook1, tvCountSession, tvCourseId, tvDate, tvDateEnd,
          tvDateStart, tvMentoring, tvPriod, tvStatus, tvTitle);
    }
    // Turns the first missing id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
