package com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporarySettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer settlementType;

    private Integer billPushFlag;

    private Integer signStatus;

    private Long supplierId;

    private Date settlementDate;

    private Integer signatureStatus;

    private Integer billState;

    private String relationFlag;
}
