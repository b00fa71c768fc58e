/*
 * Holds a file's id, name and memo; unlike the other VOs it extends no base class and declares no
 * serialVersionUID, so it carries only these three fields.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;


/**
 * A sign-up file as it is pushed to the project side.
 */
public class SupapproveFileVO {

    private Long fileId;

    private String fileName;

    private String memo;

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
