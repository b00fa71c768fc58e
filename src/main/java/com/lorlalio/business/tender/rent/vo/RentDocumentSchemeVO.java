/*
 * Transfer object for a supplier's scheme in one negotiation round (talkNum); RentTalkServiceImpl
 * copies schemes into later rounds, and RentPicketageServiceImpl takes money and moneyTax from a
 * supplier's highest-round scheme.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentDocumentSchemeEntity} that callers send and receive.
 */
@Data
public class RentDocumentSchemeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private String supplierName;
    private Long supplierTenantId;
    private Long documentId;
    private String schemeName;
    private BigDecimal money;
    private BigDecimal moneyTax;
    private BigDecimal score;
    private Long documentSupplierId;
    private Integer talkNum;
    private Integer passFlag;
}
