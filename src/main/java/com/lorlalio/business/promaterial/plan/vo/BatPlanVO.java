package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 招采计划: a batch (bid) plan with its rows and the control rules over them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BatPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long parentOrgId;

    private String parentOrgCode;

    private Integer planState;

    private String planStateName;

    private Integer billState;

    private String billStateName;

    private List<BatPlanDetailVO> batPlanDetailList;

    private List<BatPlanControlVO> batPlanControlList;
}
