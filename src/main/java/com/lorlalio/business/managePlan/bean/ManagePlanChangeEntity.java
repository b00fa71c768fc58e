/*
 * Maps one row of table ejc_prosub_manage_plan_change, a change bill for a management cost plan.
 * The bill points to the plan it changes through sourcePlanId. Lombok's @Data generates the
 * accessors, and the id comes from BaseEntity.
 */
package com.lorlalio.business.managePlan.bean;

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
@TableName("ejc_prosub_manage_plan_change")
public class ManagePlanChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String changeReason;

    private String changeUserName;

    private Integer changeVersion;

    private String createUserName;

    private Date effectiveDate;

    private String modifyUserName;

    private Long sourcePlanId;

    private BigDecimal totalPlanMny;

    private BigDecimal totalPlanTaxMny;

    private String billCode;

    private String memo;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long parentOrgId;

    private String parentOrgName;

    @TableField(exist = false)
    @SubEntity(serviceName = "managePlanDetailChangeService", pidName = "planId")
    private List<ManagePlanDetailChangeEntity> planDetailList = new ArrayList<>();
}
