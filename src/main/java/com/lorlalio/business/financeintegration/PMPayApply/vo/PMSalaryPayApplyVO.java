/*
 * Serializable holder for a salary payment application: its contract, project and supplier keys,
 * the total applied amount and one PMSalaryPayApplyDetailVO per worker in detailList.
 */
package com.lorlalio.business.financeintegration.PMPayApply.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 工资支付申请，推送财务中间库
 */
@Data
public class PMSalaryPayApplyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String salaryPayApplyId;

    private String contractId;

    private String projectId;

    private String supplierId;

    /** 是否被引用（Y/N） */
    private String quoteFlag;

    private BigDecimal totalApplyMny;

    private List<PMSalaryPayApplyDetailVO> detailList;
}
