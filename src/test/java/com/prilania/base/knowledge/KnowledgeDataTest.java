/*
 * Opens a fresh DatabaseQuery, fetches the titles of one category from the bundled data and
 * follows the first title's knowledge ids to an entity, checking that an unknown id gives null.
 */
package com.prilania.base.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prilania.base.dao.manager.DatabaseManager;
import com.prilania.base.dao.manager.DatabaseQuery;
import com.prilania.base.entitys.DBTitlteEntity;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The bundled xuexila_data.db, put in place by the App, read through greenDAO. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDataTest {

    /** DatabaseManager is a process-wide singleton: close and drop what an earlier test's app opened. */
    static DatabaseQuery freshQuery() throws Exception {
        // These names must match DatabaseManager's private fields exactly; getDeclaredField throws
        // NoSuchFieldException if one is renamed.
        for (String name : new String[]{"daoMaster", "daoSession", "altDaoMaster", "altDaoSession"}) {
            Field field = DatabaseManager.class.getDeclaredField(name);
            field.setAccessible(true);
            Object old = field.get(DatabaseManager.getInstance());
            // Only values that are greenDAO masters have their database closed; sessions are just
            // set to null.
            if (old instanceof AbstractDaoMaster) ((AbstractDaoMaster) old).getDatabase().close();
            field.set(DatabaseManager.getInstance(), null);
        }
        return new DatabaseQuery(RuntimeEnvironment.getApplication());
    }

    @Test
    public void titlesOfAKindLeadToTheirKnowledgeAndAnUnknownIdToNull() throws Exception {
        DatabaseQuery query = freshQuery();
        List<DBTitlteEntity> titles = query.queryTitles("阅读方法");
        // The bundled data holds exactly two titles for this category, with this one first.
        assertEquals(2, titles.size());
        assertEquals("如何做读书笔记", titles.get(0).getTitle());
        assertEquals(Arrays.asList("k101", "k102"), titles.get(0).getHot_rk_id());

        // its blocks are checked through the detail screen (KnowledgeDetailsTest)
        assertEquals("摘抄与批注", query.queryKnowledge(titles.get(0).getHot_rk_id().get(0)).getTitle());
        // An id absent from the data gives null rather than an exception.
        assertNull(query.queryKnowledge("k999"));
    }
}
