/*
 * Carries one purchase contract with its settlements and summary figures. Lombok generates the
 * accessors, and equality also compares the BaseVO fields.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The settlements of a purchase contract and their totals.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractSettlementRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String performanceStatus;

    private Long contractId;

    private BigDecimal contractTaxMny;

    /**
     * Starts as an empty list, so a new object can take settlements without a null check. A setter
     * call can still replace it.
     */
    private List<PurchaseSettlementVO> settleList = new ArrayList<>();

    private BigDecimal contractSettleMny;

    private BigDecimal settleRate;

    private Boolean canAddNewSettleFlag;
}
