package com.prilania.base.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzjsxx.fyyd.R;
import com.prilania.base.entitys.PrefixType;
import com.prilania.base.entitys.TextPropertyModifier;
import com.prilania.base.ui.adapter.TextPropertyAdapter;
import com.prilania.base.ui.mime.note.TextPropertyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of text properties on the compose tab: bold, italic, underline, left / centre / right
 * and the list prefixes. A tap applies the property to the paragraph given to bindRichTextView(),
 * or cancels it when it is on; the icons of the properties that are on are highlighted. Bold,
 * italic and underline combine, so they carry no value and are marked by their checked flag;
 * alignment and prefix are compared with TextPropertyViewModel's gravityValue and prefixValue.
 */
public class TextComposeView extends LinearLayout {

    private final TextPropertyViewModel viewModel;
    private final TextPropertyAdapter adapter;
    private final TextPropertyModifier bold;
    private final TextPropertyModifier italic;
    private final TextPropertyModifier underline;
    private RichTextView richTextView;

    public TextComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(TextPropertyViewModel.class);
        List<TextPropertyModifier> modifiers = new ArrayList<>();
        modifiers.add(bold = new TextPropertyModifier(R.mipmap.ic_text_bold, true, null,
                v -> v.setTextStyle(v.getTextStyle() | Typeface.BOLD), v -> v.setTextStyle(v.getTextStyle() & ~Typeface.BOLD)));
        modifiers.add(italic = new TextPropertyModifier(R.mipmap.ic_text_italic, true, null,
                v -> v.setTextStyle(v.getTextStyle() | Typeface.ITALIC), v -> v.setTextStyle(v.getTextStyle() & ~Typeface.ITALIC)));
        modifiers.add(underline = new TextPropertyModifier(R.mipmap.ic_text_underline, true, null,
                v -> v.setUnderline(true), v -> v.setUnderline(false)));
        addGravity(modifiers, R.mipmap.ic_align_left, Gravity.LEFT);
        addGravity(modifiers, R.mipmap.ic_align_center, Gravity.CENTER_HORIZONTAL);
        addGravity(modifiers, R.mipmap.ic_align_right, Gravity.RIGHT);
        addPrefix(modifiers, R.mipmap.ic_prefix_letter, PrefixType.LETTER);
        addPrefix(modifiers, R.mipmap.ic_prefix_number, PrefixType.NUMBER);
        addPrefix(modifiers, R.mipmap.ic_prefix_dot, PrefixType.DOT);
        addPrefix(modifiers, R.mipmap.ic_prefix_rect, PrefixType.RECT);

        adapter = new TextPropertyAdapter(context, modifiers, R.layout.item_text_property, viewModel);
        adapter.setOnItemClickLitener((view, position, model) -> onModifierClick(model));
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Cancelling an alignment goes back to the left.
    private static void addGravity(List<TextPropertyModifier> modifiers, int icon, int gravity) {
        modifiers.add(new TextPropertyModifier(icon, true, gravity,
                v -> v.setTextGravity(gravity), v -> v.setTextGravity(Gravity.LEFT)));
    }

    private static void addPrefix(List<TextPropertyModifier> modifiers, int icon, PrefixType prefixType) {
        modifiers.add(new TextPropertyModifier(icon, true, prefixType,
                v -> v.setPrefixType(prefixType), v -> v.setPrefixType(PrefixType.NONE)));
    }

    /**
     * Binds the row to a paragraph and shows its properties.
     */
    public void bindRichTextView(RichTextView richTextView) {
        this.richTextView = richTextView;
        showProperties();
    }

    private void onModifierClick(TextPropertyModifier model) {
        if (richTextView == null) {
            return;
        }
        boolean on = model.propertyValue == null ? model.checked : adapter.assertChecked(model);
        (on ? model.cancelModify : model.modifyTextProperty).accept(richTextView);
        showProperties();
    }

    private void showProperties() {
        int style = richTextView.getTextStyle();
        bold.checked = (style & Typeface.BOLD) != 0;
        italic.checked = (style & Typeface.ITALIC) != 0;
        underline.checked = richTextView.isUnderline();
        viewModel.gravityValue.setValue(richTextView.getGravity());
        viewModel.prefixValue.setValue(richTextView.getTextPrefix().prefixType);
        adapter.notifyDataSetChanged();
    }
}
