/*
 * Maps one attachment row of an inquiry-use application; mainId ties it to
 * SupplierInquiryEntity.fileList.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包商询价使用申请的附件行（fileList）：附件 id、名称、类型；审批后随申请推送 ERP。
 */
@Data
@TableName("ejc_supplier_sub_inquiry_file")
public class SupplierInquiryFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning SupplierInquiryEntity, the key fileList links by.
     */
    @TableField("main_id")
    private Long mainId;

    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    @TableField("file_type")
    private String fileType;
}
