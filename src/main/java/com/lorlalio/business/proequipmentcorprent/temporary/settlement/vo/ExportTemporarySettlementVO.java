/*
 * Carries four settlement fields, all typed String, where TemporarySettlementVO types the same
 * names as Integer or Date.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo;

import java.io.Serializable;
import lombok.Data;

/**
 * The fields its callers read and set.
 */
@Data
public class ExportTemporarySettlementVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String signStatus;

    private String signatureStatus;

    private String billState;

    private String settlementDate;
}
