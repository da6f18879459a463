/*
 * Checks that the article detail screen shows the article passed in its intent, loads its banner
 * through Glide and finishes on back. png and loaded are shared helpers: png writes an all-black
 * RGB image of the given size into the app cache with the JDK's ImageIO, and loaded waits for
 * Glide to put a decoded bitmap into a view.
 */
package com.prilania.base.ui.mime.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lhzjsxx.fyyd.R;
import com.prilania.base.entitys.Article;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /** A small PNG on disk for Glide to load. */
    public static String png(String name, int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /** Waits for Glide's background load to reach the view; returns its bitmap. */
    public static Bitmap loaded(ImageView v) throws InterruptedException {
        // Up to 250 rounds with a 20 ms sleep, about 5 s, because Glide decodes on its own threads
        // and only the main looper delivers the result.
        for (int n = 0; n < 250; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A resource id of zero or less means the drawable was not inflated from a resource,
            // which excludes placeholder and error images.
            if (v.getDrawable() instanceof BitmapDrawable
                    && shadowOf(v.getDrawable()).getCreatedFromResId() <= 0) {
                return ((BitmapDrawable) v.getDrawable()).getBitmap();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("image never loaded");
    }

    @Test
    public void showsTheGivenArticleAndClosesOnBack() throws Exception {
        Article article = new Article();
        article.title = "秋天的诗";
        article.content = "落叶满山。";
        article.imageUrl = png("banner.png", 60, 30);
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra(ArticleDetailActivity.EXTRA_ARTICLE, article)).setup().get();

        assertEquals("秋天的诗", ((TextView) a.findViewById(R.id.article_title)).getText().toString());
        assertEquals("落叶满山。", ((TextView) a.findViewById(R.id.article_content)).getText().toString());
        assertNotNull(loaded(a.findViewById(R.id.banner)));

        a.findViewById(R.id.ic_back).performClick();
        assertTrue(a.isFinishing());
    }
}
