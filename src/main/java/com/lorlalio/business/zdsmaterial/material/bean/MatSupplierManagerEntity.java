package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商审核人: the auditor (a user) set for a material category, who approves the supplier and brand bills of
 * that category.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_supplier_manager")
public class MatSupplierManagerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long categoryId;
    private Long managerId;
    private String managerCode;
    private String managerName;
}
