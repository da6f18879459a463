/*
 * Ties the fra_audio layout, a frame holding one waveform view, to a typed field. inflate builds
 * the tree and calls bind. bind returns a binding when wave_view is found under the root, and
 * otherwise throws naming it.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;
import tech.oom.idealrecorder.widget.WaveView;

/**
 * Binds fra_audio. The root is a FrameLayout holding wave_view.
 */
public final class FraAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WaveView waveView;

  /**
   * Private; bind calls it only after wave_view has been found.
   */
  private FraAudioBinding(@NonNull FrameLayout rootView, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout as the returned view, and the branch below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.fra_audio, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wave_view;
      // The result is cast to WaveView on assignment, so a view of a different class under this id
      // throws ClassCastException.
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FraAudioBinding((FrameLayout) rootView, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
