/*
 * PurchasePlanVO detail row linked by planId, carrying material, BigDecimal num and the header's
 * four Integer statuses; any of them may be null, and unboxing a null throws.
 */
package com.lorlalio.business.procurement.plan.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class PurchasePlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private Integer authStatus;

    private Integer allocateStatus;

    private Integer collectStatus;

    private Integer occupyStatus;

    private String materialName;

    private BigDecimal num;
}
