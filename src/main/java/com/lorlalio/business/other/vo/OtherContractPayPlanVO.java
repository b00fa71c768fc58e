/*
 * Holds a plan name, payRate and memo for a contract (contractId) in an organization (orgId),
 * mirroring OtherContractPayPlanEntity.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 其他支出合同的付款计划
 */
@Data
public class OtherContractPayPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String payPlanName;

    private BigDecimal payRate;

    private String payMemo;
}
