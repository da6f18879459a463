/*
 * Binds each row adapter to a real RecyclerView inside a bare AppCompatActivity and reads the
 * bound rows back. show installs an adapter as the activity's content and calls layout, which
 * drains the main looper and forces an exact 1080 by 4000 px measure and layout so rows exist as
 * child views. texts, glideModel, imageRes and icon then read one row's text, requested Glide
 * model, drawable resource or icon bitmap. Web images are checked by the model Glide was given
 * rather than by pixels, and Glide is torn down after each test.
 */
package com.prilania.base.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.lhzjsxx.fyyd.R;
import com.prilania.base.entitys.AppProductInfo;
import com.prilania.base.entitys.Article;
import com.prilania.base.entitys.DBContentEntity;
import com.prilania.base.entitys.DBKnowledgeEntity;
import com.prilania.base.entitys.IconLabel;
import com.prilania.base.entitys.Note;
import com.prilania.base.entitys.RichViewInfo;
import com.prilania.base.entitys.RichViewType;
import com.prilania.base.ui.mime.article.ArticleDetailActivityTest;
import com.prilania.base.widget.view.CellView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {
    /**
     * JUnit creates a new test instance per test, so each test gets its own host activity.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void stopGlide() {
        // Clears Glide's singleton so requests and caches from one test do not reach the next.
        Glide.tearDown();
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView r = new RecyclerView(host);
        r.setLayoutManager(new LinearLayoutManager(host));
        r.setAdapter(adapter);
        host.setContentView(r);
        return layout(r);
    }

    private static RecyclerView layout(RecyclerView r) {
        // Idle first so work the adapter or LiveData posted runs before measuring; the 4000 px
        // height leaves room for every row, so none is recycled away.
        shadowOf(Looper.getMainLooper()).idle();
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    /** The texts of the views with these ids in row n, joined by "|". */
    private static String texts(RecyclerView r, int n, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // The separator goes only between values and empty text still takes a slot, so a blank
            // middle view gives "夏收||7".
            s.append(s.length() > 0 ? "|" : "").append(((TextView) r.getChildAt(n).findViewById(id)).getText());
        }
        return s.toString();
    }

    /** What Glide was asked to load into the view with this id in row n. */
    private static Object glideModel(RecyclerView r, int n, int id) throws Exception {
        // The tag is null if Glide never started a load into the view, and this line then throws.
        Object request = r.getChildAt(n).findViewById(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static int imageRes(RecyclerView r, int n, int id) {
        // Resource id the shadow drawable was created from, which tells an error or placeholder
        // image from a loaded one.
        return shadowOf(((ImageView) r.getChildAt(n).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(View v) {
        // Holds the pressed state around the click, as a finger touch would, and clears it after.
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    private static RichViewInfo block(RichViewType type, String content, String path) {
        // Gson builds the object from an empty JSON object, so no RichViewInfo constructor
        // arguments are needed; the three fields are then set directly.
        RichViewInfo info = new Gson().fromJson("{}", RichViewInfo.class);
        info.richViewType = type;
        info.content = content;
        info.filePath = path;
        return info;
    }

    private static Article article(String title, String content, String imageUrl) {
        Article a = new Article();
        a.title = title;
        a.content = content;
        a.imageUrl = imageUrl;
        return a;
    }

    @Test
    public void noteRowsShowTheirNoteAndCheckBoxesSelectWhileEditing() throws Exception {
        // Calendar months are zero-based, so 0 here matches 01 in the expected date text.
        Date when = new GregorianCalendar(2024, 0, 2, 3, 4, 5).getTime();
        // The row shows the first text block and the image block's picture; width 9 proves the 9
        // by 7 PNG written by ArticleDetailActivityTest.png reached the view.
        Note shop = new Note(1L, "购物", null, when, when, Arrays.asList(
                block(RichViewType.RICH_AUDIO_VIEW, null, "a.wav"),
                block(RichViewType.RICH_IMAGE_VIEW, null, ArticleDetailActivityTest.png("note.png", 9, 7)),
                block(RichViewType.RICH_TEXT_VIEW, "牛奶", null),
                block(RichViewType.RICH_TEXT_VIEW, "面包", null)));
        Note trip = new Note(2L, "旅行", null, when, when,
                Collections.singletonList(block(RichViewType.RICH_TEXT_VIEW, "出发", null)));
        MutableLiveData<List<Note>> selected = new MutableLiveData<>(new ArrayList<>());
        MutableLiveData<Boolean> editing = new MutableLiveData<>(false);
        MutableLiveData<List<Note>> notes = new MutableLiveData<>(Arrays.asList(shop, trip));
        RecyclerView r = show(new NoteAdapter(host, notes, selected, editing, R.layout.item_note));

        assertEquals("购物|牛奶|2024年01月02日 03:04:05", texts(r, 0, R.id.title, R.id.content, R.id.date));
        assertEquals("旅行|出发|2024年01月02日 03:04:05", texts(r, 1, R.id.title, R.id.content, R.id.date));
        ImageView image = r.getChildAt(0).findViewById(R.id.note_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(9, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // A note without an image block hides the image view.
        assertEquals(View.GONE, r.getChildAt(1).findViewById(R.id.note_image).getVisibility());
        assertEquals(View.GONE, r.getChildAt(0).findViewById(R.id.check_box).getVisibility());

        // Turning editing on reveals the check boxes only after the list is laid out again.
        editing.setValue(true);
        layout(r);
        CheckBox box = r.getChildAt(1).findViewById(R.id.check_box);
        assertEquals(View.VISIBLE, box.getVisibility());
        // The first tap adds the note to the selected list and the second takes it out, leaving
        // the list empty.
        tap(box);
        assertEquals(Collections.singletonList(trip), selected.getValue());
        tap(box);
        assertTrue(selected.getValue().isEmpty());

        // With a null modification date the row still shows the time passed as the first date, and
        // with no text block the content is empty.
        notes.setValue(Collections.singletonList(new Note(3L, "照片", null, when, null,   // no text, never modified
                Collections.singletonList(block(RichViewType.RICH_IMAGE_VIEW, null, "p.png")))));
        assertEquals("照片||2024年01月02日 03:04:05", texts(layout(r), 0, R.id.title, R.id.content, R.id.date));
    }

    @Test
    public void knowledgeRowsShowTitleTimeNumberAndFirstWebImageElseErrorImage() throws Exception {
        // The count column shows the id without its leading letter, "c12" giving "12" and "c7"
        // giving "7". The image is the first block of type "1" with a web address: the type "0"
        // block and local.png are passed over, and first.png wins over second.png.
        DBKnowledgeEntity spring = new DBKnowledgeEntity("c12", "春耕", "2024-03-01", Arrays.asList(
                new DBContentEntity(1L, "0", "http://127.0.0.1:9/text.png"),
                new DBContentEntity(2L, "1", "local.png"),
                new DBContentEntity(3L, "1", "http://127.0.0.1:9/first.png"),
                new DBContentEntity(4L, "1", "http://127.0.0.1:9/second.png")));
        // Null time shows as empty text, and with no web image the row falls back to the error
        // drawable.
        DBKnowledgeEntity summer = new DBKnowledgeEntity("c7", "夏收", null,
                Collections.singletonList(new DBContentEntity(5L, "1", "local.png")));
        RecyclerView r = show(new KnowledgeAdapter(host, Arrays.asList(spring, summer), R.layout.item_knowledge));

        assertEquals("春耕|2024-03-01|12", texts(r, 0, R.id.tv_name, R.id.tv_time, R.id.tv_count));
        assertEquals("http://127.0.0.1:9/first.png", glideModel(r, 0, R.id.iv_title));
        assertEquals("夏收||7", texts(r, 1, R.id.tv_name, R.id.tv_time, R.id.tv_count));
        assertEquals(R.drawable.ic_base_error, imageRes(r, 1, R.id.iv_title));
    }

    @Test
    public void articleRowsShowTitleDateAndImage() throws Exception {
        RecyclerView r = show(new ArticleAdapter(host, Arrays.asList(article("一", "甲", "http://127.0.0.1:9/1.png"),
                article("二", "乙", "http://127.0.0.1:9/2.png")), R.layout.item_article));
        for (int n = 0; n < 2; n++) {
            String[] row = texts(r, n, R.id.article_title, R.id.article_date).split("\\|");
            assertEquals(n == 0 ? "一" : "二", row[0]);
            // No date is set on these articles, so only the yyyy-MM-dd shape is checked.
            assertTrue(row[1], row[1].matches("\\d{4}-\\d{2}-\\d{2}"));
            assertEquals("http://127.0.0.1:9/" + (n + 1) + ".png", glideModel(r, n, R.id.article_image));
        }
    }

    @Test
    public void horizontalAndVerticalArticleRowsShowCoverTitleAndContentWithoutSpaces() throws Exception {
        // Spaces, tabs and line breaks are all removed from the content: " 青山\n\t 不老 " is shown as
        // "青山不老".
        List<Article> articles = Arrays.asList(article("山", " 青山\n\t 不老 ", "http://127.0.0.1:9/s.png"),
                article("水", "绿 水\n长流", "http://127.0.0.1:9/w.png"));
        RecyclerView h = show(new HorizontalArticleAdapter(host, articles, R.layout.item_horizontal_article));
        // Both adapters use the same row layout; h was laid out before v replaced it as the
        // content view, so its rows can still be read.
        RecyclerView v = show(new VerticalArticleAdapter(host, articles, R.layout.item_horizontal_article));
        for (RecyclerView r : Arrays.asList(h, v)) {
            assertEquals("山|青山不老", texts(r, 0, R.id.title, R.id.content));
            assertEquals("水|绿水长流", texts(r, 1, R.id.title, R.id.content));
            assertEquals("http://127.0.0.1:9/s.png", glideModel(r, 0, R.id.cover));
            assertEquals("http://127.0.0.1:9/w.png", glideModel(r, 1, R.id.cover));
        }
    }

    @Test
    public void vipInfoAndIconLabelRowsShowTheirValues() {
        Gson gson = new Gson();
        RecyclerView vip = show(new VipInfoAdapter(host, Arrays.asList(
                gson.fromJson("{id:1,product_name:'月卡',vip_type:'month',original_price:'30',price:'18'}", AppProductInfo.class),
                gson.fromJson("{id:2,product_name:'年卡',vip_type:'year',original_price:'298'}", AppProductInfo.class)),
                R.layout.item_vip_info));
        int[] ids = {R.id.tvIdValue, R.id.TvNameValue, R.id.TvVipTypeValue, R.id.TvOriginalPriceeValue, R.id.TvPriceeValue};
        assertEquals("1|月卡|month|30|18", texts(vip, 0, ids));
        // The second product has no price, and its price view shows the text "null".
        assertEquals("2|年卡|year|298|null", texts(vip, 1, ids));

        IconLabel txt = new IconLabel();
        txt.icon = R.mipmap.aa_bj_txt;
        txt.label = "文本";
        IconLabel epub = new IconLabel();
        epub.icon = R.mipmap.ic_epub;
        epub.label = "电子书";
        RecyclerView icons = show(new IconLabelAdapter(host, Arrays.asList(txt, epub), R.layout.item_icon_label));
        Bitmap txtArt = ((BitmapDrawable) host.getDrawable(R.mipmap.aa_bj_txt)).getBitmap();
        assertEquals("文本", texts(icons, 0, R.id.label));
        // Icons are compared by the source bitmap inside RoundedDrawable; the assertFalse below
        // shows the two arts differ, so sameAs can tell them apart.
        assertTrue(icon(icons, 0).sameAs(txtArt));
        assertEquals("电子书", texts(icons, 1, R.id.label));
        assertTrue(icon(icons, 1).sameAs(((BitmapDrawable) host.getDrawable(R.mipmap.ic_epub)).getBitmap()));
        assertFalse(icon(icons, 1).sameAs(txtArt));
    }

    private static Bitmap icon(RecyclerView r, int n) {
        return ((RoundedDrawable) ((ImageView) r.getChildAt(n).findViewById(R.id.icon)).getDrawable()).getSourceBitmap();
    }

    @Test
    public void cellViewShowsTheTitleOfItsLayout() {
        // The title comes only from the attribute set passed to the constructor.
        CellView cell = new CellView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.title, "通用设置").build());
        assertEquals("通用设置", ((TextView) cell.findViewById(R.id.tv_title)).getText().toString());
    }
}
