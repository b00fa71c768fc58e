/*
 * Maps one row of the pre-change copy table for a steel master plan. It has every field of
 * MasterPlanEntity under the same names and types, so a plan header can be copied into it field by
 * field. It also has seven columns of its own about the change. Its material rows are held in
 * masterPlanDetailList, which is not a column and whose SubEntity annotation names
 * materialMasterPlanId, the owning field of MasterPlanDetailChangeHisEntity.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Copy of a steel master plan as it stood before an approved change.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_master_plan_change_his")
public class MasterPlanChangeHisEntity extends BaseEntity {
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

    @TableField("change_state")
    private Integer changeState;

    @TableField("change_version")
    private Integer changeVersion;

    /**
     * cur_changing_plan_id also exists on MasterPlanEntity, while source_plan_id and
     * change_plan_id are extra plan ids kept only by this copy class.
     */
    @TableField("cur_changing_plan_id")
    private Long curChangingPlanId;

    @TableField("source_plan_id")
    private Long sourcePlanId;

    @TableField("change_user_name")
    private String changeUserName;

    @TableField("change_reason")
    private String changeReason;

    @TableField("original_plan_amt")
    private BigDecimal originalPlanAmt;

    @TableField("change_plan_id")
    private Long changePlanId;

    @TableField("change_amount")
    private BigDecimal changeAmount;

    /**
     * change_ratio is a Double while every amount column here is BigDecimal, so code that derives
     * it from the amounts has to convert, for example with doubleValue().
     */
    @TableField("change_ratio")
    private Double changeRatio;

    /**
     * Not a column (exist = false) and set to an empty list, so a copy loaded without its rows
     * gives an empty list, not null. Its element type differs from that of the live plan's row
     * list, so rows are converted one by one and never shared.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialMasterPlanDetailChangeHisService", pidName = "materialMasterPlanId")
    private List<MasterPlanDetailChangeHisEntity> masterPlanDetailList = new ArrayList<>();

    @TableField("create_user_name")
    private String createUserName;

    @TableField("modify_user_name")
    private String modifyUserName;
}
