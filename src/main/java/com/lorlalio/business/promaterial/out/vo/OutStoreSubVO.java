/*
 * Carries one row of an out-store bill between layers as a plain bean. Lombok's @Data generates
 * its accessors, and with callSuper set, equals and hashCode also compare the fields inherited
 * from BaseVO.
 */
package com.lorlalio.business.promaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领料出库明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutStoreSubVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long outStoreId;
    private Long materialId;
    private String materialName;
    private String firstMaterialCategory;
    private Long invoiceTypeId;
    private Long checkDetailId;
    private Long requirePlanDetailId;
    private Long subPlanId;
    private BigDecimal num;
    private BigDecimal deductionNum;
    private BigDecimal money;
    private BigDecimal taxMoney;
}
