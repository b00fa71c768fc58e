/*
 * Serializable counterpart of a PMGZ row, carrying an account set's monthly salary total and its
 * per-person PMGzDetailVO lines in detailList.
 */
package com.lorlalio.business.financeintegration.PMSalary.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 推送财务的工资生效：某账套某月的实发合计（pmBillId 为 公司id-年月-账套编码），其人员明细
 */
@Data
public class PMGzVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String acCode;

    private String acName;

    private String yearMonth;

    private String pmBillId;

    private BigDecimal actualMny;

    /**
     * Mirrors the YYBS column, which becomes Y once finance references the bill.
     */
    private String quoteFlag;

    private String createTime;

    private List<PMGzDetailVO> detailList;
}
