/*
 * A serializable record with a string id, a title, a publish time kept as a string, and a list of
 * DBContentEntity items as its content. The getters return the stored list itself, not a copy, so
 * edits made through getContent change this entity.
 */
package com.prilania.base.entitys;

import java.io.Serializable;
import java.util.List;

public class DBKnowledgeEntity implements Serializable {

    private static final long serialVersionUID = 111112222222L;

    private String id;

    private String title;

    private String publish_time;

    /**
     * Ordered content items; the list must hold Serializable elements for the whole entity to
     * serialize, which DBContentEntity does.
     */
    private List<DBContentEntity> content;

    public DBKnowledgeEntity(String id,String title,String publish_time,List<DBContentEntity> content){
        this.id = id;
        this.title = title;
        this.publish_time = publish_time;
        this.content = content;
    }

    public List<DBContentEntity> getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<DBContentEntity> value) {
        this.content = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setPublish_time(String value) {
        this.publish_time = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * The no-arg constructor leaves every field null, including content.
     */
    public DBKnowledgeEntity() {
    }
}
