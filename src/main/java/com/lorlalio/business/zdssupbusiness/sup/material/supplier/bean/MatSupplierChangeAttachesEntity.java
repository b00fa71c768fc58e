/*
 * Maps one qualification attachment row of a material supplier change bill, tied to it by changeId
 * through the attachesList of the change entity.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商变更单的资质附件行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_supplier_change_attaches")
public class MatSupplierChangeAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    @TableField("file_type")
    private String fileType;

    @TableField("file_id")
    private Long fileId;
}
