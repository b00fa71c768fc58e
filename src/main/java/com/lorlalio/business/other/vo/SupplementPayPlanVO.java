/*
 * Has the same payment-plan fields as OtherContractPayPlanVO (name, payRate, memo), keyed by
 * contractId and orgId; @Data supplies accessors.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 补充协议的付款计划
 */
@Data
public class SupplementPayPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String payPlanName;

    private BigDecimal payRate;

    private String payMemo;
}
