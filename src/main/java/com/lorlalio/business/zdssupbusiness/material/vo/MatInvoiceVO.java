/*
 * Carries a material invoice with its detail, file and OCR rows. Lombok generates the accessors,
 * and equals and hashCode also compare the BaseVO fields.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of MatInvoiceEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatInvoiceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billPushFlag;

    private Integer billState;

    private Long contractId;

    private List<MatInvoiceDetailVO> detailList;

    /**
     * The ids of these rows, with those of ocrList, join the attachment lookup when the invoice is
     * pushed.
     */
    private List<MatInvoiceFileVO> fileList;

    private List<AttachmentVO> files;

    private List<MatInvoiceOcrVO> ocrList;

    private String openOcrState;

    /**
     * The three operate fields are filled from the session user and the current time just before a
     * push.
     */
    private Long operateId;

    private String operateName;

    private Date operateTime;

    private String rejectReason;

    private Integer signState;

    private String signStateName;

    private Long sourceId;

    private String supplierName;

    private BigDecimal totalMny;

    private BigDecimal totalTax;

    private BigDecimal totalTaxMny;
}
