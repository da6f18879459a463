// Stand-in for XPopup (no registry reached here serves it): list popups built on the platform's
// PopupMenu (attached to a view) and AlertDialog (with a title).
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    /** A popup ready to show. */
    public interface BasePopupView {
        void show();
    }

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** A list under the view given to atView; iconIds may be null. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return () -> {
                PopupMenu menu = new PopupMenu(context, atView);
                for (int i = 0; i < data.length; i++) {
                    menu.getMenu().add(0, i, i, data[i]);
                }
                menu.setOnMenuItemClickListener(item -> {
                    listener.onSelect(item.getItemId(), data[item.getItemId()]);
                    return true;
                });
                menu.show();
            };
        }

        /** A list in the middle of the screen, under a title when one is given. */
        public BasePopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            return () -> {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                        .setItems(data, (d, which) -> listener.onSelect(which, data[which]));
                if (!TextUtils.isEmpty(title)) {
                    dialog.setTitle(title);
                }
                dialog.show();
            };
        }
    }
}
