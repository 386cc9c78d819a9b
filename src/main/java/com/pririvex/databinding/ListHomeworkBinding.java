package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for layout layout/list_homework.xml.
 * </p>
 */
public final class ListHomeworkBinding implements ViewBinding {
  /**
   * Root of list_homework; bind() gives a ClassCastException unless this root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateExpire;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final LinearLayout lnBtnHomeworok;

  @NonNull
  public final LinearLayout lnSendFile;

  @NonNull
  public final TextView score;

  @NonNull
  public final Button sendUserFile;

  @NonNull
  public final Button teacherComment;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button userFile;

  /**
   * Private; only bind() calls this, after confirming all ten child views exist, so none of the
   * fields is ever null.
   */
  private ListHomeworkBinding(@NonNull LinearLayout rootView, @NonNull TextView dateExpire,
      @NonNull TextView dateStart, @NonNull LinearLayout lnBtnHomeworok,
      @NonNull LinearLayout lnSendFile, @NonNull TextView score, @NonNull Button sendUserFile,
      @NonNull Button teacherComment, @NonNull TextView teacherName, @NonNull TextView title,
      @NonNull Button userFile) {
    this.rootView = rootView;
    this.dateExpire = dateExpire;
    this.dateStart = dateStart;
    this.lnBtnHomeworok = lnBtnHomeworok;
    this.lnSendFile = lnSendFile;
    this.score = score;
    this.sendUserFile = sendUserFile;
    this.teacherComment = teacherComment;
    this.teacherName = teacherName;
    this.title = title;
    this.userFile = userFile;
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
  public static ListHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout params. Attaching is done by hand
    // below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.list_homework, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child can throw while the root is already in the
    // parent.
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
  public static ListHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate. The caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given View to the ListHomeworkBinding object.
   *
   * @param rootView
   *     The root view to bind to the ListHomeworkBinding object.
   * @return The bound ListHomeworkBinding object.
   * @throws NullPointerException
   *     if a required child view is missing.
   */
  @NonNull
  public static ListHomeworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Views are looked up in declaration order. Only the first missing id is reported, and the
    // lookups after it are skipped. For example, if both date_start and score are absent, the
    // message names date_start only.
    missingId: {
      // Searches the descendants of rootView, so the view may sit at any depth in the layout.
      TextView dateExpire = ViewBindings.findChildViewById(rootView, R.id.date_expire);
      if (dateExpire == null) {
        id = R.id.date_expire;
        break missingId;
      }
      TextView dateStart = ViewBindings.findChildViewById(rootView, R.id.date_start);
      if (dateStart == null) {
        id = R.id.date_start;
        break missingId;
      }
      // The id spelling ln_btn_homeworok must match the layout and R exactly. The field name is
      // derived from it.
      LinearLayout lnBtnHomeworok = ViewBindings.findChildViewById(rootView, R.id.ln_btn_homeworok);
      if (lnBtnHomeworok == null) {
        id = R.id.ln_btn_homeworok;
        break missingId;
      }
      LinearLayout lnSendFile = ViewBindings.findChildViewById(rootView, R.id.ln_send_file);
      if (lnSendFile == null) {
        id = R.id.ln_send_file;
        break missingId;
      }
      TextView score = ViewBindings.findChildViewById(rootView, R.id.score);
      if (score == null) {
        id = R.id.score;
        break missingId;
      }
      Button sendUserFile = ViewBindings.findChildViewById(rootView, R.id.send_user_file);
      if (sendUserFile == null) {
        id = R.id.send_user_file;
        break missingId;
      }
      Button teacherComment = ViewBindings.findChildViewById(rootView, R.id.teacher_comment);
      if (teacherComment == null) {
        id = R.id.teacher_comment;
        break missingId;
      }
      TextView teacherName = ViewBindings.findChildViewById(rootView, R.id.teacher_name);
      if (teacherName == null) {
        id = R.id.teacher_name;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      Button userFile = ViewBindings.findChildViewById(rootView, R.id.user_file);
      if (userFile == null) {
        id = R.id.user_file;
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast requires the root to be a LinearLayout.
      return new ListHomeworkBinding((LinearLayout) rootView, dateExpire, dateStart, lnBtnHomeworok,
          lnSendFile, score, sendUserFile, teacherComment, teacherName, title, userFile);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
