/*
 * Maps one 项目资金计划 header: code, name, state, project, org and parent org, author and plan date. It
 * carries four child lists, for contract, material, temporary and fee plan rows, each a sub-entity
 * list served by its own named service. Every column is named explicitly, and equals/hashCode
 * include BaseEntity's fields.
 */
package com.lorlalio.business.profinance.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目资金计划: the planned payments of a project, by contract, material settlement, temporary
 * rental settlement and odd fee.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_plan")
public class PlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_name")
    private String billName;

    @TableField("bill_state")
    private Integer billState;

    @TableField("bill_state_name")
    private String billStateName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("employee_name")
    private String employeeName;

    /** 计划日期 */
    @TableField("plan_date")
    private Date planDate;

    /**
     * Not a column: served by planContractService and linked by each row's planId. Rows here also
     * point to one another through parentId, so this one list can hold a whole tree.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "planContractService", pidName = "planId")
    private List<PlanContractEntity> planContractList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "planMaterialService", pidName = "planId")
    private List<PlanMaterialEntity> planMaterialList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "planTemporaryService", pidName = "planId")
    private List<PlanTemporaryEntity> planTemporaryList = new ArrayList<>();

    /**
     * All four child lists link through planId rather than the pid field used by the detail lists
     * of other bills, so a child row's planId must hold this plan's id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "planFeeService", pidName = "planId")
    private List<PlanFeeEntity> planFeeList = new ArrayList<>();
}
