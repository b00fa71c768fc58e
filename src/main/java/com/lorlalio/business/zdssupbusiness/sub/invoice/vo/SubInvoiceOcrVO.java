/*
 * Plain Lombok copy of SubInvoiceOcrEntity for the page and the far side, with no table
 * annotations.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of SubInvoiceOcrEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubInvoiceOcrVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * attachIds has no column on the entity, so it travels only with the VO. The other fields
     * match the entity's by name and type.
     */
    private List<Long> attachIds;

    private Long fileId;

    private String fileName;

    private String fileType;

    private String identifyResult;

    private String invoiceCode;

    private Date invoiceDate;

    private BigDecimal invoiceMny;

    private String invoiceNumber;

    private BigDecimal invoiceTax;

    private BigDecimal invoiceTaxMny;

    private String ocrMsg;

    private Long pid;

    private String uploadPerson;

    private Date uploadTime;
}
