/*
 * Maps ejc_prjfinance_risk_margin, where each row is one request to deduct or refund a project's
 * risk margin. Jackson writes applyDate as yyyy-MM-dd in GMT+8.
 */
package com.lorlalio.business.riskmargin.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 风险保证金（扣、退）
 */
@Data
@TableName("ejc_prjfinance_risk_margin")
public class RiskMarginEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgName;

    private String billCode;

    private Integer billState;

    /**
     * 1 扣保证金，2 退保证金
     */
    private String billType;

    private String sourceType;

    private Long projectId;

    private String projectName;

    private String applySubject;

    /**
     * RiskMarginServiceImpl counts a null amount as zero and adds the amounts according to the
     * bill type and state.
     */
    private BigDecimal applyAmt;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyDate;

    private Long operatorId;

    private String operatorName;
}
