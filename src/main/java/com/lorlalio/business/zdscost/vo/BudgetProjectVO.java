/*
 * Carries a 切包清单 bill between layers: header fields for project, organization, responsible
 * employee, change tracking and pack counts, plus its detail rows; Lombok supplies the accessors
 * and no logic runs here.
 */
package com.lorlalio.business.zdscost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
@ApiModel(value = "切包清单")
public class BudgetProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 变更状态 changeStatus：未变更、变更中、已变更 */
    public static final Integer CHANGE_STATE_UNCHANGED = 0;
    /**
     * These changeStatus codes run 0 to 2, whereas PlanConstant's CHANGE_NO to CHANGE_OVER run 1
     * to 3; check which set a value follows.
     */
    public static final Integer CHANGE_STATE_CHANGING = 1;
    public static final Integer CHANGE_STATE_CHANGED = 2;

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
    private String optType;
    private Long changeId;
    private String changeCode;
    private Integer changeStatus;
    private Integer changeVersion;
    private String changeReason;
    private Date effectiveTime;
    private Integer materialPackNum;
    private Integer engineeringPackNum;
    private String identificationId;
    private Integer identificationState;
    private String memo;

    /**
     * Starts empty rather than null for a VO built with new; the Lombok setter can still put null
     * here.
     */
    private List<BudgetProjectDetailVO> budgetProjectDetailList = new ArrayList<>();
}
