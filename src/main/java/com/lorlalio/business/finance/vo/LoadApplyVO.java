/*
 * Loan application record with organization, project, applicant, applied amount, bill state and
 * code, and paid, reimbursed, returned and surplus amounts.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class LoadApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; nothing here derives it from the other amounts, so callers must keep them
     * consistent.
     */
    private BigDecimal surplusMny;

    private Long orgId;

    private Long applyEmployeeId;

    private BigDecimal applyMny;

    private Integer billState;

    private String billCode;

    private Long projectId;

    private String projectName;

    private String orgName;

    private String applyEmployeeName;

    private Date applyTime;

    private BigDecimal payMny;

    private BigDecimal reimburseMny;

    private BigDecimal backMny;
}
