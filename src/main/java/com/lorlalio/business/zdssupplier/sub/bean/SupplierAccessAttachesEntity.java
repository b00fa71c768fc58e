package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包商准入单的基本资料附件行：资料类型与上传的附件。
 */
@Data
@TableName("ejc_supplier_sub_access_attaches")
public class SupplierAccessAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("access_id")
    private Long accessId;

    @TableField("file_type")
    private String fileType;

    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    /** The row it came from: the suppliers' side's row of a pushed bill, or, on the copy EntityUtil makes for the archive, the bill's row. */
    @TableField(exist = false)
    private Long sourceDetailId;
}
