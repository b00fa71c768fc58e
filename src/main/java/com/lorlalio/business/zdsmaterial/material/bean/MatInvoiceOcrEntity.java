/*
 * Maps one OCR row to ejc_zdsmaterial_mat_invoice_ocr through MyBatis-Plus. Next to the file and
 * the raw result, it keeps the invoice number, code, date, amount, tax and tax-inclusive amount as
 * separate columns, with an OCR message and who uploaded the file and when.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购发票登记 ocr: an uploaded invoice file of the bill (mainId) and what its recognition read (identifyResult, JSON).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_mat_invoice_ocr")
public class MatInvoiceOcrEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long mainId;
    private Long sourceId;
    private Long sourceMainId;
    private Long fileId;
    private String fileName;
    private String fileUrl;
    private String fileType;
    /**
     * identifyResult stores the JSON as a plain String, and nothing here parses it, so the typed
     * invoice fields below are kept separately.
     */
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
}
