/*
 * Lombok data class for a purchase invoice cancellation bill. It refers to the invoice by id and
 * name and carries the project, contract and supplier ids, codes and names, plus bill state, memo
 * and the ERP push flag.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购发票作废
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatInvoiceInvalidVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long matInvoiceId;
    private String matInvoiceName;
    /**
     * sourceType is an Integer here but a String in MatFeeApplyVO.
     */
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
