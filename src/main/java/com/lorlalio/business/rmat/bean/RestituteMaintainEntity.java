/*
 * Maps a row of table ejc_rmat_restitute_maintain through MyBatis-Plus annotations, with Lombok
 * generating the accessors. It shares the restitute_id column with RestituteOtherEntity, so rows
 * of both tables can be gathered under one restitute id. The class stores amounts, prices and
 * quantities as given and derives none of them from the others.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

@TableName("ejc_rmat_restitute_maintain")
@Getter
@Setter
public class RestituteMaintainEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "restitute_id")
    private Long restituteId;

    @TableField(value = "material_id")
    private Long materialId;

    @TableField(value = "material_name")
    private String materialName;

    @TableField(value = "material_type_id")
    private Long materialTypeId;

    @TableField(value = "material_type_name")
    private String materialTypeName;

    @TableField(value = "material_code")
    private String materialCode;

    @TableField(value = "spec")
    private String spec;
    /**
     * The taxed and untaxed amounts are both stored columns, and nothing here keeps them
     * consistent with the prices, the quantity or taxRate.
     */
    @TableField(value = "maintain_mny")
    private BigDecimal maintainMny;

    @TableField(value = "maintain_tax_mny")
    private BigDecimal maintainTaxMny;

    @TableField(value = "maintain_name")
    private String maintainName;

    @TableField(value = "maintain_unit")
    private String maintainUnit;

    @TableField(value = "maintain_tax_price")
    private BigDecimal maintainTaxPrice;

    //无税单价
    @TableField(value = "maintain_price")
    private BigDecimal maintainPrice;

    @TableField(value = "maintain_num")
    private BigDecimal maintainNum;
    @TableField(value = "memo")
    private String memo;
    /**
     * Unit ids are Strings while material ids are Long, so the two kinds of key are not
     * interchangeable.
     */
    @TableField(value = "rent_unit_id")
    private String rentUnitId;
    @TableField(value = "rent_unit_name")
    private String rentUnitName;
    @TableField(value = "unit_id")
    private String unitId;
    @TableField(value = "unit_name")
    private String unitName;
    @TableField(value = "real_unit_id")
    private String realUnitId;
    @TableField(value = "real_unit_name")
    private String realUnitName;
    /**
     * Three quantities, each paired with its own unit fields; the two scale fields are stored
     * alongside them, and no conversion between them happens in this class.
     */
    @TableField(value = "num")
    private BigDecimal num;
    @TableField(value = "rent_num")
    private BigDecimal rentNum;
    @TableField(value = "real_num")
    private BigDecimal realNum;
    @TableField(value = "rent_trans_scale")
    private BigDecimal rentTransScale;
    @TableField(value = "real_trans_scale")
    private BigDecimal realTransScale;
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;
}
