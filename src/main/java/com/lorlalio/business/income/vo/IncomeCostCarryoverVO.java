/*
 * Carries one income and cost carry-over bill for a project and customer. It holds the cost amount
 * and income amount for this bill, its state as both a code and a display name, and a source id
 * kept as a string.
 */
package com.lorlalio.business.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 收入成本结转
 */
@Data
public class IncomeCostCarryoverVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String billStateName;

    private Long orgId;

    private Long projectId;

    private String projectName;

    private Long customerId;

    private BigDecimal theCostMny;

    private BigDecimal theIncomeMny;

    private String sourceId;
}
