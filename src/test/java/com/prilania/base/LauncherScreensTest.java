/*
 * Launches screens the way the launcher would. It asks the package manager for the activities that
 * answer a MAIN/LAUNCHER intent in the app's package, and builds the one whose class name ends
 * with the requested simple name through Robolectric. It then runs the main looper and draws the
 * whole window into a PNG under target/. Each test checks a few views of the activity it started,
 * and native graphics mode makes the drawing produce real pixels.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lhzjsxx.fyyd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;

/** Starts each launcher screen as the manifest declares it, checks its views and writes target/NAME.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreensTest {

    @Test
    public void noteEditorOpensWithTitleAndFiveTools() throws Exception {
        // The note editor has to be a launcher entry to be found at all. Its title field must be
        // shown and its tab bar must hold exactly five tabs.
        Activity activity = launch("NoteEditActivity");
        assertTrue(activity.findViewById(R.id.note_title).isShown());
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void bookImportOpensWithItsTwoTabs() throws Exception {
        Activity activity = launch("BookImportActivity");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab labels are compared with the exact strings, in tab order.
        assertEquals("智能导书", tabs.getTabAt(0).getText());
        assertEquals("本地目录", tabs.getTabAt(1).getText());
        assertTrue(((TextView) activity.findViewById(R.id.add_label)).isShown());
    }

    private Activity launch(String simpleName) throws Exception {
        // The package filter limits the query to this app, so a launcher activity of another
        // package can't match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        for (ResolveInfo entry : entries) {
            String name = entry.activityInfo.name;
            // Matching on '.' plus the simple name stops a class such as XNoteEditActivity from
            // matching NoteEditActivity.
            if (name.endsWith("." + simpleName)) {
                // setClassName makes the query intent explicit for this entry and keeps its action
                // and category.
                Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, name);
                // setup() runs create, start, post-create, resume and visible, so the views are
                // laid out before the screenshot. Idling the looper then runs work posted during
                // start-up.
                Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                ShadowLooper.idleMainLooper();
                shot(activity, "target/" + simpleName + ".png");
                return activity;
            }
        }
        // This is reached when no entry matches, including when the activity exists but isn't
        // declared for the launcher.
        throw new AssertionError(simpleName + " is not a launcher entry");
    }

    private static void shot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws on a zero width or
        // height, so the activity must already be visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream replaces any file left at this path by an earlier run.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
