/*
 * Holds one detail entry as plain fields with getters and setters and no logic. It reuses
 * GroupListItem.ImagesBean for its image list, so both classes share one image type, and a change
 * to that nested class affects both. Unlike the order beans it does not implement Serializable.
 */
package com.draverel.suqibuyapp.bean;

import java.util.List;

public class GroupDetailItem {
    private String id;
    private String floor;
    private String authorName;
    private String authorIcon;
    private String authorLocation;
    private String authorVipCode;
    private String created_at;
    private String content;
    /**
     * starCount is a String, so incrementing it requires parsing and writing the result back
     * through setStarCount.
     */
    private String starCount;
    /**
     * hasReplyComment is a separate flag. Setting replyCommentAuthor or replyCommentContent does
     * not set it, and clearing it does not clear them, so readers should check the flag before
     * using the reply fields.
     */
    private boolean hasReplyComment;
    private String replyCommentAuthor;
    private String replyCommentContent;
    /**
     * hasImage is likewise not derived from images. It can be true with a null or empty list, or
     * false with a filled one.
     */
    private boolean hasImage;
    /**
     * Held by reference and null until setImages runs; each element carries only a url String.
     */
    private List<GroupListItem.ImagesBean> images;

    public String getId() {
        return id;
    }

    public String getFloor() {
        return floor;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getAuthorLocation() {
        return authorLocation;
    }

    public String getAuthorVipCode() {
        return authorVipCode;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getStarCount() {
        return starCount;
    }

    public boolean isHasReplyComment() {
        return hasReplyComment;
    }

    public String getReplyCommentAuthor() {
        return replyCommentAuthor;
    }

    public String getReplyCommentContent() {
        return replyCommentContent;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public List<GroupListItem.ImagesBean> getImages() {
        return images;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public void setAuthorLocation(String authorLocation) {
        this.authorLocation = authorLocation;
    }

    public void setAuthorVipCode(String authorVipCode) {
        this.authorVipCode = authorVipCode;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStarCount(String starCount) {
        this.starCount = starCount;
    }

    public void setHasReplyComment(boolean hasReplyComment) {
        this.hasReplyComment = hasReplyComment;
    }

    public void setReplyCommentAuthor(String replyCommentAuthor) {
        this.replyCommentAuthor = replyCommentAuthor;
    }

    public void setReplyCommentContent(String replyCommentContent) {
        this.replyCommentContent = replyCommentContent;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public void setImages(List<GroupListItem.ImagesBean> images) {
        this.images = images;
    }
}
