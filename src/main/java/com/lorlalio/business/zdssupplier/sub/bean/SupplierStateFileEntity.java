/*
 * Maps one attachment row of a company-state change bill; mainId ties it to
 * SupplierStateEntity.fileList.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包商公司状态调整单的附件（附件中心的 fileId）。
 */
@Data
@TableName("ejc_supplier_sub_state_file")
public class SupplierStateFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning SupplierStateEntity, the key fileList links by.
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
