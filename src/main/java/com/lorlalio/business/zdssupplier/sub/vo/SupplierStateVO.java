/*
 * Holds a company-state adjustment bill: the supplier, the applicant, the state before and after
 * the change with a reason, and child lists of affected companies and attachment files. Each state
 * and reason is kept as a code-and-name pair. Lombok's @Data equality ignores BaseVO's fields.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 分包商公司状态调整单
 */
@Data
public class SupplierStateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private String supplierCode;

    private String supplierName;

    private String billCode;

    private Integer billState;

    private Date applyDate;

    private Long employeeId;

    private String employeeName;

    private String headquartersOrgName;

    private String companyGradeName;

    /**
     * The before fields and the companyState fields give the old and new state of the whole bill.
     */
    private String beforeCompanyStateCode;

    private String beforeCompanyStateName;

    private String companyStateCode;

    private String companyStateName;

    private String modifyReasonCode;

    private String modifyReasonName;

    private String memo;

    /**
     * Both lists start empty rather than null, so callers can add to them at once. Passing null to
     * a setter replaces the list.
     */
    private List<SupplierStateCompanyVO> companyList = new ArrayList<>();

    private List<SupplierStateFileVO> fileList = new ArrayList<>();
}
