/*
 * Maps the header of a live steel master plan. The SubEntity annotation on its row list gives the
 * bean name of MasterPlanDetailServiceImpl and the field
 * MasterPlanDetailEntity.materialMasterPlanId, so both names must be kept in step with those
 * classes. MasterPlanChangeHisEntity repeats every field here to hold a copy of the plan as it
 * stood.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.bean;

import java.util.ArrayList;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel master plan of materials (plan type 0) or concrete (plan type 1), on the master plan table: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_master_plan")
public class MasterPlanEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("plan_type")
    private Integer planType;

    @TableField("total_plan_amt")
    private BigDecimal totalPlanAmt;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("effective_date")
    private Date effectiveDate;

    /**
     * change_state, change_version and cur_changing_plan_id together carry the plan's change
     * status. MasterPlanVO names 1 and 2 as the changing and changed codes for its own
     * changeState.
     */
    @TableField("change_state")
    private Integer changeState;

    @TableField("change_version")
    private Integer changeVersion;

    @TableField("cur_changing_plan_id")
    private Long curChangingPlanId;

    /**
     * Not a table column (exist = false) and set to an empty list, so a header loaded on its own
     * has an empty, non-null list.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialMasterPlanDetailService", pidName = "materialMasterPlanId")
    private List<MasterPlanDetailEntity> masterPlanDetailList = new ArrayList<>();

    @TableField("create_user_name")
    private String createUserName;

    @TableField("modify_user_name")
    private String modifyUserName;
}
