/*
 * Maps one attachment row of the supplier archive through MyBatis-Plus with Lombok accessors;
 * supplierId is the field MatSupplierEntity.attachesList names as pidName.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商档案的资质附件行，sourceDetailId 为其来源准入单附件行。
 */
@Data
@TableName("ejc_supplier_material_attaches")
public class MatSupplierAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("file_type")
    private String fileType;

    @TableField("file_id")
    private Long fileId;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    /**
     * thirdSourceId is a String, unlike the Long sourceId and sourceDetailId above it.
     */
    @TableField("third_source_id")
    private String thirdSourceId;
}
