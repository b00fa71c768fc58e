package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同评审 (IContractReviewService and IContractRegisterService; no caller in this program reads its fields).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractReviewVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String agentUser;
    private Integer supplementFlag;
    private Long mainContractId;
}
