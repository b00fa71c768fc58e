/*
 * Carries a news item between callers and the service. It has the same title, content, pkSupplier,
 * topFlag and publishTime as NewsEntity, plus fileList of AttachmentVO. Accessors are
 * hand-written, and no equals or hashCode is declared here.
 */
package com.lorlalio.business.zdssupbusiness.news.vo;

import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

/**
 * A news item of the suppliers' side, with the files it brings on insert.
 */
public class NewsVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String title;
    private String content;
    private String pkSupplier;
    private Integer topFlag;
    private Date publishTime;
    /**
     * fileList has no field on NewsEntity, so the attachments travel only on the VO and are not
     * stored with the news row. The field defaults to null.
     */
    private List<AttachmentVO> fileList;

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

    public List<AttachmentVO> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through this VO.
     */
    public void setFileList(List<AttachmentVO> fileList) {
        this.fileList = fileList;
    }
}
