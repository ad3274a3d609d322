/*
 * Represents one notice message with id, subject, body, creation time, a new flag and the group it
 * belongs to, all set and read through plain accessors.
 */
package com.draverel.suqibuyapp.bean;

public class UserNotice {
    private String id;
    private String subject;
    private String message;
    private String created_at;
    /**
     * A primitive, so it reads false until setIs_new(true) is called; its getter follows the
     * isIs_new boolean naming.
     */
    private boolean is_new;
    /**
     * The group id and the group title are separate strings, and nothing here keeps them
     * consistent with each other.
     */
    private String groupId;
    private String groupTitle;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
}
