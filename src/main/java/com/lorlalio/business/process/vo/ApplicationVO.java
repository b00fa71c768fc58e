/*
 * A data holder for an application bill: its codes, amounts, dates, and the ids and names of the
 * related organisation, project, contract, supplier and employee, plus its detail lines. Lombok's
 * @Data generates all accessors, so the class has no logic of its own.
 */
package com.lorlalio.business.process.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class ApplicationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Integer contractType;

    /**
     * contractType, useFlag and billState each have a string field beside them; nothing in this
     * class keeps each pair in step.
     */
    private String contractTypeStr;

    /**
     * detailList is not initialised, so it stays null until a caller sets it.
     */
    private List<ApplicationDetailVO> detailList;

    private Long orgId;

    private String sourceType;

    private BigDecimal taxMny;

    private String timeStr;

    private Integer useFlag;

    private String useFlagStr;

    private String billStateStr;

    private String billCode;

    private Long employeeId;

    private String employeeName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String orgName;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private String memo;

    private BigDecimal mny;

    private BigDecimal tax;

    private Date applyDate;
}
