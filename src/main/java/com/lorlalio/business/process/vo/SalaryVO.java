/*
 * Carries a salary bill as a Lombok @Data bean: bill code and state, org, project, contract,
 * supplier and employee with names, a memo, and the amounts mny, tax, taxMny and taxRate, which
 * the bean does not tie together.
 */
package com.lorlalio.business.process.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class SalaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private BigDecimal mny;

    private BigDecimal tax;

    private BigDecimal taxMny;

    private BigDecimal taxRate;
}
