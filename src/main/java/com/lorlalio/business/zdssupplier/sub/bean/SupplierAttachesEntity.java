/*
 * Maps one attachment row of the subcontractor archive. supplierId ties it to
 * SupplierEntity.attachesList, and the three source fields record the bill, bill row and outside
 * id the row came from.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包商档案的基本资料附件行：资料类型与附件，来源单据行（sourceDetailId）与 ERP 主键。
 */
@Data
@TableName("ejc_supplier_sub_attaches")
public class SupplierAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning SupplierEntity; SupplierEntity.attachesList links rows by this field.
     */
    @TableField("supplier_id")
    private Long supplierId;

    @TableField("file_type")
    private String fileType;

    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    @TableField("source_id")
    private Long sourceId;

    /**
     * Id of the bill row this archive row was made from, kept so a later bill can find the row it
     * started as.
     */
    @TableField("source_detail_id")
    private Long sourceDetailId;

    /**
     * Outside id held as text, not as a Long like the other ids.
     */
    @TableField("third_source_id")
    private String thirdSourceId;
}
