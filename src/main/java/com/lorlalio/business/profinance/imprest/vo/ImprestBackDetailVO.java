package com.lorlalio.business.profinance.imprest.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 还款明细, with the code and state of its repayment bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ImprestBackDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private Long sourceId;
    private BigDecimal thisBackMny;
    private String billCode;
    private Integer billState;
}
