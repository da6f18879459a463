-- Source of src/main/assets/xuexila_data.db, the knowledge data read through greenDAO
-- (main: DBTitlteEntityDao, content: DBKnowledgeEntityDao). Sample rows of our own.
-- Made with: rm -f src/main/assets/xuexila_data.db && sqlite3 src/main/assets/xuexila_data.db < src/main/db/xuexila_data.sql
CREATE TABLE main (id INTEGER, fst_kind TEXT, scd_kind TEXT, thd_kind TEXT, for_kind TEXT, fif_kind TEXT,
  title TEXT, hot_bd_id TEXT, hot_rk_id TEXT, hot_new_id TEXT, "desc" TEXT);
CREATE TABLE content (id TEXT, title TEXT, publish_time TEXT, content TEXT);

INSERT INTO main VALUES
 (1, '学习', '阅读方法', NULL, NULL, NULL, '如何做读书笔记', '[]', '["k101","k102"]', '[]', '读书笔记的几种写法'),
 (2, '学习', '阅读方法', NULL, NULL, NULL, '快速阅读', '[]', '["k103"]', '[]', '先看目录再读正文'),
 (3, '学习', '记忆技巧', NULL, NULL, NULL, '间隔复习', '[]', '["k201"]', '[]', '按时间间隔复习所学');

INSERT INTO content VALUES
 ('k101', '摘抄与批注', '2024-03-01', '[{"type":"0","ct":"读书时把打动你的句子摘抄下来。"},{"type":"1","ct":"file:///android_asset/knowledge/note-card.png"},{"type":"0","ct":"在句子旁写下自己的想法。"}]'),
 ('k102', '思维导图笔记', '2024-03-02', '[{"type":"0","ct":"用一张图把一本书的结构画出来。"}]'),
 ('k103', '先读目录', '2024-03-05', '[{"type":"0","ct":"目录告诉你全书的脉络。"}]'),
 ('k201', '复习的间隔', '2024-04-10', '[{"type":"0","ct":"学完后第一天、第三天、第七天各复习一次。"},{"type":"1","ct":"https://example.com/img/review-curve.png"}]');
