/*
 * Binds the dialog_play_voice layout, rooted in a LinearLayout, to typed fields for an image
 * button, a chronometer and a progress bar. bind requires all three views and throws with the
 * first missing id, so a built binding never holds a null field.
 */
package com.pririvex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.R;

public final class DialogPlayVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPlayStop;

  @NonNull
  public final Chronometer crTimer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, once all three lookups have succeeded.
   */
  private DialogPlayVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPlayStop,
      @NonNull Chronometer crTimer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnPlayStop = btnPlayStop;
    this.crTimer = crTimer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation. With attachToParent true it must be
   * non-null, since the root is then added with addView before bind runs.
   */
  @NonNull
  public static DialogPlayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_play_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayVoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_play_stop;
      ImageButton btnPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayStop == null) {
        break missingId;
      }

      id = R.id.cr_timer;
      Chronometer crTimer = ViewBindings.findChildViewById(rootView, id);
      if (crTimer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPlayVoiceBinding((LinearLayout) rootView, btnPlayStop, crTimer, progressBar);
    }
    // If cr_timer is absent while btn_play_stop exists, the message ends with id/cr_timer and
    // progress_bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
