/*
 * Maps one attachment row of a supplier change bill through MyBatis-Plus with Lombok accessors;
 * changeId is the field MatSupplierChangeEntity.attachesList names as pidName.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商变更单的资质附件行；sourceDetailId 为其来自的档案附件行。
 */
@Data
@TableName("ejc_supplier_material_change_attaches")
public class MatSupplierChangeAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    @TableField("file_type")
    private String fileType;

    /**
     * fileId is a Long, as on the archive attachment row this line is taken from.
     */
    @TableField("file_id")
    private Long fileId;

    @TableField("source_detail_id")
    private Long sourceDetailId;
}
