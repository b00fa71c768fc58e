/*
 * One change or second count (optType) of a budget project in ejc_budget_project_change, holding
 * project, organisation and staff fields and its detail rows in budgetProjectDetailList.
 */
package com.lorlalio.business.zdscost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 切包清单变更/二次点量: changeId is the budget project it changes
 */
@Data
@TableName("ejc_budget_project_change")
public class BudgetProjectChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date billDate;
    private Long projectId;
    private String projectSid;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long projectDepartmentId;
    private Long employeeId;
    private String employeeName;
    // 变更/二次点量: BG 变更, DL 二次点量
    private String optType;
    /**
     * changeCode, changeStatus and changeVersion sit next to the id of the changed project.
     */
    private Long changeId;
    private String changeCode;
    private Integer changeStatus;
    private Integer changeVersion;
    private String changeReason;
    private Date effectiveTime;
    private Integer materialPackNum;
    private Integer engineeringPackNum;
    // AI物料识别: 批次号, 状态 0 未识别 1 识别中 2 已识别
    private String identificationId;
    private Integer identificationState;
    private String memo;

    @TableField(exist = false)
    @SubEntity(serviceName = "budgetProjectDetailChangeService", pidName = "budgetId")
    private List<BudgetProjectDetailChangeEntity> budgetProjectDetailList = new ArrayList<>();
}
