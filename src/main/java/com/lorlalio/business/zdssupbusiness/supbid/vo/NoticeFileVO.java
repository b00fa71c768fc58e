/*
 * Holds a link between an inquiry notice (noticeId) and a stored file (fileId), together with the
 * file's name and a memo; beyond what BaseVO adds, it has only accessors.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A file of an inquiry notice.
 */
public class NoticeFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Like every field here this is a nullable wrapper; nothing in this class checks that the
     * notice or the file exists.
     */
    private Long noticeId;

    private Long fileId;

    private String fileName;

    private String memo;

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
