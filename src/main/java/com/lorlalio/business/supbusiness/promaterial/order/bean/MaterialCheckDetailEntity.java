/*
 * Maps one material acceptance row to table ejc_promaterial_check_detail through MyBatis-Plus.
 */
package com.lorlalio.business.supbusiness.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料验收单明细 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_check_detail")
public class MaterialCheckDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long checkId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String specification;
    private String unit;
    /**
     * Accepted quantity as BigDecimal, keeping its decimal scale.
     */
    private BigDecimal checkNum;
}
