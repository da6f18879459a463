/*
 * Binds the item_note layout to final fields: a CardView root with a checkbox, text views for
 * content, date and title, and a note image. container is the root itself. inflate hands its
 * inflated root to bind. bind checks check_box, content, date, note_image and title in that order
 * and throws naming the first one missing. Every field of a returned binding is therefore
 * non-null.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView noteImage;

  @NonNull
  public final TextView title;

  private ItemNoteBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull CardView container, @NonNull TextView content, @NonNull TextView date,
      @NonNull ImageView noteImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.content = content;
    this.date = date;
    this.noteImage = noteImage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // check_box is looked up before the root is cast, so a missing checkbox is reported even if
      // the root is not a CardView.
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // container is the root cast to CardView, the same object getRoot() returns; a root of
      // another type throws ClassCastException here, after the checkbox check and before the
      // remaining lookups.
      CardView container = (CardView) rootView;

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.note_image;
      ImageView noteImage = rootView.findViewById(id);
      if (noteImage == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when every earlier child exists.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemNoteBinding((CardView) rootView, checkBox, container, content, date, noteImage,
          title);
    }
    // The id held at the break is turned into its resource name, for example one ending in
    // id/date, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
