/*
 * Binds the item_pencil_size layout, a CardView root with one inner image view, to final fields.
 * outer is the root itself, so inner is the only lookup. inflate always ends in bind, and bind
 * throws naming inner when it is absent.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;

public final class ItemPencilSizeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView inner;

  @NonNull
  public final CardView outer;

  private ItemPencilSizeBinding(@NonNull CardView rootView, @NonNull ImageView inner,
      @NonNull CardView outer) {
    this.rootView = rootView;
    this.inner = inner;
    this.outer = outer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPencilSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPencilSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the manual addView requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pencil_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPencilSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      // Unlike the other lookups, id is assigned only on the failure branch; that is enough,
      // because this branch is the only route to the error path.
      ImageView inner = rootView.findViewById(R.id.inner);
      if (inner == null) {
        id = R.id.inner;
        break missingId;
      }

      // outer is the root cast to CardView, the same object getRoot() returns, and it is checked
      // only after inner is found.
      CardView outer = (CardView) rootView;

      return new ItemPencilSizeBinding((CardView) rootView, inner, outer);
    }
    // On this path id always holds the inner id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
