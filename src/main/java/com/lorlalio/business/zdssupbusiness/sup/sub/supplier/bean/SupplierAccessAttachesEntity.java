/*
 * Maps one attachment row of an access bill to its table through MyBatis-Plus, with Lombok
 * generating the accessors; each row belongs to its parent bill through accessId.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单的资信附件行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_access_attaches")
public class SupplierAccessAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * SupplierAccessEntity's attachesList names accessId as its pidName, so this column holds the
     * id of the parent access bill.
     */
    @TableField("access_id")
    private Long accessId;

    @TableField("file_type")
    private String fileType;

    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    @TableField("file_url")
    private String fileUrl;

    @TableField("source_type")
    private Integer sourceType;
}
