/*
 * Holds the same eight header fields as PurchaseAcceptanceEntity, with the lines as
 * PurchaseAcceptanceSubVO instead of entities. Two methods of PurchaseAcceptanceServiceImpl are
 * typed to return it.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A purchase acceptance bill as callers see it, with its accepted equipment.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseAcceptanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long contractId;
    private Long outRentContractId;
    private Long projectId;
    private Date acceptanceDate;
    private Integer acceptanceType;
    private Integer acceptanceStandardSectionFlag;
    /**
     * Starts as an empty list, not null, so callers can add to it or loop over it without a null
     * check.
     */
    private List<PurchaseAcceptanceSubVO> purchaseAcceptanceSubList = new ArrayList<>();
}
