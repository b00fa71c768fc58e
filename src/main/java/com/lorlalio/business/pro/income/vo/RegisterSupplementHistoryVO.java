package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The supplement record of a contract register (IContractRegisterService.querySupplementRecord; no caller in this program).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RegisterSupplementHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
