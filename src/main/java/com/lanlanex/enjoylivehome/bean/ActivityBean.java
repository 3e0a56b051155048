/*
 * Holds one activity's display data as a serializable bean. It has only plain getters and setters
 * over private fields, with no validation, defaults or derived values. Every field therefore reads
 * null or 0 until a caller sets it.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable{
    
    /**
     * An explicit serialVersionUID keeps the serialized form readable after this class is
     * recompiled. Changing the value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String activity_title;//活动名字
    private String activity_id; //活动ID
    private String activity_name; //活动名
    /**
     * Stored as an int, unlike the string fields around it, so the cover is a number rather than a
     * path or URL. An unset cover reads as 0.
     */
    private int activity_pic;//活动封面
    private String activity_add;//活动地址
    private String activity_date;//活动日期
    private String activity_person;//活动大概人数
    /**
     * No constants limit the range. An unset status reads 0, which cannot be told apart from a
     * status deliberately set to 0.
     */
    private int status;//活动状态
    
    public int getActivity_pic() {
        return activity_pic;
    }

    public void setActivity_pic(int activity_pic) {
        this.activity_pic = activity_pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_add() {
        return activity_add;
    }

    public void setActivity_add(String activity_add) {
        this.activity_add = activity_add;
    }

    public String getActivity_date() {
        return activity_date;
    }

    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    public String getActivity_person() {
        return activity_person;
    }

    public void setActivity_person(String activity_person) {
        this.activity_person = activity_person;
    }

    
}
