/*
 * Holds an equipment purchase settlement header: contract, org and project ids, the date, this
 * settlement's amounts, and the summed offset and pay amounts.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备采购结算.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    /**
     * contractId is a Long here, while the exit and restitute VOs carry it as text.
     */
    private Long contractId;
    private Long orgId;
    private Long projectId;
    private Date settlementDate;
    private BigDecimal offsetMny;
    private BigDecimal settlementMny;
    private BigDecimal settlementTaxMny;
    private BigDecimal sumOffsetMny;
    private BigDecimal sumPayMny;
}
