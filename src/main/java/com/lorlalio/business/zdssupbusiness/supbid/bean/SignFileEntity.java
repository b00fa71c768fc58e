/*
 * Maps one row of ejc_supbid_sign_file for MyBatis-Plus: a file attached to a sign-up, with plain
 * accessors and no checks.
 */
package com.lorlalio.business.zdssupbusiness.supbid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A file a supplier hands in with its sign-up (fileId of the file service).
 */
@TableName("ejc_supbid_sign_file")
public class SignFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning sign-up row; the file rows of one sign-up share this value.
     */
    @TableField("sign_id")
    private Long signId;

    /**
     * fileId and fileName are set separately; nothing here checks that the name matches the stored
     * file.
     */
    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    @TableField("memo")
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
