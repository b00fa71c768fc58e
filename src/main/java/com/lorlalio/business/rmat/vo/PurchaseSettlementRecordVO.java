package com.lorlalio.business.rmat.vo;

import java.io.Serializable;

/**
 * The settlement record of an equipment purchase settlement (IPurchaseSettlementService
 * .querySettlementRecord, which no job calls).
 */
public class PurchaseSettlementRecordVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
