/*
 * Maps one detail row of ejc_material_base_price_abstaining_detail through MyBatis-Plus, linking
 * an abstaining request to one base price import bill by id and code. @TableField binds each field
 * to its column.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 基准价格库弃审申请明细：一张基准价格库导入单
 */
@Data
@TableName("ejc_material_base_price_abstaining_detail")
public class MaterialBasePriceAbstainingDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //弃审申请id
    @TableField("abstaining_id")
    private Long abstainingId;

    //基准价格库导入单id
    @TableField("baseprice_id")
    private Long basepriceId;

    //基准价格库导入单编码
    @TableField("baseprice_code")
    private String basepriceCode;
}
