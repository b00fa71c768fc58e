package com.lorlalio.business.proequipmentcorppur.acceptance.vo;

import java.io.Serializable;

/**
 * A contract detail row still open for acceptance; the page type of
 * PurchaseAcceptanceSubMapper.pageAcceptAbleEquipDetail, whose fields no caller reads.
 */
public class AcceptAbleContractDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
