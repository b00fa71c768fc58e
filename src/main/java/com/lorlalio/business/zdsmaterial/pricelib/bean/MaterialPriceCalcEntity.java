package com.lorlalio.business.zdsmaterial.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料多规格价格计算: the price calculation setting of a material category (and material type); its
 * conditions are the sub condition rows (pid).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_price_calc_setting")
public class MaterialPriceCalcEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long categoryId;
    private String materialType;
}
