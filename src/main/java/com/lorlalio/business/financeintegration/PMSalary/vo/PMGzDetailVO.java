/*
 * Serializable counterpart of a PMGZMX row without its YYBS and CJSJ columns, giving one person's
 * salary payment, bank details and pay state.
 */
package com.lorlalio.business.financeintegration.PMSalary.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 一名人员的工资付款：推送时 state 为 0，财务的付款结果回来时 2 为已付，updateTime 形如 yyyy/MM/dd HH:mm:ss
 */
@Data
public class PMGzDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private String idCard;

    private String bankName;

    private String bankCount;

    private String bankAddress;

    /**
     * Holds the same bill key as the parent PMGzVO.
     */
    private String pmBillId;

    private BigDecimal actualMny;

    private String state;

    private String updateTime;
}
