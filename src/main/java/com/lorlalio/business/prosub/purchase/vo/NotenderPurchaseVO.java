/*
 * Holds one non-tender purchase bill as flat fields, keeping ids, codes and amounts beside their
 * display names. Lombok's @Data writes the accessors, and equality and hash code also cover the
 * BaseVO fields, so two VOs with equal fields here but different base values are unequal.
 * NotenderFilePurchaseVO extends it with an error message and a row index.
 */
package com.lorlalio.business.prosub.purchase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 非招标采购: the fields of NotenderPurchaseEntity, and the names of its purchase way, contract
 * way (defdocs) and special-purchase flag for the list and the export.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NotenderPurchaseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private String billCode;

    private String billName;

    private Integer billState;

    private String contractCode;

    private String subEngineer;

    private Date workTime;

    private String projectName;

    private Long projectId;

    /**
     * Stored as a Long id; its readable text travels separately in purchaseWayName.
     */
    private Long purchaseWay;

    private String purchaseReasons;

    private Long contractWay;

    /**
     * cost is a BigDecimal, so amounts keep their exact scale.
     */
    private BigDecimal cost;

    private Integer specialProcure;

    private Long employeeId;

    private String employeeName;

    private Long departmentId;

    private String departmentName;

    private String nature;

    private String natureName;

    private String customerSpecified;

    private String extend;

    private String purchaseFile;

    private String tenderFile;

    private String supReviewFile;

    private String evaluationFile;

    private String orgCode;

    private String projectCode;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private String parentOrgCode;
    private String purchaseWayName;

    private String contractWayName;

    private String specialProcureName;
}
