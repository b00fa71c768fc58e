/*
 * Maps one attachment row of a grade adjustment bill through MyBatis-Plus with Lombok accessors.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商等级调整单的附件行。
 */
@Data
@TableName("ejc_supplier_material_level_file")
public class MatSupplierLevelFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * mainId is the field MatSupplierLevelEntity.fileList names as pidName; fileId is a Long, kept
     * beside a separate fileName String.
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
