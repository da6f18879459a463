/*
 * Drives the note editor's doodle dialog from opening to saving under Robolectric's native
 * graphics, then checks the saved JPEG pixel by pixel. The dialog opens from the editor's tab 3,
 * and its own tabs 0 to 5 are visited in order: page selects a tab, runs the main looper and
 * returns the child fragment of the expected class, clickRow taps a list row, and stroke drags a
 * synthetic finger across the board. Sampled pixels of the saved file are then compared with
 * assertNear against the pen colour, the background and sticker art, and dark sticker text.
 */
package com.prilania.base.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lhzjsxx.fyyd.R;
import com.prilania.base.ui.mime.note.NoteEditActivity;
import com.prilania.base.widget.dialog.DoodleDialog;
import com.prilania.base.widget.dialog.fra.BackgroundFragment;
import com.prilania.base.widget.dialog.fra.EraserSizeFragment;
import com.prilania.base.widget.dialog.fra.ImageStickerFragment;
import com.prilania.base.widget.dialog.fra.PencilColorFragment;
import com.prilania.base.widget.dialog.fra.PencilSizeFragment;
import com.prilania.base.widget.dialog.fra.TextStickerFragment;
import com.prilania.base.widget.view.RichImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleTest {
    private static final int NAVY = Color.parseColor("#29344a");

    @Test
    public void doodleIsSavedAsImageBlock() {
        NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(3).select();
        idle();
        DoodleDialog dialog = (DoodleDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoodleDialog).findFirst().get();
        View root = dialog.requireView();
        ViewGroup board = root.findViewById(R.id.doodle_board);

        clickRow(page(dialog, 0, PencilColorFragment.class), R.id.color_picker_recycler, 6); // #29344a
        clickRow(page(dialog, 1, PencilSizeFragment.class), R.id.recycler, 5);             // 20 dp
        int h = board.getHeight();
        // Horizontal pen stroke 30 px above the board's bottom edge, from x 20 to x 300.
        stroke(board, 20, h - 30, 300, h - 30);
        page(dialog, 2, EraserSizeFragment.class);
        // With the eraser page selected, this vertical drag at x 160 crosses the pen stroke, so
        // the pixel at (160, h - 30) should show background again.
        stroke(board, 160, h - 60, 160, h);
        clickRow(page(dialog, 3, BackgroundFragment.class), R.id.color_picker_recycler, 1); // doodle_bg_1
        clickRow(page(dialog, 4, ImageStickerFragment.class), R.id.recycler, 0);           // sticker1
        ((EditText) page(dialog, 5, TextStickerFragment.class).requireView().findViewById(R.id.edit_text)).setText("HHHH");
        idle();
        View text = root.findViewById(R.id.doodle_text_sticker);
        root.findViewById(R.id.doodle_save).performClick();
        idle();

        ViewGroup container = activity.findViewById(R.id.container);
        // The saved doodle is expected as the last child of the editor's container, a
        // RichImageView whose file path names the JPEG.
        File jpeg = new File(((RichImageView) container.getChildAt(container.getChildCount() - 1)).getImageFilePath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), jpeg.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
        assertEquals(board.getWidth(), saved.getWidth());
        int bg = centre(R.mipmap.doodle_bg_1);
        // This point is 8 px below the stroke's centre line, within the 10 dp half-width at any
        // density of at least one pixel per dp.
        assertNear(NAVY, saved.getPixel(80, h - 22)); // inside a 20 dp stroke only
        assertNear(bg, saved.getPixel(160, h - 30));
        assertNear(bg, saved.getPixel(5, 5));
        // The image sticker is expected at the board's centre, so the centre pixels of the saved
        // image and of the sticker art must match.
        assertNear(centre(R.mipmap.sticker1), saved.getPixel(board.getWidth() / 2, h / 2));
        boolean dark = false;
        // Scans the text sticker's vertical middle row across its width and passes if any pixel
        // there has a red channel below 40.
        for (int x = text.getLeft(); x < text.getRight(); x++) {
            dark |= Color.red(saved.getPixel(x, (text.getTop() + text.getBottom()) / 2)) < 40;
        }
        assertTrue("text sticker drawn", dark);
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    /**
     * Runs main-looper tasks posted with delays of up to one second, not only those due now, so
     * dialog and tab transitions complete.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Fragment> T page(DoodleDialog dialog, int tab, Class<T> type) {
        ((TabLayout) dialog.requireView().findViewById(R.id.doodle_tabs)).getTabAt(tab).select();
        idle();
        return type.cast(dialog.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    private static void clickRow(Fragment page, int recyclerId, int position) {
        RecyclerView recycler = page.requireView().findViewById(recyclerId);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * One ACTION_DOWN, ten evenly spaced ACTION_MOVE events 1 ms apart, then ACTION_UP; for x0 20
     * and x1 300, move 5 lands on 20 + 280 * 5 / 10 = 160.
     */
    private static void stroke(View board, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static int centre(int mipmap) {
        Bitmap art = BitmapFactory.decodeResource(
                org.robolectric.RuntimeEnvironment.getApplication().getResources(), mipmap);
        return art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
    }

    private static void assertNear(int expected, int actual) {
        // Largest difference over red, green and blue, alpha ignored; #29344a against #2d344a
        // gives 4 and passes, since the limit is below 10.
        int d = Math.max(Math.abs(Color.red(expected) - Color.red(actual)),
                Math.max(Math.abs(Color.green(expected) - Color.green(actual)),
                        Math.abs(Color.blue(expected) - Color.blue(actual))));
        assertTrue(String.format("expected #%06X, got #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF), d < 10);
    }
}
