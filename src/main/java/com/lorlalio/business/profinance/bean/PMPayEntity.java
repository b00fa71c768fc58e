/*
 * Maps a row of ejc_profinance_pm_pay through MyBatis-Plus with Lombok accessors. It records the
 * actual amount and timing of each payment.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付结果（核销）：按项目、供应商、合同、收款单位四个维度核销财务系统中的可支付金额
 */
@Data
@TableName("ejc_profinance_pm_pay")
public class PMPayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long supplyId;
    private Long payeeId;
    /** 不挂合同时为 -1 */
    private Long contractId;
    private BigDecimal payMnyActual;
    private Date actualPayTime;
    private Date pushTime;
    /**
     * sourceId is a String here, while PaymentApplyDetailEntity keeps sourceId as a Long, so
     * matching the two needs a conversion.
     */
    private String sourceId;
    private String sourceType;
    private String sourceTypeCode;
}
