/*
 * Carries a subcontract invoice bill to and from callers. It has the scalar fields of
 * SubInvoiceEntity except signStateName, the lines and OCR results as views, the files as
 * entities, and a separate list of uploaded attachments. The three child lists start empty, while
 * files starts null.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceFileEntity;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包发票登记: the bill as callers send and read it (see SubInvoiceEntity).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubInvoiceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * detailList and ocrList hold views, but fileList holds SubInvoiceFileEntity objects directly.
     */
    private List<SubInvoiceDetailVO> detailList = new ArrayList<>();
    private List<SubInvoiceFileEntity> fileList = new ArrayList<>();
    private List<SubInvoiceOcrVO> ocrList = new ArrayList<>();
    /**
     * The files uploadFilesAndOcr reads.
     */
    private List<AttachmentVO> files;

    /**
     * billCode through pushErpFlag match SubInvoiceEntity by name and type, except that
     * signStateName has no field here.
     */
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
     * signState is sent as the bare integer; this view has no name for it.
     */
    private Integer signState;
    private String rejectReason;
    /**
     * adminId is a string, as in the entity.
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
    private Integer printFlag;
    private Long lastPrintUserId;
    private String lastPrintUserCode;
    private String lastPrintUserName;
    private String pushErpFlag;
}
