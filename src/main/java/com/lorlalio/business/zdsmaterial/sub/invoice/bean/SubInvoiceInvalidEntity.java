package com.lorlalio.business.zdsmaterial.sub.invoice.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包发票作废: the voiding of a sub invoice bill (subInvoiceId); approved, the invoice is signed 4 (voided),
 * its invoices free again and the voiding pushed to the ERP (pushErpFlag 0 not pushed, 1 pushed, 2 refused).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_sub_invoice_invalid")
public class SubInvoiceInvalidEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long subInvoiceId;
    private Integer sourceType;
    private Long sourceId;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String adminName;
    private Integer billState;
    private String memo;
    private String pushErpFlag;
}
