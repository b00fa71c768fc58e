/*
 * Holds one salary line of a settlement: belongMonth and the amounts, tied by settleId and
 * contractId and, through sourceId and sourceBillCode, to its source bill.
 */
package com.lorlalio.business.settle.vo;

import java.math.BigDecimal;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettleSalaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String belongMonth;

    private BigDecimal sumSalaryMny;

    private BigDecimal salaryMny;

    private Long sourceId;

    private String sourceBillCode;

    private Long settleId;

    private Date settleDate;
}
