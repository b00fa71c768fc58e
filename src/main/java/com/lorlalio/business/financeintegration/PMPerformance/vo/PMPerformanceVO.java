/*
 * Serializable counterpart of a PMLYBZJKK row, without its YYBS and XGSJ columns.
 */
package com.lorlalio.business.financeintegration.PMPerformance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 履约保证金扣款单在财务中间库中的一行：推送时由业务系统填写，付款结果消息中带回付款状态
 */
@Data
public class PMPerformanceVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Row id in the intermediate database, separate from pmBillId, which is the deduction bill's
     * own id.
     */
    private String id;

    /** 扣款单id */
    private String pmBillId;

    private String projectId;

    /** 扣款金额 */
    private BigDecimal actualMny;

    /** 付款状态（2：已付款） */
    private String state;

    private String createTime;
}
