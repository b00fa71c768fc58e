/*
 * Maps one row of ejc_zdsmaterial_sub_invoice: a subcontract invoice bill with its project,
 * contract, supplier, invoice header, tax and money totals, sign state, reviewer, and users for
 * each step. Three lists hold the invoice lines, files and OCR results; they are not columns, and
 * each is tied to the bill through mainId.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包发票登记: a supplier's invoice bill on a subcontract (sourceType supplier: pushed by the suppliers'
 * side, sourceId its id there), its invoices (detailList: ERP invoices and their lines), files and OCR results;
 * signState 0 to sign, 1 signed, 2 refused (4 voided), adminId the reviewer.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_sub_invoice")
public class SubInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "subInvoiceDetailService", pidName = "mainId")
    private List<SubInvoiceDetailEntity> detailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "subInvoiceFileService", pidName = "mainId")
    private List<SubInvoiceFileEntity> fileList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "subInvoiceOcrService", pidName = "mainId")
    private List<SubInvoiceOcrEntity> ocrList = new ArrayList<>();

    private String billCode;
    private Integer billState;
    private Integer sourceType;
    private Long sourceId;
    private String systemId;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String invoiceHeader;
    private Integer invoiceCty;
    private String taxCtyName;
    /**
     * invoiceRate is a BigDecimal, while invoiceCty and taxCreateState are integer codes.
     */
    private BigDecimal invoiceRate;
    private Integer taxCreateState;
    private Integer preState;
    private BigDecimal mainContMny;
    private BigDecimal childContMny;
    private BigDecimal totalMny;
    private BigDecimal totalTax;
    private BigDecimal totalTaxMny;
    private String memo;
    private String openOcrState;
    /**
     * signStateName has no column and is set only in memory, so it has to be filled again after
     * each read.
     */
    private Integer signState;
    @TableField(exist = false)
    private String signStateName;
    private String rejectReason;
    /**
     * adminId is a string, unlike the Long ids of the other people on the bill.
     */
    private String adminId;
    private String adminCode;
    private String adminName;
    private Long operateId;
    private String operateName;
    private Long chiefAccountantId;
    private String chiefAccountantName;
    private Long createUserId;
    private String createUserName;
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
    private Date effectiveDate;
    private Long finalApproveUserId;
    private String finalApproveUserCode;
    private String finalApproveUserName;
    /**
     * printFlag and the last-print user fields are kept as plain columns with no logic here.
     */
    private Integer printFlag;
    private Long lastPrintUserId;
    private String lastPrintUserCode;
    private String lastPrintUserName;
    /**
     * pushErpFlag is a string, not an integer.
     */
    private String pushErpFlag;
}
