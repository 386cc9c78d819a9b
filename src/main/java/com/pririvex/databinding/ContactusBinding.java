/*
 * Holds typed references to the views of the contactus layout, whose root is a ScrollView holding
 * three linear layouts and four text views. Both inflate overloads inflate the layout and hand the
 * root to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first id that is absent, so a returned instance has all seven child references set.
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

public final class ContactusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout lnInstagram;

  @NonNull
  public final LinearLayout lnTelegram;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTitleSocial;

  /**
   * Reached only from bind once all seven lookups have succeeded; the fields are final and public,
   * so callers read the views directly.
   */
  private ContactusBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout lnInstagram, @NonNull LinearLayout lnTelegram,
      @NonNull TextView tvEmail, @NonNull TextView tvMobile, @NonNull TextView tvSms,
      @NonNull TextView tvTitleSocial) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.lnInstagram = lnInstagram;
    this.lnTelegram = lnTelegram;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvSms = tvSms;
    this.tvTitleSocial = tvTitleSocial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only contributes layout
    // parameters. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactusBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error message.
    int id;
    // Example: with ln_telegram missing, linearLayout1 and ln_instagram still resolve, then the
    // third check breaks out and the exception names ln_telegram; later ids are not examined.
    missingId: {
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ln_instagram;
      LinearLayout lnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (lnInstagram == null) {
        break missingId;
      }

      id = R.id.ln_telegram;
      LinearLayout lnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (lnTelegram == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_title_social;
      TextView tvTitleSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSocial == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw a ClassCastException instead of the
      // missing-view error.
      return new ContactusBinding((ScrollView) rootView, linearLayout1, lnInstagram, lnTelegram,
          tvEmail, tvMobile, tvSms, tvTitleSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
