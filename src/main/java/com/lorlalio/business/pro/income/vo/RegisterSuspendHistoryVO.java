package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The suspend record of a contract register (IContractSuspendService.querySuspendRecord; no caller in this program).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RegisterSuspendHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
