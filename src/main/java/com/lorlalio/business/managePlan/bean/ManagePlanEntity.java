/*
 * Maps one row of ejc_prosub_manage_plan, the management cost plan header. It holds the totals,
 * organization and project fields, plus changeId, changeState and changeVersion.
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
@TableName("ejc_prosub_manage_plan")
public class ManagePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long changeId;

    private Integer changeState;

    private Integer changeVersion;

    private String createUserName;

    private Date effectiveDate;

    private Long orgId;

    private String orgName;

    private String projectName;

    private BigDecimal totalPlanMny;

    private BigDecimal totalPlanTaxMny;

    private Integer billState;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String memo;

    /**
     * Not a column. queryDetail fills the VO's list itself from the detail service, filtering on
     * planId, rather than reading this field.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "managePlanDetailService", pidName = "planId")
    private List<ManagePlanDetailEntity> planDetailList = new ArrayList<>();
}
