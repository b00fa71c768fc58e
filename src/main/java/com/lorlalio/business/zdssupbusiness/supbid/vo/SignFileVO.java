/*
 * Holds a file a supplier hands in with its sign-up (signId) as a fileId, name and memo; it adds
 * only accessors to what BaseVO brings.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A file a supplier hands in with its sign-up.
 */
public class SignFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Nullable; nothing here checks that the sign-up or the file exists.
     */
    private Long signId;

    private Long fileId;

    private String fileName;

    private String memo;

    public Long getSignId() {
        return signId;
    }

    public void setSignId(Long signId) {
        this.signId = signId;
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
