/*
 * Carries one contract's summed applied, prepaid, paid and labor-paid amounts for one org, keyed
 * by contractId and orgId. Each sum is a nullable BigDecimal.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract's applied, prepaid and paid totals for one org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SumPayMnyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private Long orgId;
    private BigDecimal sumApplyMny;
    private BigDecimal sumPrePayMny;
    private BigDecimal sumPayMny;
    private BigDecimal sumPayLaborMny;
}
