/*
 * Ties the fra_background layout to a typed field for its one background picker view. inflate
 * builds the tree and always calls bind. bind returns a binding when background_picker is found
 * under the root, and otherwise throws an exception naming that id.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;
import com.prilania.base.widget.view.BackgroundPickerView;

/**
 * Binds fra_background. The root is a LinearLayout holding background_picker.
 */
public final class FraBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundPickerView backgroundPicker;

  /**
   * Private; the only caller is bind, which has already checked the picker for null.
   */
  private FraBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundPickerView backgroundPicker) {
    this.rootView = rootView;
    this.backgroundPicker = backgroundPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the return value; a non-null parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fra_background, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_picker;
      // The result is cast to BackgroundPickerView on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      BackgroundPickerView backgroundPicker = rootView.findViewById(id);
      if (backgroundPicker == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the top of the tree is a LinearLayout.
      return new FraBackgroundBinding((LinearLayout) rootView, backgroundPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
