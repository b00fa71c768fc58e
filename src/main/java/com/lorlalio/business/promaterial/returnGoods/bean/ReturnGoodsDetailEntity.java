package com.lorlalio.business.promaterial.returnGoods.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a return: the material and how much of it goes back.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_return_goods_detail")
public class ReturnGoodsDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long returnGoodsId;
    private Long materialId;
    private String materialName;
    private BigDecimal num;
}
