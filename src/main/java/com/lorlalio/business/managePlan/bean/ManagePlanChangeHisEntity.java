/*
 * Maps one row of ejc_prosub_manage_plan_change_his, a history record of a plan change. Beyond the
 * change bill's fields it keeps changePlanId, the original plan amounts, and changeMny and
 * changeRatio. ManagePlanChangeHisServiceImpl.queryDetail reads it and loads its details by planId
 * equal to this row's id.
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
@TableName("ejc_prosub_manage_plan_change_his")
public class ManagePlanChangeHisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal changeMny;

    private Long changePlanId;

    private BigDecimal changeRatio;

    private BigDecimal originalPlanMny;

    private BigDecimal originalPlanTaxMny;

    private Long sourcePlanId;

    private BigDecimal totalPlanMny;

    private BigDecimal totalPlanTaxMny;

    private String changeReason;

    private String changeUserName;

    private String createUserName;

    private Date effectiveDate;

    private String modifyUserName;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String memo;

    @TableField(exist = false)
    @SubEntity(serviceName = "managePlanDetailChangeHisService", pidName = "planId")
    private List<ManagePlanDetailChangeHisEntity> planDetailList = new ArrayList<>();

    private Integer changeVersion;

    private String historyCode;
}
