/*
 * Gives callers a purchase settlement's code, state, contract link, amounts with and without tax,
 * push flag and organisation data. Lombok supplies the accessors.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A purchase settlement as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private BigDecimal settlementMny;

    private BigDecimal settlementTaxMny;

    /**
     * Holds the status codes of BillPushStatusEnum: 0 means not yet pushed and 1 means pushed.
     */
    private Integer billPushFlag;

    private String parentOrgCode;

    private Long parentOrgId;

    private String orgCode;

    private Long orgId;

    private Integer signatureType;

    private BigDecimal currentSettlementTaxMny;

    private BigDecimal currentSettlementMny;
}
