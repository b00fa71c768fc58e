/*
 * Carries one supplier's part in a tender document as plain data. @Data supplies the accessors,
 * and equals and hashCode use only the fields declared here.
 */
package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.other.bean.OtherDocumentSupplierEntity} that callers send and receive.
 */
@Data
public class OtherDocumentSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    /**
     * Deposit, registration and tender each keep a money, a flag and a date. This class neither
     * sets them nor checks that a flag agrees with its money or date, so a set flag can arrive
     * with a null date.
     */
    private BigDecimal depositMoney;
    private Date depositDate;
    private Integer depositFlag;
    private BigDecimal registerMoney;
    private Integer registerFlag;
    private Date registerDate;
    private Integer tenderFlag;
    private BigDecimal tenderMoney;
    private Date tenderDate;
    private Date offerTime;
    private String memo;
    private Long supplierTenantId;
    private Long supplierId;
    private String supplierName;
    private String linkName;
    private String linkMobile;
    private String taxMemo;
    /**
     * This id is a String while supplierTenantId is a Long. Copying one into the other needs a
     * conversion.
     */
    private String sourceSupplierTenantId;
    private Integer talkNum;
}
