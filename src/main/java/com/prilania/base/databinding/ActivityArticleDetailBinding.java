/*
 * Ties the activity_article_detail layout to typed view fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required id, then either returns a
 * binding or throws naming the first id it could not find. All fields are final and set once by
 * the private constructor, so a binding never holds a null view.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lhzjsxx.fyyd.R;

/**
 * Binds activity_article_detail. The root is a LinearLayout holding article_content, article_title,
 * banner, ic_back.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView icBack;

  /**
   * Private, so bind, which has already checked every view for null, is the only code that creates
   * an instance.
   */
  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContent, @NonNull TextView articleTitle, @NonNull ImageView banner,
      @NonNull ImageView icBack) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleTitle = articleTitle;
    this.banner = banner;
    this.icBack = icBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until some
   * container adds it.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the returned view is the layout root rather than the parent. A
    // non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in the fixed order article_content, article_title, banner, ic_back. If both
    // banner and ic_back are absent, the message names banner.
    missingId: {
      id = R.id.article_content;
      TextView articleContent = rootView.findViewById(id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, articleContent, articleTitle,
          banner, icBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
