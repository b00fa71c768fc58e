package com.lorlalio.business.proequipmentcorprent.rent.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentChangeTotalPlanSub that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentChangeTotalPlanSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long subDetailId;

    private BigDecimal bcPlanTotal;

    private BigDecimal bcTemporaryAmount;
}
