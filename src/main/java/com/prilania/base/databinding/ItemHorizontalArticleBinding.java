/*
 * Binds the item_horizontal_article layout to final fields: a LinearLayout root with content and
 * title text views and a rounded cover image. The container field needs no lookup, because it is
 * the root itself. inflate feeds its inflated root to bind. bind checks content, cover and title
 * in that order and throws naming the first missing one.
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

public final class ItemHorizontalArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView title;

  private ItemHorizontalArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView content, @NonNull RoundedImageView cover,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params to the inflated root; a true attachToParent then adds it
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is the root itself cast to LinearLayout, so container and getRoot() return the
      // same object, and a root of another type throws ClassCastException before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      // findViewById returns whatever view has this id; if that view is not a RoundedImageView,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemHorizontalArticleBinding((LinearLayout) rootView, container, content, cover,
          title);
    }
    // Builds the message from the resource name of the id held at the break, for example one
    // ending in id/cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
