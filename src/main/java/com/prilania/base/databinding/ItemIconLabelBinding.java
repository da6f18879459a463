/*
 * Binds the item_icon_label layout, a LinearLayout root with a rounded icon and a text label, to
 * final fields. container is the root itself, not a looked-up child. inflate always ends in bind,
 * and bind throws when icon or label is absent, so a returned binding has every field set.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemIconLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView label;

  private ItemIconLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RoundedImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup: a non-LinearLayout root fails with ClassCastException
      // even when icon and label exist.
      LinearLayout container = (LinearLayout) rootView;

      // icon is checked before label, so with both absent the error names icon.
      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new ItemIconLabelBinding((LinearLayout) rootView, container, icon, label);
    }
    // The id left at the break becomes a readable resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
