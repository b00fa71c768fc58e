/*
 * Carries one supplier's row on a document to and from callers: the deposit, register and tender
 * amounts, each with a flag and a date, plus the offer time, contact and memos. Its equals and
 * hashCode also cover the BaseVO fields, because callSuper is true.
 */
package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity}: a supplier of a document.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubDocumentSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    /**
     * The generated equals uses BigDecimal.equals, which counts scale, so 5.0 and 5.00 are
     * unequal.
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
    private String sourceSupplierTenantId;
    private Integer talkNum;
}
