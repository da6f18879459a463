/*
 * Ties the fra_pencil_color layout to a typed field for its one color picker view. inflate builds
 * the view tree and always ends in bind. bind returns a binding once color_picker_view is found
 * under the root, and otherwise throws naming that id.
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
import com.prilania.base.widget.view.BGColorPickerView;

/**
 * Binds fra_pencil_color. The root is a LinearLayout holding color_picker_view.
 */
public final class FraPencilColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGColorPickerView colorPickerView;

  /**
   * Private; only bind builds instances, and it does so only after the picker has been found.
   */
  private FraPencilColorBinding(@NonNull LinearLayout rootView,
      @NonNull BGColorPickerView colorPickerView) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraPencilColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes produce no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraPencilColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the returned view, while a given parent still shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fra_pencil_color, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraPencilColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.color_picker_view;
      // The result is cast to BGColorPickerView on assignment, so a view of another class under
      // this id throws ClassCastException, not the missing-view error.
      BGColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top of the tree is not a LinearLayout.
      return new FraPencilColorBinding((LinearLayout) rootView, colorPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
