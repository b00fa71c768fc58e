/*
 * Mirrors OutRmatCalculateEntity field for field as a Lombok data object on BaseVO, except that
 * its daily and monthly lists are plain fields with no table mapping. The lists hold the entity
 * classes themselves, so detail rows are carried in their persisted form.
 */
package com.lorlalio.business.outrmat.calculate.vo;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateDailyEntity;
import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateMonthEntity;
import java.math.BigDecimal;
import java.util.List;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatCalculateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    /**
     * Serialised as a yyyy-MM-dd day in GMT+8, so any time of day is lost in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date rentDate;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String billCode;

    private Integer billState;

    private String calculateType;

    /**
     * Holds OutRmatCalculateDailyEntity rows directly; null unless the caller sets it.
     */
    private List<OutRmatCalculateDailyEntity> dailyList;

    private Long deptId;

    private String deptName;

    private Long employeeId;

    private String employeeName;

    private List<OutRmatCalculateMonthEntity> monthList;

    private String projectDeptCode;

    private Long projectDeptId;

    private String projectDeptName;

    private String projectOrgCode;

    private Long projectOrgId;

    private String projectOrgName;

    /**
     * The three rent amounts are BigDecimal, keeping exact decimal scale.
     */
    private BigDecimal rentMny;

    private BigDecimal rentTax;

    private BigDecimal rentTaxMny;

    private String rentType;

    private Integer settleFlag;

    private String contractCode;

    private String contractName;

    /**
     * An Integer copied as-is; no range is enforced here.
     */
    private Integer monthSettlementDay;

    private String projectCode;

    private Long projectId;

    private String projectName;

    private String rentCalculationType;

    private Long supplierId;

    private String supplierName;
}
