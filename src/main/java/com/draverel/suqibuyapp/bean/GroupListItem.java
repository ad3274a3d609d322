/*
 * Holds one summary entry of a list as plain fields with getters and setters, plus the nested
 * ImagesBean that wraps a single image url. GroupDetailItem also uses ImagesBean, so list and
 * detail entries carry images in the same form.
 */
package com.draverel.suqibuyapp.bean;

import java.util.List;

public class GroupListItem {
    private String id;
    private String title;
    private String authorName;
    private String authorIcon;
    private String authorLocation;
    private String authorVipCode;
    private String created_at;
    private String content;
    /**
     * repliedCount and starCount are Strings, so counts must be parsed before comparing or
     * summing. A non-numeric value is stored without complaint.
     */
    private String repliedCount;
    private String starCount;
    /**
     * Null until setImages is called; the list is held by reference, not copied.
     */
    private List<ImagesBean> images;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getRepliedCount() {
        return repliedCount;
    }

    public String getStarCount() {
        return starCount;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setRepliedCount(String repliedCount) {
        this.repliedCount = repliedCount;
    }

    public void setStarCount(String starCount) {
        this.starCount = starCount;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Static nested, so it can be created without a GroupListItem instance, which GroupDetailItem
     * relies on when it declares a list of this type. It does not implement Serializable.
     */
    public static class ImagesBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
