/*
 * Launches the knowledge detail screen the way a caller would and checks the rows it renders and
 * the dialog its image opens. The entity is read from the bundled database through
 * KnowledgeDataTest.freshQuery, start is called on a bare caller activity, and the intent it fires
 * is captured from the caller's shadow to build KnowledgeDetailsActivity.
 */
package com.prilania.base.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzjsxx.fyyd.R;
import com.prilania.base.entitys.DBKnowledgeEntity;
import com.prilania.base.ui.mime.article.KnowledgeDetailsActivity;
import com.viterbi.common.widget.dialog.d;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** KnowledgeDetailsActivity.start shows a knowledge entity; tapping its image opens the image dialog. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailsTest {

    @After
    public void resetRx() {
        // Removes the scheduler hook set in the test so later tests in the same process get
        // RxJava's real IO scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTitleTimeAndBlocksAndTappedImageInDialog() throws Exception {
        // Work scheduled on the IO scheduler now runs at once on the calling thread, so the rows
        // exist once the main looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DBKnowledgeEntity knowledge = KnowledgeDataTest.freshQuery().queryKnowledge("k101");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeDetailsActivity.start(caller, knowledge);
        KnowledgeDetailsActivity activity = Robolectric.buildActivity(KnowledgeDetailsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("摘抄与批注", ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("2024-03-01", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Three rows in order, text, image, text; each row shows either its image or its text and
        // hides the other.
        assertEquals(3, recycler.getChildCount());
        assertEquals("读书时把打动你的句子摘抄下来。", text(recycler.getChildAt(0)));
        View imageRow = recycler.getChildAt(1);
        assertEquals(View.VISIBLE, imageRow.findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.GONE, imageRow.findViewById(R.id.tv_con).getVisibility());
        assertEquals("在句子旁写下自己的想法。", text(recycler.getChildAt(2)));

        imageRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof d && dialog.isShowing());
        View image = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Glide keeps its request as a tag on the target view; the private model field holds what
        // was asked to load, so this reading breaks if Glide renames that field.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("file:///android_asset/knowledge/note-card.png", model.get(request));
    }

    private static String text(View row) {
        // Fails unless the row is a text row with its image hidden.
        assertEquals(View.GONE, row.findViewById(R.id.iv_img).getVisibility());
        return ((TextView) row.findViewById(R.id.tv_con)).getText().toString();
    }
}
