/*
 * Runs the book import screen against a fake media store. Media, registered under the "media"
 * authority before each launch, answers any query with the rows in the static ROWS list and keeps
 * the cursor it returned. book adds a row and, when asked, a real file of the given size, so rows
 * can point at missing or empty files. The first test walks listing, sorting, grid and list
 * layouts, selection, adding, deleting and the switch to the second tab in one sequence, each step
 * relying on the state the previous one left; the second refuses the storage permission.
 */
package com.prilania.base.ui.mime.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lhzjsxx.fyyd.R;
import com.prilania.base.ui.mime.book.fra.LocalDirectoryFragment;
import com.prilania.base.ui.mime.book.fra.SmartImportFragment;
import com.viterbi.common.d.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookImportActivityTest {
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    /**
     * Static because Robolectric, not the test, creates the provider that reads it; it outlives
     * each test, so every test clears it first.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The host's media store: answers the Files query with the rows the test made. */
    public static class Media extends ContentProvider {
        /**
         * Kept so the test can check the screen closed the cursor.
         */
        static Cursor last;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "_size", "date_modified"});
            for (Object[] row : ROWS) c.addRow(row);
            return last = c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File book(String name, long size, int day, boolean onDisk) throws Exception {
        File f = new File(app.getFilesDir(), name);
        // setLength gives the file its size without writing content; size 0 leaves an empty file,
        // and with onDisk false only the row exists.
        if (onDisk) try (RandomAccessFile r = new RandomAccessFile(f, "rw")) { r.setLength(size); }
        // The id is the row's 1-based position; date_modified is in seconds, a fixed base plus day
        // whole days, so day 2 is 172,800 s after the base.
        ROWS.add(new Object[]{ROWS.size() + 1L, name, f.getPath(), size, 1_700_000_000L + day * 86_400L});
        return f;
    }

    private BookImportActivity launch() {
        // Registered before launch so the screen's media query reaches this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        BookImportActivity a = Robolectric.buildActivity(BookImportActivity.class, start).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View page(BookImportActivity a) {
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SmartImportFragment) return ((SmartImportFragment) f).requireView();
        }
        throw new AssertionError("no smart import page");
    }

    private static RecyclerView list(View page) {
        // Idle first so posted list updates land, then lay out at a fixed 1080 by 1800 px so rows
        // become child views.
        idle();
        RecyclerView r = page.findViewById(R.id.recycler);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1800);
        return r;
    }

    /** Each row as "name size cover". */
    private String rows(RecyclerView r) {
        StringBuilder s = new StringBuilder();
        for (int n = 0; n < r.getChildCount(); n++) {
            View row = r.getChildAt(n);
            ImageView cover = row.findViewById(R.id.file_cover);
            s.append(n > 0 ? ", " : "").append(((TextView) row.findViewById(R.id.file_name)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.file_size)).getText()).append(' ')
                    .append(app.getResources().getResourceEntryName(shadowOf(cover.getDrawable()).getCreatedFromResId()));
        }
        return s.toString();
    }

    private static void sortBy(View page, int item) {
        page.findViewById(R.id.sort).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // item is a menu item id; the popup's listener is called directly rather than through a
        // click on a shown menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        idle();
    }

    private static String labels(View page) {
        return ((TextView) page.findViewById(R.id.add_label)).getText() + " "
                + ((TextView) page.findViewById(R.id.delete_label)).getText();
    }

    @Test
    public void smartImportListsSortsSelectsAddsAndDeletesBooks() throws Exception {
        ROWS.clear();
        File epub = book("c.EPUB", 1536, 2, true);
        File txt = book("a.txt", 500, 3, true);
        File pdf = book("b.pdf", 1_572_864, 1, true);
        book("gone.txt", 900, 4, false);
        book("empty.pdf", 0, 5, true);
        shadowOf(app).grantPermissions(STORAGE);
        BookImportActivity a = launch();
        View page = page(a);

        RecyclerView r = list(page);
        // gone.txt (no file) and empty.pdf (0 bytes) are left out. Sizes are scaled by 1024: 1536
        // B gives 1.50KB and 1,572,864 B gives 1.50MB, while 500 stays in bytes; the upper-case
        // ".EPUB" still gets the epub cover.
        assertEquals("c.EPUB 1.50KB ic_epub, a.txt 500.00B aa_bj_txt, b.pdf 1.50MB aa_sy_pdf", rows(r));
        assertTrue(Media.last.isClosed());
        sortBy(page, 1);
        assertEquals("b.pdf 1.50MB aa_sy_pdf, c.EPUB 1.50KB ic_epub, a.txt 500.00B aa_bj_txt", rows(list(page)));
        sortBy(page, 0);
        assertEquals("a.txt 500.00B aa_bj_txt, c.EPUB 1.50KB ic_epub, b.pdf 1.50MB aa_sy_pdf", rows(list(page)));

        tap(page.findViewById(R.id.layout_grid));
        r = list(page);
        assertEquals(3, ((GridLayoutManager) r.getLayoutManager()).getSpanCount());
        // Equal tops for children 0 and 2 mean the first three books share one line.
        assertEquals(r.getChildAt(0).getTop(), r.getChildAt(2).getTop());
        tap(page.findViewById(R.id.layout_linear));
        r = list(page);
        assertTrue(r.getChildAt(1).getTop() > r.getChildAt(0).getTop());

        // The select-all box is found through its label's parent.
        View all = ((View) page.findViewById(R.id.checkbox_label).getParent()).findViewById(R.id.checkbox);
        tap(all);   // select all, then none
        assertEquals("加入书架(3) 删除(3)", labels(page));
        tap(all);
        tap(r.getChildAt(0).findViewById(R.id.checkbox));
        tap(r.getChildAt(1).findViewById(R.id.checkbox));
        assertEquals("加入书架(2) 删除(2)", labels(page));
        // The stored list follows row order, a.txt then c.EPUB.
        tap(page.findViewById(R.id.add_enable));
        assertEquals(Arrays.asList(txt.getPath(), epub.getPath()),
                new Gson().fromJson(i.b(app, "KEY_IMPORTED_BOOKS"), List.class));

        // Selection survives the add: both books are still ticked, so tapping row 1 unticks c.EPUB
        // and leaves only a.txt for the delete.
        tap(list(page).getChildAt(1).findViewById(R.id.checkbox));
        tap(page.findViewById(R.id.delete_enable));
        assertFalse(txt.exists());
        assertTrue(epub.exists() && pdf.exists());
        // Deleting removes the file from disk and its row, and resets both counts to 0.
        assertEquals("c.EPUB 1.50KB ic_epub, b.pdf 1.50MB aa_sy_pdf", rows(list(page)));
        assertEquals("加入书架(0) 删除(0)", labels(page));

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idles a full second so delayed work from the tab change finishes before the new page is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LocalDirectoryFragment && f.isVisible()));
    }

    @Test
    public void refusedPermissionShowsToastAndNoBooks() throws Exception {
        ROWS.clear();
        book("a.txt", 500, 3, true);
        BookImportActivity a = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请授予文件访问权限", ShadowToast.getTextOfLatestToast());
        // The list stays empty although ROWS holds a book on disk.
        assertEquals(0, list(page(a)).getAdapter().getItemCount());
    }
}
