/*
 * Maps the header row of ejc_outrmat_calculate through MyBatis-Plus and carries its daily and
 * monthly detail rows in two non-column lists. The header keeps contract, project, org, parent org
 * and supplier ids beside their codes and names, plus the three rent totals; the mapper neither
 * reads nor writes the lists, and equality includes BaseEntity's fields.
 */
package com.lorlalio.business.outrmat.calculate.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_calculate")
public class OutRmatCalculateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("calculate_type")
    private String calculateType;

    @TableField("contract_id")
    private Long contractId;

    /**
     * exist = false: MyBatis-Plus leaves this list out of every generated select, insert and
     * update, so it is null after a plain load unless code fills it.
     */
    @TableField(exist = false)
    private List<OutRmatCalculateDailyEntity> dailyList;

    @TableField("dept_id")
    private Long deptId;

    @TableField("dept_name")
    private String deptName;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    /**
     * Same as dailyList: not a column, present only when set by the caller.
     */
    @TableField(exist = false)
    private List<OutRmatCalculateMonthEntity> monthList;

    @TableField("project_dept_code")
    private String projectDeptCode;

    @TableField("project_dept_id")
    private Long projectDeptId;

    @TableField("project_dept_name")
    private String projectDeptName;

    @TableField("project_org_code")
    private String projectOrgCode;

    @TableField("project_org_id")
    private Long projectOrgId;

    @TableField("project_org_name")
    private String projectOrgName;

    /**
     * Serialised as a yyyy-MM-dd day in GMT+8, dropping the time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("rent_date")
    private Date rentDate;

    /**
     * rentMny, rentTax and rentTaxMny are BigDecimal columns kept with exact decimal scale.
     */
    @TableField("rent_mny")
    private BigDecimal rentMny;

    @TableField("rent_tax")
    private BigDecimal rentTax;

    @TableField("rent_tax_mny")
    private BigDecimal rentTaxMny;

    @TableField("rent_type")
    private String rentType;

    @TableField("settle_flag")
    private Integer settleFlag;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_name")
    private String contractName;

    /**
     * An Integer column read as-is; this class applies no range check to it.
     */
    @TableField("month_settlement_day")
    private Integer monthSettlementDay;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("rent_calculation_type")
    private String rentCalculationType;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;
}
