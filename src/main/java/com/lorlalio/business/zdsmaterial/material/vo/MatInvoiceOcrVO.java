/*
 * Lombok data class for one uploaded invoice file and its recognition result. It holds the file's
 * id, name, URL and type, the recognized number, code, date and amounts, the OCR message, and who
 * uploaded it and when.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购发票登记 ocr
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatInvoiceOcrVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long mainId;
    private Long sourceId;
    private Long sourceMainId;
    private Long fileId;
    private String fileName;
    private String fileUrl;
    private String fileType;
    private String identifyResult;
    private String invoiceNumber;
    private String invoiceCode;
    private Date invoiceDate;
    private BigDecimal invoiceMny;
    private BigDecimal invoiceTax;
    private BigDecimal invoiceTaxMny;
    private String ocrMsg;
    private String uploadPerson;
    private Date uploadTime;
    /**
     * attachIds has no initial value, so it is null until set.
     */
    private List<Long> attachIds;
}
