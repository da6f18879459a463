/*
 * A serializable record of a titled entry placed under up to five levels of kinds (fst_kind
 * through fif_kind), with three lists of string ids and a description. Every member is a plain
 * getter or setter with no checks, so any field may be null. The lists are stored and returned by
 * reference: the constructor and setters keep the caller's list, and the getters hand back that
 * same list, so changes on either side are seen by both.
 */
package com.prilania.base.entitys;

import java.io.Serializable;
import java.util.List;

public class DBTitlteEntity implements Serializable {

    /**
     * Keeping this value fixed lets streams written earlier still deserialize after compatible
     * changes; changing it makes older streams unreadable.
     */
    private static final long serialVersionUID = 11111112222222222L;

    private Long id;
    /**
     * The five kind fields form a path from the first level to the fifth; each is a free string,
     * and nothing checks that deeper levels are empty when shallower ones are.
     */
    private String fst_kind;


    private String scd_kind;
    private String thd_kind;
    private String for_kind;
    private String fif_kind;

    private String title;

    /**
     * The three id lists hot_bd_id, hot_rk_id and hot_new_id are independent of one another.
     */
    private List<String> hot_bd_id;

    private List<String> hot_rk_id;

    private List<String> hot_new_id;

    private String desc;


    /**
     * The arguments are stored in the same order as the parameters, and the lists are kept without
     * being copied.
     */
    public DBTitlteEntity(Long id,String fst_kind,String scd_kind,String thd_kind,String for_kind,String fif_kind,String title,List<String> hot_bd_id,List<String> hot_rk_id,List<String> hot_new_id,String desc) {
        this.id = id;
        this.fst_kind = fst_kind;
        this.scd_kind = scd_kind;
        this.thd_kind = thd_kind;
        this.for_kind = for_kind;
        this.fif_kind = fif_kind;
        this.title = title;
        this.hot_bd_id = hot_bd_id;
        this.hot_rk_id = hot_rk_id;
        this.hot_new_id = hot_new_id;
        this.desc = desc;

    }
    public String getDesc() {
        return desc;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    public String getFif_kind() {
        return fif_kind;
    }

    public String getFor_kind() {
        return for_kind;
    }

    public void setFif_kind(String value) {
        this.fif_kind = value;
    }

    public void setFor_kind(String value) {
        this.for_kind = value;
    }

    public String getFst_kind() {
        return fst_kind;
    }

    public List<String> getHot_bd_id() {
        return hot_bd_id;
    }

    public List<String> getHot_new_id() {
        return hot_new_id;
    }

    public List<String> getHot_rk_id() {
        return hot_rk_id;
    }

    public Long getId() {
        return id;
    }

    public String getScd_kind() {
        return scd_kind;
    }

    public String getThd_kind() {
        return thd_kind;
    }

    public String getTitle() {
        return title;
    }

    public void setFst_kind(String value) {
        this.fst_kind = value;
    }

    public void setHot_bd_id(List<String> value) {
        this.hot_bd_id = value;
    }

    public void setHot_new_id(List<String> value) {
        this.hot_new_id = value;
    }

    public void setHot_rk_id(List<String> value) {
        this.hot_rk_id = value;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public void setScd_kind(String value) {
        this.scd_kind = value;
    }

    public void setThd_kind(String value) {
        this.thd_kind = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Every field starts as null.
     */
    public DBTitlteEntity() {
    }

}
