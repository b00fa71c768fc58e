package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 成本关账 as callers see it; billStateName is filled for the export.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CostCloseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String billStateName;
    private Long orgId;
    private Long parentOrgId;
    private String projectName;
}
