package com.lorlalio.business.steelstructure.prosub.prosub.subSalary.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 劳务班组工资单: the row type of ContractMapper.querySalaryWarn, which no job calls; no caller reads a field.
 */
public class SubSalaryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
