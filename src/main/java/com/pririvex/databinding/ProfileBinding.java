/*
 * Wraps the profile layout: a ScrollView root holding a CircularImageView, two TextView labels,
 * two EditText fields, a radio group, two gender radio buttons, a linearLayout1 container and an
 * update button. inflate creates the view tree, and bind resolves ten children by ID into public
 * final fields. An instance is built only when every child is present, so no field is ever null
 * afterwards.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.pririvex.R;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final RadioGroup grpOptionAnswer;

  @NonNull
  public final CircularImageView imageProfile;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RadioButton rdoGenderMan;

  @NonNull
  public final RadioButton rdoGenderWoman;

  @NonNull
  public final TextView tvFname;

  @NonNull
  public final TextView tvLname;

  @NonNull
  public final EditText txtFname;

  @NonNull
  public final EditText txtLname;

  private ProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnUpdate,
      @NonNull RadioGroup grpOptionAnswer, @NonNull CircularImageView imageProfile,
      @NonNull LinearLayout linearLayout1, @NonNull RadioButton rdoGenderMan,
      @NonNull RadioButton rdoGenderWoman, @NonNull TextView tvFname, @NonNull TextView tvLname,
      @NonNull EditText txtFname, @NonNull EditText txtLname) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.grpOptionAnswer = grpOptionAnswer;
    this.imageProfile = imageProfile;
    this.linearLayout1 = linearLayout1;
    this.rdoGenderMan = rdoGenderMan;
    this.rdoGenderWoman = rdoGenderWoman;
    this.tvFname = tvFname;
    this.tvLname = tvLname;
    this.txtFname = txtFname;
    this.txtLname = txtLname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so root is the
    // layout's own ScrollView rather than parent. The view is then added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first absent child. A layout lacking both tv_fname
    // and txt_lname reports only tv_fname, because later children are never searched once one
    // fails.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.grp_option_answer;
      RadioGroup grpOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (grpOptionAnswer == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircularImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rdo_gender_man;
      RadioButton rdoGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (rdoGenderMan == null) {
        break missingId;
      }

      id = R.id.rdo_gender_woman;
      RadioButton rdoGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (rdoGenderWoman == null) {
        break missingId;
      }

      id = R.id.tv_fname;
      TextView tvFname = ViewBindings.findChildViewById(rootView, id);
      if (tvFname == null) {
        break missingId;
      }

      id = R.id.tv_lname;
      TextView tvLname = ViewBindings.findChildViewById(rootView, id);
      if (tvLname == null) {
        break missingId;
      }

      id = R.id.txt_fname;
      EditText txtFname = ViewBindings.findChildViewById(rootView, id);
      if (txtFname == null) {
        break missingId;
      }

      id = R.id.txt_lname;
      EditText txtLname = ViewBindings.findChildViewById(rootView, id);
      if (txtLname == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all ten lookups succeed. A root of another type
      // therefore passes the searches and then throws ClassCastException here, rather than the
      // missing-view error.
      return new ProfileBinding((ScrollView) rootView, btnUpdate, grpOptionAnswer, imageProfile,
          linearLayout1, rdoGenderMan, rdoGenderWoman, tvFname, tvLname, txtFname, txtLname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
