/*
 * Maps one attachment row of a supplier change bill to its table through MyBatis-Plus, with Lombok
 * accessors.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商变更单的附件行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_change_attaches")
public class SupplierChangeAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * SupplierChangeEntity's attachesList names changeId as its pidName, so this column holds the
     * parent change bill's id.
     */
    @TableField("change_id")
    private Long changeId;

    @TableField("file_type")
    private String fileType;

    @TableField("file_id")
    private Long fileId;
}
