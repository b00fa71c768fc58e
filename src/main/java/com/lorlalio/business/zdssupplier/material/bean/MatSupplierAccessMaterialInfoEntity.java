/*
 * Maps one supply line of an access bill, tied to it by accessId, through MyBatis-Plus with Lombok
 * accessors.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商准入单的供货行：物资分类 materialId（其审核人审批准入单）与品牌。
 */
@Data
@TableName("ejc_supplier_material_access_material_info")
public class MatSupplierAccessMaterialInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("access_id")
    private Long accessId;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_id")
    private Long materialId;

    /**
     * brandId is a Long here, whereas the change bill's supply line keeps its brand id as a
     * String.
     */
    @TableField("brand_id")
    private Long brandId;
}
