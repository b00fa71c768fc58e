/*
 * Maps one row of ejc_material_base_price_content, which is one material's base price for a given
 * brand, supplier and area, with basePrice and baseOriginPrice held as BigDecimal. basepriceId
 * ties the row to its import bill, which loads these rows through its SubEntity list. status
 * repeats the bill's price state codes (1 in force, 2 withdrawn) on each row.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 基准价格库物资清单：一种物资在一个品牌、供应商和地区的基准价
 */
@Data
@TableName("ejc_material_base_price_content")
public class MaterialBasePriceContentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //基准价格库导入单id
    @TableField("baseprice_id")
    private Long basepriceId;

    //价格状态：1 生效，2 撤回
    @TableField("status")
    private Integer status;

    //物资分类id
    @TableField("material_category_id")
    private Long materialCategoryId;

    //物资编码
    @TableField("material_code")
    private String materialCode;

    //物资名称
    @TableField("material_name")
    private String materialName;

    //品牌
    @TableField("brand_name")
    private String brandName;

    //供应商
    @TableField("supplier_name")
    private String supplierName;

    //地区
    @TableField("area")
    private String area;

    //地区名称
    @TableField("area_name")
    private String areaName;

    //基准价
    @TableField("base_price")
    private BigDecimal basePrice;

    //基准原价
    @TableField("base_origin_price")
    private BigDecimal baseOriginPrice;
}
