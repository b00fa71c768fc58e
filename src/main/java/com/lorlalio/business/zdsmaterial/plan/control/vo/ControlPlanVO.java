/*
 * Carries a control plan or change bill with its rows as ControlPlanDetailVO, its fields matching
 * ControlPlanEntity by name.
 */
package com.lorlalio.business.zdsmaterial.plan.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资总控计划 (ControlPlanEntity) with its rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ControlPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    /**
     * billType 1 is a control plan and 2 a change of one.
     */
    private Integer billType;
    private Integer billState;
    private Long projectId;
    private Long orgId;
    private Long exeOrgId;
    private String exeOrgCode;
    private String exeOrgName;
    private String materialTypeNames;
    private Long createUserId;
    private String createUserName;
    private String curIdentifyId;
    /**
     * The entity's counterpart is loaded through controlPlanDetailService by planId; here it is a
     * plain list.
     */
    private List<ControlPlanDetailVO> detailList;
}
