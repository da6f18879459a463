/*
 * Binds the item_pencil_color layout, whose root is a single RoundedImageView with no children, so
 * no lookups are needed. inflate inflates against an optional parent and calls bind, which wraps
 * the root as both getRoot() and colorPicker.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPencilColorBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView colorPicker;

  private ItemPencilColorBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView colorPicker) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPencilColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPencilColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true then adds the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pencil_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPencilColorBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case reported
    // as a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // colorPicker is the root itself; a root that is not a RoundedImageView throws
    // ClassCastException.
    RoundedImageView colorPicker = (RoundedImageView) rootView;

    return new ItemPencilColorBinding((RoundedImageView) rootView, colorPicker);
  }
}
