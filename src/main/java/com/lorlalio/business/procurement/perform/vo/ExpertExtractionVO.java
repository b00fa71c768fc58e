/*
 * Carries an expert extraction for viewing and editing: plan fields, project and execute plan,
 * owning organisation and employee, member and supervise rows, and historyList of
 * ExpertExtractionRecordVO entries. changeState, changeVersion, sourcePlanId, curChangingPlanId
 * and curChangingPlanCode hold its change tracking, under the same names as on
 * ExpertExtractionChangeVO.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ExpertExtractionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long purchaseProjectId;

    private String billCode;

    private String businessType;

    private Integer changeState;

    /**
     * Unlike memberList and superviseList, historyList has no initial value, so it is null until
     * set; check it before iterating.
     */
    private List<ExpertExtractionRecordVO> historyList;

    private Integer permissionType;

    private String permissionTypeName;

    private Long sourcePlanId;

    private Integer changeVersion;

    private Long curChangingPlanId;

    private String curChangingPlanCode;

    private String changeReason;

    private Date effectiveDate;

    private String memo;

    private Date startDate;

    private Date expertDate;

    private String place;

    private String planDays;

    private String actualDays;

    private Long expertTypeId;

    private String expertTypeName;





    private Integer resultFlag;

    private Integer feeFlag;

    private Integer billState;

    private Long orgId;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer nobidMethod;





    private List<ExpertExtractionMemberVO> memberList = new ArrayList<>();

    private List<ExpertExtractionSuperviseVO> superviseList = new ArrayList<>();
}
