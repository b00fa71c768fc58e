/*
 * View of one project fund plan. It holds the header fields (code, name, state, project,
 * organization and parent organization, employee and plan date) plus four detail lists. Only the
 * contract list uses a view type; the other three hold table entities.
 */
package com.lorlalio.business.profinance.plan.vo;

import com.lorlalio.business.profinance.plan.bean.PlanFeeEntity;
import com.lorlalio.business.profinance.plan.bean.PlanMaterialEntity;
import com.lorlalio.business.profinance.plan.bean.PlanTemporaryEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目资金计划; its material, temporary and fee rows are carried as they are stored.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String billName;
    private Integer billState;
    private String billStateName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private Long parentOrgId;
    private String parentOrgName;
    private String employeeName;
    private Date planDate;
    /**
     * Elements may hold nested children, so a walk over only the top level of this list misses
     * deeper contract lines.
     */
    private List<PlanContractVO> planContractList;
    private List<PlanMaterialEntity> planMaterialList;
    private List<PlanTemporaryEntity> planTemporaryList;
    private List<PlanFeeEntity> planFeeList;
}
