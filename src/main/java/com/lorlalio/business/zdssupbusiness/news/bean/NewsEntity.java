/*
 * Maps a news item to the ejc_news table through MyBatis-Plus, with each field tied by @TableField
 * to its snake-case column. Getters and setters are written by hand rather than generated by
 * Lombok, and equals and hashCode are not overridden here.
 */
package com.lorlalio.business.zdssupbusiness.news.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * A news item of the suppliers' side; pk_supplier empty is for every supplier, else the tenant ids of the
 * suppliers it is for.
 */
@TableName("ejc_news")
public class NewsEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * The five data fields match NewsVO's by name and type. NewsVO's extra fileList has no
     * counterpart or column on this entity.
     */
    @TableField("title")
    private String title;

    @TableField("content")
    private String content;

    /**
     * pkSupplier is a single String column, so every supplier tenant id a news item is meant for
     * has to share this one value.
     */
    @TableField("pk_supplier")
    private String pkSupplier;

    @TableField("top_flag")
    private Integer topFlag;

    /**
     * publishTime is a separate column from any creation time the superclass may hold, and it is
     * stored as given.
     */
    @TableField("publish_time")
    private Date publishTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPkSupplier() {
        return pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public Integer getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Integer topFlag) {
        this.topFlag = topFlag;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }
}
