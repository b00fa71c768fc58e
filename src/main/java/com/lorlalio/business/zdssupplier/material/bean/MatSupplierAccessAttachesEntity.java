package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商准入单的资质附件行：资质类型 fileType 与上传的文件 fileId。
 */
@Data
@TableName("ejc_supplier_material_access_attaches")
public class MatSupplierAccessAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("access_id")
    private Long accessId;

    @TableField("file_type")
    private String fileType;

    @TableField("file_id")
    private Long fileId;

    /** On the copy EntityUtil makes for the archive: the id of the row it was copied from. */
    @TableField(exist = false)
    private Long sourceDetailId;
}
