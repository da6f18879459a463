/*
 * Drives the note editor end to end under Robolectric. Each test opens NoteEditActivity, acts
 * through its views, tabs and result intents, then reads the note table back with raw SQL and
 * decodes the stored block list with Converters. Nearly every helper taps or sets something and
 * then idles the main looper for half a second, so posted work runs before the asserts. External
 * storage, permissions, picker content and recorded audio are faked with Robolectric shadows.
 * After each test the DatabaseManager singleton is closed and cleared, so the next test opens its
 * own instance.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lhzjsxx.fyyd.R;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.entitys.Converters;
import com.prilania.base.entitys.FileType;
import com.prilania.base.entitys.Note;
import com.prilania.base.entitys.PrefixType;
import com.prilania.base.entitys.RichViewInfo;
import com.prilania.base.entitys.RichViewType;
import com.prilania.base.ui.mime.note.NoteEditActivity;
import com.prilania.base.utils.FileUtil;
import com.prilania.base.widget.view.RichAudioView;
import com.prilania.base.widget.view.RichFileView;
import com.prilania.base.widget.view.RichImageView;
import com.prilania.base.widget.view.RichTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NoteEditActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void publicDirectoriesUnderExternalStorage() {
        // Points the public directories, such as Pictures, at external storage, so a test can find
        // the album copy with the same Environment call.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void closeDatabase() throws Exception {
        // Clears the fake microphone set by the recording test, so it can't feed samples to a
        // later test.
        ShadowAudioRecord.clearSource();
        // The singleton is reached by reflection. Closing it releases the database, and setting it
        // to null makes the next getInstance build a new one.
        Field field = DatabaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        if (field.get(null) != null) ((DatabaseManager) field.get(null)).close();
        field.set(null, null);
    }

    private static void idle() {
        // Advances the main looper's clock by 500 ms and runs every task due in that window,
        // including tasks delayed by up to that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Waits for the recorder's own thread, idling the main looper meanwhile. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The limit is 10 s of real time, in nanoseconds, because the awaited work runs on another
        // thread. Each pass sleeps 20 ms and idles the main looper, so results posted back to it
        // get delivered.
        for (long end = System.nanoTime() + 10_000_000_000L; !done.getAsBoolean(); Thread.sleep(20)) {
            // This is checked before each idle, so a condition that never comes true fails with
            // "timed out" instead of hanging.
            assertTrue("timed out", System.nanoTime() < end);
            idle();
        }
    }

    private static String latestToast() {
        // Reads the text from the toast's own view, so it needs a toast built with an
        // android.R.id.message view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static NoteEditActivity open(Intent intent) {
        // A null intent opens a new note. setup() brings the activity to visible, and idle() runs
        // what start-up posted.
        NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static LinearLayout container(Activity a) {
        return a.findViewById(R.id.container);
    }

    /**
     * Clicks the tab's own view, as a user tap would, so the TabLayout's selection listeners fire.
     */
    private static void tapTab(Activity a, int position) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        idle();
    }

    private static void tapYes(Activity a) {
        a.findViewById(R.id.ic_yes).performClick();
        idle();
    }

    /**
     * Scrolling first makes the RecyclerView bind the row. findViewHolderForAdapterPosition
     * returns null for an unbound position, which would throw on itemView.
     */
    private static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void setTitle(Activity a, String title) {
        ((EditText) a.findViewById(R.id.note_title)).setText(title);
    }

    private static RichTextView focusParagraph(Activity a, int index) {
        RichTextView paragraph = (RichTextView) container(a).getChildAt(index);
        // The cast assumes the child at that index is a paragraph. Idling lets focus listeners run
        // before the test taps any tool.
        paragraph.getEditText().requestFocus();
        idle();
        return paragraph;
    }

    private List<Note> rows(String title) {
        List<Note> notes = new ArrayList<>();
        // Reads rows with SQL instead of the DAO and rebuilds each Note. Dates are epoch millis,
        // and richViewInfoList is JSON text that Converters.revert turns back into blocks.
        try (Cursor c = DatabaseManager.getInstance(app).query(
                "SELECT id, background, addedDate, modifiedDate, richViewInfoList FROM note WHERE title = ?",
                new Object[]{title})) {
            while (c.moveToNext()) {
                // The isNull check keeps a NULL background as null rather than the 0 that getInt
                // would give.
                notes.add(new Note(c.getLong(0), title, c.isNull(1) ? null : c.getInt(1), new java.util.Date(c.getLong(2)),
                        new java.util.Date(c.getLong(3)), new Converters().revert(c.getString(4))));
            }
        }
        return notes;
    }

    private Note onlyRow(String title) {
        List<Note> notes = rows(title);
        // Requires exactly one row with the title, so a save that inserted instead of updating
        // fails here as a count of two.
        assertEquals(1, notes.size());
        return notes.get(0);
    }

    private static List<RichViewType> types(Note note) {
        List<RichViewType> types = new ArrayList<>();
        for (RichViewInfo info : note.richViewInfoList) types.add(info.richViewType);
        return types;
    }

    /** A picker's content uri: its bytes and its display name. */
    private Uri pickedUri(String name, byte[] bytes) {
        // The name's hash only keeps uris for different names apart within one test.
        Uri uri = Uri.parse("content://picker/" + name.hashCode());
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // This cursor answers the app's name query. It has a single row, and every column reads as
        // the name, so whichever column the app reads, it gets the display name.
        shadowOf(app.getContentResolver()).setCursor(uri, new BaseCursor() {
            private boolean read;

            @Override
            public boolean moveToNext() {
                // The first call returns true, because the assignment sets read and yields true.
                // Every later call sees read set and returns false.
                return !read && (read = true);
            }

            @Override
            public String getString(int column) {
                return name;
            }

            @Override
            public void close() {
            }
        });
        return uri;
    }

    private void grantStorage() {
        // Grants through the shadow, so no permission request is made. RECORD_AUDIO is included
        // for the recording test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** Tab 2, then the popup's item (0 camera, 1 album): returns the picker the app started. */
    private Intent chooseImage(NoteEditActivity a, int item) {
        // Permissions are granted first, so the tab tap goes straight to the camera/album popup.
        grantStorage();
        tapTab(a, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        idle();
        // Takes the next intent started for a result, so each pick consumes one.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    @Config(qualifiers = "xxhdpi")   // the size bar's pixels differ from sp here
    public void newNoteSavesFormattedParagraphsColourAndBackground() {
        // A new note, whose container starts with a single empty paragraph at index 0.
        NoteEditActivity a = open(null);
        setTitle(a, "formatted");
        tapTab(a, 4);   // before any paragraph has focus
        RichTextView first = focusParagraph(a, 0);
        // The compose view's only child is its RecyclerView. Its positions follow
        // TextComposeView's order: 0 bold, 1 italic, 2 underline, 3 to 5 left, centre and right,
        // and 6 to 9 letter, number, dot and rect.
        RecyclerView properties = (RecyclerView) ((ViewGroup) a.findViewById(R.id.text_compose_view)).getChildAt(0);
        row(properties, 0).performClick();   // bold
        row(properties, 1).performClick();   // italic, then cancelled: the style stays bold
        row(properties, 1).performClick();
        row(properties, 4).performClick();   // centre
        row(properties, 7).performClick();   // 1.
        // A colour filter marks a highlighted icon. Bold is on, and left (3) is off because centre
        // replaced it.
        assertNotNull(((ImageView) row(properties, 0)).getColorFilter());
        assertNull(((ImageView) row(properties, 3)).getColorFilter());
        SeekBar seekBar = a.findViewById(R.id.seek_bar);
        long t = SystemClock.uptimeMillis();
        // A tap 40% along the bar sets some progress, which the test reads back instead of
        // predicting.
        float x = seekBar.getWidth() * 0.4f, y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // The saved textSize is expected to be half this progress; for example, progress 30 saves
        // 15.
        int size = seekBar.getProgress();
        // Row 6 of the text colour picker and row 5 of the background picker. The asserts below
        // pin which colours these are.
        row(a.findViewById(R.id.color_picker).findViewById(R.id.color_picker_recycler), 6).performClick();
        row(a.findViewById(R.id.background_picker).findViewById(R.id.color_picker_recycler), 5).performClick();
        // The newline splits the paragraph. The new second paragraph carries the same properties,
        // and its number prefix continues from the first.
        first.getEditText().append("first\n");
        idle();
        RichTextView second = (RichTextView) container(a).getChildAt(1);
        assertEquals("2. ", ((TextView) second.getChildAt(1)).getText().toString());
        // The background colour is applied to main_page as soon as it is picked, before saving.
        assertEquals(Color.parseColor("#e0e9ce"), ((ColorDrawable) a.findViewById(R.id.main_page).getBackground()).getColor());
        second.getEditText().append("second");
        tapYes(a);

        // A successful save shows its toast and finishes the activity.
        assertEquals("笔记保存成功", latestToast());
        assertTrue(a.isFinishing());
        Note note = onlyRow("formatted");
        assertEquals(Color.parseColor("#e0e9ce"), (int) note.background);
        assertEquals(2, note.richViewInfoList.size());
        String[] texts = {"first", "second"};
        // Both paragraphs hold the same style, gravity, prefix type, colour and size, so the split
        // copied them. Only indexValue differs, counting 1 and 2.
        for (int i = 0; i < 2; i++) {
            RichViewInfo info = note.richViewInfoList.get(i);
            assertEquals(texts[i], info.content);
            assertEquals(Typeface.BOLD, info.textStyle);
            assertEquals(Gravity.CENTER_HORIZONTAL, info.textGravity);
            assertEquals(PrefixType.NUMBER, info.textPrefix.prefixType);
            assertEquals(String.valueOf(i + 1), info.textPrefix.indexValue);
            assertEquals("#29344A", info.textColor);
            assertEquals(size / 2, info.textSize);
        }
    }

    @Test
    public void emptyTitleIsRefusedAndNothingSaved() {
        NoteEditActivity a = open(null);
        focusParagraph(a, 0).getEditText().append("text");
        tapYes(a);
        assertEquals("请输入笔记标题", latestToast());
        assertFalse(a.isFinishing());
        // No title was set, so the note could only have been stored under the empty title. Zero
        // rows there means nothing was inserted.
        assertEquals(0, rows("").size());
    }

    @Test
    public void recordingMakesAPlayableAudioBlock() throws Exception {
        grantStorage();
        // Counts down on each read from the fake microphone. Two reads show that the recorder's
        // thread is pulling samples.
        CountDownLatch read = new CountDownLatch(2);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // The 10 ms sleep paces the recorder thread. If the thread is interrupted, 0
                // samples are reported.
                try { Thread.sleep(10); } catch (InterruptedException e) { return 0; }
                read.countDown();
                // Reports the whole requested size as read, without writing any samples.
                return size;
            }
        });
        NoteEditActivity a = open(null);
        setTitle(a, "audio");
        // Tab 0 starts recording, and the second tap of the same tab below stops it.
        tapTab(a, 0);
        assertTrue("no samples read", read.await(10, TimeUnit.SECONDS));
        // The audio block appears after the first paragraph while the recorder runs on its own
        // thread, hence the polling.
        waitUntil(() -> container(a).getChildAt(1) instanceof RichAudioView);
        RichAudioView audio = (RichAudioView) container(a).getChildAt(1);
        tapTab(a, 0);
        waitUntil(() -> audio.getAudioFile() != null);
        byte[] wav = Files.readAllBytes(audio.getAudioFile().toPath());
        // The file must hold more than a 44-byte WAV header plus 2205 two-byte samples, which is a
        // tenth of a second at 22050 samples per second.
        assertTrue(wav.length > 44 + 2 * 2205);
        // Duration in ms is data bytes over 44100 bytes per second. For example, a 44 + 8820 byte
        // file gives 8820 * 1000 / 44100 = 200 ms.
        assertEquals((wav.length - 44) * 1000L / (22050 * 2), (long) audio.getDuration());
        assertEquals(FileUtil.getFileDurationStr(audio.getDuration()), ((TextView) audio.getChildAt(2)).getText().toString());
        // Robolectric's MediaPlayer needs media info registered for the data source, here a 1000
        // ms clip, before the block's play button can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAudioFile().getAbsolutePath()), new MediaInfo(1000, 0));
        audio.getChildAt(1).performClick();
        // While playing, the play button's label changes to a square.
        assertEquals("\u25a0", ((TextView) audio.getChildAt(1)).getText().toString());
        tapYes(a);
        // Index 1 is checked because the first block is still the initial paragraph.
        RichViewInfo info = onlyRow("audio").richViewInfoList.get(1);
        assertEquals(RichViewType.RICH_AUDIO_VIEW, info.richViewType);
        assertEquals(audio.getAudioFile().getAbsolutePath(), info.filePath);
        assertEquals(audio.getDuration(), info.duration);
    }

    @Test
    public void albumImageIsCopiedIntoPicturesAndSaved() throws Exception {
        NoteEditActivity a = open(null);
        setTitle(a, "album");
        Intent pick = chooseImage(a, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries the fake uri, through which the app reads both the bytes and the
        // display name.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedUri("picked.png", new byte[]{1, 2, 3})));
        idle();
        RichImageView image = (RichImageView) container(a).getChildAt(1);
        // The copy keeps the picked display name and lands in the public Pictures directory set up
        // in the @Before method.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picked.png");
        assertEquals(copy.getAbsolutePath(), image.getImageFilePath());
        assertTrue(Arrays.equals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath())));
        tapYes(a);
        assertEquals(copy.getAbsolutePath(), onlyRow("album").richViewInfoList.get(1).filePath);
    }

    @Test
    public void cameraImageIsWrittenThroughTheFileProviderAndSaved() throws Exception {
        NoteEditActivity a = open(null);
        setTitle(a, "camera");
        Intent capture = chooseImage(a, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stripping the leading "/external/" segment of the provider uri's path maps it back to a
        // file under external storage.
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", ""));
        assertTrue(photo.exists());   // the camera app writes here
        Files.write(photo.toPath(), new byte[]{9, 8, 7});
        // RESULT_OK comes with no data, so the app has to read the photo from the file it handed
        // to the camera.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        String path = ((RichImageView) container(a).getChildAt(1)).getImageFilePath();
        assertTrue(Arrays.equals(new byte[]{9, 8, 7}, Files.readAllBytes(new File(path).toPath())));
        tapYes(a);
        RichViewInfo info = onlyRow("camera").richViewInfoList.get(1);
        assertEquals(RichViewType.RICH_IMAGE_VIEW, info.richViewType);
        assertEquals(path, info.filePath);
    }

    @Test
    public void refusedStorageShowsToastAndNoImageChoice() {
        NoteEditActivity a = open(null);
        tapTab(a, 2);
        // The request recorded by the shadow is answered by calling the callback directly.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});   // both denied
        idle();
        assertEquals("请授予文件访问权限", ShadowToast.getTextOfLatestToast());
        // No album/camera popup was shown after the refusal.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void chosenFileBecomesAFileBlock() throws Exception {
        NoteEditActivity a = open(null);
        setTitle(a, "file");
        // Called directly rather than through a tab, with NORMAL as the kind of file.
        a.onChooseLinkFile(FileType.NORMAL);
        Intent get = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        shadowOf(a).receiveResult(get, Activity.RESULT_OK, new Intent().setData(pickedUri("report.txt", new byte[]{5})));
        idle();
        RichFileView fileView = (RichFileView) container(a).getChildAt(1);
        // Child 1 of the file block shows the picked display name.
        assertEquals("report.txt", ((TextView) fileView.getChildAt(1)).getText().toString());
        tapYes(a);
        RichViewInfo info = onlyRow("file").richViewInfoList.get(1);
        assertEquals(RichViewType.RICH_FILE_VIEW, info.richViewType);
        assertEquals(FileType.NORMAL, info.fileType);
        // Only the stored file's name is checked, because the directory is chosen by the app.
        assertEquals("report.txt", new File(info.filePath).getName());
    }

    @Test
    public void savedNoteReopensInOrderAndSavesIntoTheSameRow() throws Exception {
        String path = new File(app.getFilesDir(), "a.wav").getPath();
        Note saved = new Note();
        saved.title = "reopen";
        saved.background = Color.parseColor("#f1ede5");
        saved.modifiedDate = new java.util.GregorianCalendar(2024, 2, 5, 12, 0).getTime();
        // The blocks are written as JSON with single quotes swapped for double quotes. Every '@'
        // is replaced by one path, so the audio, image and file blocks all point at it.
        saved.richViewInfoList = new Converters().revert(("[{'richViewType':'RICH_TEXT_VIEW','content':'one',"
                + "'textStyle':2,'textFlags':9,'textGravity':5,'textSize':12,'textColor':'#336699',"
                + "'textPrefix':{'prefixType':'LETTER','indexValue':'c'}},"
                + "{'richViewType':'RICH_AUDIO_VIEW','filePath':'@','duration':61000},"
                + "{'richViewType':'RICH_IMAGE_VIEW','filePath':'@','comment':'pic'},"
                + "{'richViewType':'RICH_FILE_VIEW','filePath':'@','fileType':'AUDIO'},"
                + "{'richViewType':'RICH_TEXT_VIEW','content':'two','textStyle':0,'textFlags':1,'textGravity':3,"
                + "'textSize':9,'textColor':'#000000','textPrefix':{'prefixType':'NONE'}}]")
                .replace('\'', '"').replace("@", path));
        // Inserted through the DAO, then read back so that row carries the generated id.
        DatabaseManager.getInstance(app).getNoteDao().insert(saved);
        Note row = onlyRow("reopen");
        List<RichViewType> order = types(row);

        // Passing the stored row as EXTRA_SRC_NOTE makes the editor work on that row, id included.
        NoteEditActivity a = open(new Intent(app, NoteEditActivity.class).putExtra(NoteEditActivity.EXTRA_SRC_NOTE, row));
        assertEquals(order.size(), container(a).getChildCount());   // ends in a paragraph: no blank one added
        RichTextView one = (RichTextView) container(a).getChildAt(0);
        // textStyle 2 is Typeface.ITALIC and textGravity 5 is Gravity.RIGHT. textFlags 9 includes
        // Paint.UNDERLINE_TEXT_FLAG (8), hence isUnderline.
        assertEquals(Typeface.ITALIC, one.getTextStyle());
        assertEquals(Gravity.RIGHT, one.getGravity());
        assertTrue(one.isUnderline());
        // The stored size 12 shows as 24 px, and saving halves it back to 12, as asserted below.
        assertEquals(24f, one.getEditText().getTextSize(), 0.01);
        assertEquals(Color.parseColor("#336699"), one.getEditText().getCurrentTextColor());
        // The letter prefix shows the stored indexValue "c" as "c. ".
        assertEquals("c. ", ((TextView) one.getChildAt(1)).getText().toString());
        assertEquals(Color.parseColor("#f1ede5"), ((ColorDrawable) a.findViewById(R.id.main_page).getBackground()).getColor());
        // Title and date label are read together. The label shows modifiedDate in the pattern the
        // next test uses for addedDate.
        assertEquals("reopen 3月05日", ((TextView) a.findViewById(R.id.note_title)).getText() + " "
                + ((TextView) a.findViewById(R.id.date)).getText());
        one.getEditText().append(" more");
        tapYes(a);

        Note updated = onlyRow("reopen");
        // The id is unchanged, so saving a reopened note updated its row instead of adding one.
        assertEquals(row.id, updated.id);
        // The block types keep their order through the whole round trip.
        assertEquals(order, types(updated));
        assertEquals("one more", updated.richViewInfoList.get(0).content);
        assertEquals("c", updated.richViewInfoList.get(0).textPrefix.indexValue);
        assertEquals(24 / 2, updated.richViewInfoList.get(0).textSize);
        assertEquals(61000L, (long) updated.richViewInfoList.get(1).duration);
        assertEquals("pic", updated.richViewInfoList.get(2).comment);
        assertEquals(Color.parseColor("#f1ede5"), (int) updated.background);
    }

    @Test
    public void noteWithoutModifiedDateIsStoredWithANullDate() {
        Note note = new Note();
        note.title = "undated";
        // modifiedDate is never set, so it goes into the insert as null.
        DatabaseManager.getInstance(app).getNoteDao().insert(note);
        try (Cursor c = DatabaseManager.getInstance(app).query("SELECT modifiedDate FROM note WHERE title = ?",
                new Object[]{"undated"})) {
            // The column must exist and be NULL, not 0.
            assertTrue(c.moveToNext() && c.isNull(0));
            assertNull(new Converters().revert(c.isNull(0) ? null : c.getLong(0)));   // as Room reads it back
        }
        // With no modified date, the editor's date label falls back to addedDate.
        NoteEditActivity a = open(new Intent(app, NoteEditActivity.class).putExtra(NoteEditActivity.EXTRA_SRC_NOTE, note));
        assertEquals(android.text.format.DateFormat.format("M月dd日", note.addedDate),
                ((TextView) a.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void finishedBlockIsRemovedByTheYesButton() throws Exception {
        NoteEditActivity a = open(null);
        setTitle(a, "edit mode");
        // A VIDEO pick gives a file block at index 1, after the initial paragraph.
        a.onChooseLinkFile(FileType.VIDEO);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(pickedUri("clip.mp4", new byte[]{1})));
        idle();
        RichTextView paragraph = focusParagraph(a, 0);
        // Tab 1 puts the blocks into the mode where the file block's first child, a box, becomes
        // visible.
        tapTab(a, 1);
        View fileBox = ((ViewGroup) container(a).getChildAt(1)).getChildAt(0);
        assertEquals(View.VISIBLE, fileBox.getVisibility());
        paragraph.getChildAt(0).performClick();   // mark the paragraph finished
        // In this mode the yes button removes the marked paragraph instead of saving. A new blank
        // paragraph follows the file block, and the box hides again.
        tapYes(a);
        assertEquals(2, container(a).getChildCount());
        assertTrue(container(a).getChildAt(0) instanceof RichFileView);
        assertTrue(container(a).getChildAt(1) != paragraph && container(a).getChildAt(1) instanceof RichTextView);
        assertEquals(View.GONE, fileBox.getVisibility());
        // The second tap saves, leaving the file block first and the new paragraph after it.
        tapYes(a);
        assertEquals(Arrays.asList(RichViewType.RICH_FILE_VIEW, RichViewType.RICH_TEXT_VIEW), types(onlyRow("edit mode")));
    }
}
