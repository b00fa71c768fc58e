/*
 * Groups the settlements of one contract with contract-level amounts, a settle rate and a
 * performance status.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentSettleRecord that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettleRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    /**
     * Starts as an empty list, so a record with no settlements reads as empty, not null.
     */
    private List<RentSettlementVO> settleList = new ArrayList<>();

    private BigDecimal contractSettleMny;

    private BigDecimal settleRate;

    private BigDecimal contractTaxMny;

    private String performanceStatus;
}
