package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project's cost line (IContractRegisterService.queryProjectCostList; no caller in this program).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectCostVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
