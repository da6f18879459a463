/*
 * A serializable record made of a Long id and two strings, type and ct, with plain getters and
 * setters. DBKnowledgeEntity holds a list of these as its content.
 */
package com.prilania.base.entitys;

import java.io.Serializable;

public class DBContentEntity implements Serializable {

    /**
     * A fixed serialVersionUID lets streams written earlier still deserialize after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 2222222222L;

    private Long _id;

    private String type;

    private String ct;

    public DBContentEntity(Long id,String type,String ct){
        _id = id;
        this.type = type;
        this.ct = ct;
    }

    public String getCt(){
        return ct;
    }

    public String getType(){
        return type;
    }

    public Long get_id(){
        return _id;
    }

    public void setCt(String value){
        ct = value;
    }

    public void setType(String value){
        type = value;
    }

    public void set_id(Long value){
        _id = value;
    }

    public DBContentEntity(){
    }
}
