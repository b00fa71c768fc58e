/*
 * Carries a bid as plain data. Lombok's @Data generates the accessors, equals, hashCode and
 * toString. Because callSuper is left at its default of false, equals and hashCode compare only
 * the fields declared here, not those inherited from BaseVO.
 */
package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * The win announcement (bid) of an other picketage, with its winning suppliers and rows.
 */
@Data
public class OtherBidVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long documentId;
    private Long picketageId;
    private String billCode;
    private String bidName;
    private Integer billState;
    private Integer publishFlag;
    private String purchaseId;
    private String purchaseName;
    private String bidContent;
    private Integer purchaseType;
    private Long winnoticeId;
    private Integer nextFlag;
    /**
     * The bid's suppliers are nested in it. A caller must check for null as well as for an empty
     * list.
     */
    private List<OtherBidSupplierVO> otherBidSupplierList;
}
