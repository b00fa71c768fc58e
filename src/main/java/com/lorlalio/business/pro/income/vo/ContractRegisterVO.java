package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同登记 (IContractRegisterService; no caller in this program reads its fields).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
