package com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商信息变更主表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_supplier_change")
public class MatSupplierChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;
}
