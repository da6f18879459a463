package com.prilania.base.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prilania.base.dao.manager.DatabaseManager;
import com.prilania.base.dao.manager.DatabaseQuery;
import com.prilania.base.entitys.DBContentEntity;
import com.prilania.base.entitys.DBKnowledgeEntity;
import com.prilania.base.entitys.DBTitlteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** J12: the bundled xuexila_data.db, put in place by the App, read through greenDAO. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDataTest {

    /** DatabaseManager is a process-wide singleton: drop the sessions an earlier test's app opened. */
    static DatabaseQuery freshQuery() throws Exception {
        for (String name : new String[]{"daoMaster", "daoSession", "altDaoMaster", "altDaoSession"}) {
            Field field = DatabaseManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(DatabaseManager.getInstance(), null);
        }
        return new DatabaseQuery(RuntimeEnvironment.getApplication());
    }

    @Test
    public void titlesOfAKindLeadToTheirKnowledgeWithBlocks() throws Exception {
        DatabaseQuery query = freshQuery();
        List<DBTitlteEntity> titles = query.queryTitles("阅读方法");
        assertEquals(2, titles.size());
        assertEquals("如何做读书笔记", titles.get(0).getTitle());
        assertEquals(Arrays.asList("k101", "k102"), titles.get(0).getHot_rk_id());
        assertEquals(Arrays.asList("k103"), titles.get(1).getHot_rk_id());
        assertEquals(1, query.queryTitles("记忆技巧").size());

        DBKnowledgeEntity knowledge = query.queryKnowledge(titles.get(0).getHot_rk_id().get(0));
        assertEquals("摘抄与批注", knowledge.getTitle());
        assertEquals("2024-03-01", knowledge.getPublish_time());
        List<DBContentEntity> blocks = knowledge.getContent();
        assertEquals(3, blocks.size());
        assertEquals("1", blocks.get(1).getType());
        assertEquals("https://example.com/img/note-card.png", blocks.get(1).getCt());
        assertEquals("在句子旁写下自己的想法。", blocks.get(2).getCt());

        assertNull(query.queryKnowledge("k999"));
    }
}
