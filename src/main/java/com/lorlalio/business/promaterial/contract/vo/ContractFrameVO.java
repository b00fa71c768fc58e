/*
 * View of a frame contract. It holds the parties and customer contact, source id, total amount,
 * pricing type, bill state, code and name, version numbers, approval and efficacy dates, org and
 * project, and its ContractFrameDetailVO rows.
 */
package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractFrame: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractFrameVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long customerEmployeeId;
    private String customerEmployeeName;
    private String customerEmployeeMobile;
    private Long sourceId;
    private BigDecimal contractTaxMny;
    /**
     * Lombok's getter and setter hand over this list itself, so a caller that changes it changes
     * the view.
     */
    private List<ContractFrameDetailVO> contractDetailList;
    private Integer lastVersion;
    private String lastVersionName;
    private String pricingType;
    private String pricingTypeName;
    /**
     * The numeric state and its display name are separate fields; nothing here keeps them in step,
     * so a caller sets both.
     */
    private Integer billState;
    private String billStateName;
    private String billCode;
    private String contractCode;
    private String contractName;
    private Integer changeVersion;
    private Date approveTime;
    private Long orgId;
    private Long projectId;
    private String customerName;
    private Long supplierId;
    private String supplierName;
    private Date efficacyDate;
}
