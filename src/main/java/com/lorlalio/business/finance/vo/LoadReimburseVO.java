/*
 * Loan reimbursement bill: organization, project, subject, applicant, amount, bill state, string
 * flags and its attached invoices.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class LoadReimburseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String orgName;

    private String billCode;

    /**
     * Elements are LoadInvoiceVO, which declares no fields itself; the list is null until set.
     */
    private List<LoadInvoiceVO> invoiceVOList;

    private Long subjectId;

    private String subjectName;

    private Long projectId;

    private BigDecimal reimburseMny;

    private Integer checkExceedFlag;

    private Long orgId;

    private Long applyEmployeeId;

    private BigDecimal surplusMny;

    /**
     * These flags are plain strings; nothing here constrains the values they hold.
     */
    private String proportionFlag;

    private String relationFlag;

    private String dependOnProject;

    private Date applyTime;

    private Integer billState;

    private String projectName;
}
