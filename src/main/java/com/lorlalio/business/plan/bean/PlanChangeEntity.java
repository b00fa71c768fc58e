/*
 * Maps a row of ejc_prosub_plan_change, a change bill carrying its code, state, version, reason,
 * project, organisation, source plan id and two plan totals, with its detail change rows attached
 * in memory.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_prosub_plan_change")
public class PlanChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String changeReason;

    private String changeUserName;

    private Integer changeVersion;

    private String createUserName;

    private Date effectiveDate;

    private String memo;

    private String modifyUserName;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long sourcePlanId;

    private Integer subType;

    private BigDecimal totalPlanMny;

    private BigDecimal totalPlanTaxMny;

    private Long parentOrgId;

    private String parentOrgName;

    @TableField(exist = false)
    @SubEntity(serviceName = "planDetailChangeService", pidName = "planId")
    private List<PlanDetailChangeEntity> planDetailList = new ArrayList<>();
}
