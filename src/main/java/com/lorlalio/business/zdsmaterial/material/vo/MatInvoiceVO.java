/*
 * View object for a purchase invoice registration bill, with Lombok accessors and equals and
 * hashCode that include BaseVO's fields. It nests the detail lines, file entities and OCR results
 * beside the header fields for source, project, contract, supplier, tax, totals, signing,
 * approval, printing and ERP push state.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceFileEntity;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购发票登记: the bill as callers send and read it (see MatInvoiceEntity).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatInvoiceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * These three lists start empty, so a new instance, or one bound from input without these
     * keys, can be iterated without a null check; a setter called with null still replaces them.
     */
    private List<MatInvoiceDetailVO> detailList = new ArrayList<>();
    private List<MatInvoiceFileEntity> fileList = new ArrayList<>();
    private List<MatInvoiceOcrVO> ocrList = new ArrayList<>();
    /**
     * The files uploadFilesAndOcr reads.
     */
    private List<AttachmentVO> files;

    private String billCode;
    private Integer billState;
    private Integer sourceType;
    private Long sourceId;
    private String systemId;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String invoiceHeader;
    private Integer invoiceCty;
    private String taxCtyName;
    private BigDecimal invoiceRate;
    private Integer taxCreateState;
    private Integer preState;
    private BigDecimal mainContMny;
    private BigDecimal childContMny;
    private BigDecimal orderMny;
    /**
     * totalMny, totalTax and totalTaxMny are stored as given; no getter here sums the detail
     * lines.
     */
    private BigDecimal totalMny;
    private BigDecimal totalTax;
    private BigDecimal totalTaxMny;
    private String memo;
    private String openOcrState;
    private Integer signState;
    private String rejectReason;
    private String adminId;
    private String adminCode;
    private String adminName;
    private Long operateId;
    private String operateName;
    private Long chiefAccountantId;
    private String chiefAccountantName;
    private Long createUserId;
    private String createUserName;
    /**
     * commitDate and effectiveDate use java.util.Date, as the detail and OCR view objects do.
     */
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
    private Date effectiveDate;
    private Long finalApproveUserId;
    private String finalApproveUserCode;
    private String finalApproveUserName;
    private Integer printFlag;
    private Long lastPrintUserId;
    private String lastPrintUserCode;
    private String lastPrintUserName;
    private String pushErpFlag;
}
