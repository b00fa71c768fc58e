package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A customer's contract count of a year (the contract register mapper's queryCountByCustomerId; no SQL, no caller names a field).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustomerCountWithYearVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
