package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A salary bill of the salary system, as a settlement takes it in.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SalaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long contractId;

    private String belongMonth;

    private BigDecimal totalSalaryMny;
}
