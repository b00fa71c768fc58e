/*
 * Maps one supply-material row of a material supplier access bill, giving the material type,
 * material and brand by id and name. pushBill requires at least one such row.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入单的供货物资行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_supplier_access_material_info")
public class MatSupplierAccessMaterialInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links the row to its bill; the materialInfoList of MatSupplierAccessEntity names accessId as
     * its parent id field.
     */
    @TableField("access_id")
    private Long accessId;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_type_name")
    private String materialTypeName;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_name")
    private String materialName;

    @TableField("brand_id")
    private Long brandId;

    @TableField("brand_name")
    private String brandName;
}
