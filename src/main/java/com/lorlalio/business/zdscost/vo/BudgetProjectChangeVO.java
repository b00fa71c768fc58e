/*
 * Transfer object of a change bill header and its rows, with Lombok @Data accessors. Its header
 * fields carry the same names as BudgetProjectEntity's, and addByBudgetId maps a budget onto it.
 */
package com.lorlalio.business.zdscost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
@ApiModel(value = "切包清单变更")
public class BudgetProjectChangeVO extends BaseVO {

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
    private String optType;
    /**
     * In a draft from addByBudgetId, changeId and changeCode hold the live budget's id and bill
     * code, and changeVersion holds one more than the budget's.
     */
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

    private List<BudgetProjectDetailChangeVO> budgetProjectDetailList = new ArrayList<>();
}
