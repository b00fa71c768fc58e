package com.lorlalio.foundation.file.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's file store: one row a file of a bill, its content included.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_file_attachment")
public class AttachmentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("file_name")
    private String fileName;
    @TableField("file_size")
    private Long fileSize;
    @TableField("file_path")
    private String filePath;
    @TableField("true_path")
    private String truePath;
    @TableField("online_path")
    private String onlinePath;
    @TableField("img_server_path")
    private String imgServerPath;
    @TableField("source_id")
    private Long sourceId;
    @TableField("bill_type")
    private String billType;
    @TableField("source_type")
    private String sourceType;
    @TableField("upload_user_name")
    private String uploadUserName;
    /** The org of the bill the file was uploaded for. */
    @TableField("org_id")
    private Long orgId;
    /** Read only where asked for by name. */
    @TableField(value = "file_content", select = false)
    private byte[] fileContent;
}
