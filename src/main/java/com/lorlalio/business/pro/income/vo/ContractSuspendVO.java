package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同中止 (IContractSuspendService; no caller in this program reads its fields).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractSuspendVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
