package com.lorlalio.business.signaturemanage.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * 电子签章管理_签章预览: a signed contract's file, kept as the attachment centre stored it
 * (its bill, slot and file), with delFlag 0 while it is the bill's current signed file.
 */
@Getter
@Setter
@TableName("ejc_signmgr_preview")
public class SignMgrPreviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "del_flag")
    private Integer delFlag;

    @TableField(value = "bill_id")
    private Long billId;

    @TableField(value = "bill_type")
    private String billType;

    @TableField(value = "source_type")
    private String sourceType;

    @TableField(value = "file_id")
    private Long fileId;

    @TableField(value = "file_name")
    private String fileName;

    @TableField(value = "file_path")
    private String filePath;

    @TableField(value = "file_size")
    private Long fileSize;

    @TableField(value = "online_path")
    private String onlinePath;

    @TableField(value = "true_path")
    private String truePath;
}
