/*
 * Carries one settlement report of a contract, with both settle amounts and a separate
 * reportSettleTaxMny. settleDate has no JsonFormat, so Jackson writes it in its default Date form.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.util.Date;
import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算上报.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettleReportVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long projectId;
    private String billCode;
    private Long contractId;
    private Integer billState;
    private BigDecimal settleTaxMny;
    private BigDecimal settleMny;
    private Date settleDate;
    private BigDecimal reportSettleTaxMny;
    private String contractName;
}
