/*
 * Binds the fra_text layout to typed fields: the inflate methods build the view tree and hand it
 * to bind, which looks up the background picker, colour picker, seek bar and text compose view by
 * id and wraps them with the ScrollView root. Every lookup is required, so bind either returns a
 * binding with all four fields set or throws.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;
import com.prilania.base.widget.view.BGColorPickerView;
import com.prilania.base.widget.view.TextComposeView;

/**
 * Binds fra_text. The root is a ScrollView holding background_picker, color_picker, seek_bar,
 * text_compose_view.
 */
public final class FraTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BGColorPickerView backgroundPicker;

  @NonNull
  public final BGColorPickerView colorPicker;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextComposeView textComposeView;

  /**
   * Private, so a binding only comes from bind, which has checked every view first.
   */
  private FraTextBinding(@NonNull ScrollView rootView, @NonNull BGColorPickerView backgroundPicker,
      @NonNull BGColorPickerView colorPicker, @NonNull SeekBar seekBar,
      @NonNull TextComposeView textComposeView) {
    this.rootView = rootView;
    this.backgroundPicker = backgroundPicker;
    this.colorPicker = colorPicker;
    this.seekBar = seekBar;
    this.textComposeView = textComposeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FraTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes from the XML get no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is left to
    // the step below, so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fra_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing;
    // reaching the return means all four were found.
    missingId: {
      id = R.id.background_picker;
      BGColorPickerView backgroundPicker = rootView.findViewById(id);
      if (backgroundPicker == null) {
        break missingId;
      }

      id = R.id.color_picker;
      BGColorPickerView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_compose_view;
      TextComposeView textComposeView = rootView.findViewById(id);
      if (textComposeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ScrollView, for example a
      // view from another layout.
      return new FraTextBinding((ScrollView) rootView, backgroundPicker, colorPicker, seekBar,
          textComposeView);
    }
    // getResourceName gives the full name of the id, package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
