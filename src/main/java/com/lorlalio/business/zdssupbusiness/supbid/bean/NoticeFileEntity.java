/*
 * Maps one row of ejc_supbid_notice_file for MyBatis-Plus: a file attached to a notice, with plain
 * accessors and no checks.
 */
package com.lorlalio.business.zdssupbusiness.supbid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A file of an inquiry notice (fileId of the file service).
 */
@TableName("ejc_supbid_notice_file")
public class NoticeFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning notice; NoticeEntity's noticeFileList names this property, noticeId, as the
     * link to its parent.
     */
    @TableField("notice_id")
    private Long noticeId;

    @TableField("file_id")
    private Long fileId;

    /**
     * Stored beside fileId and set on its own; nothing here checks that the two agree.
     */
    @TableField("file_name")
    private String fileName;

    @TableField("memo")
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
