// Stand-in for the maker's base library (no registry serves it): a dialog showing one image.
// Builder a_2: a() builds the dialog, b(url) sets the image it shows (loaded with Glide).
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class d extends Dialog {
    private final ImageView imageView;

    d(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(v -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void setUrl(String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }

    public static class a_2 {
        private final Context context;
        private d dialog;
        private String url;

        public a_2(Context context) {
            this.context = context;
        }

        public d a() {
            dialog = new d(context);
            if (url != null) {
                dialog.setUrl(url);
            }
            return dialog;
        }

        public a_2 b(String url) {
            this.url = url;
            if (dialog != null) {
                dialog.setUrl(url);
            }
            return this;
        }
    }
}
