/*
 * Holds a batch payment application with its organisation, project, dates and amounts. Lombok
 * @Data generates the accessors, and the detail lists start filled so callers can add to them
 * without a null check.
 */
package com.lorlalio.business.profinance.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 批量付款申请；详情按付款类别分为进度款、预付款与费用三个列表
 */
@Data
public class PaymentApplyMainVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    /**
     * applyDate is read and written as yyyy-MM-dd text in GMT+8, so any time of day is dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyDate;
    private BigDecimal actualMny;
    private BigDecimal releaseMny;
    private Integer paymentStatus;
    /**
     * All four lists start as empty ArrayLists, so a bill with no details serialises as empty
     * arrays rather than null.
     */
    private List<PaymentApplyVO> paymentApplyList = new ArrayList<>();
    private List<PaymentApplyVO> progressList = new ArrayList<>();
    private List<PaymentApplyVO> prepayList = new ArrayList<>();
    private List<PaymentApplyVO> feeList = new ArrayList<>();
}
