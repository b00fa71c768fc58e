/*
 * Holds one entry of an expert extraction's history, as listed in ExpertExtractionVO.historyList:
 * the plan, project, organisation and employee fields of ExpertExtractionVO, together with the
 * change bill's billCode, changeReason, changeVersion and changeState, and its own member and
 * supervise rows.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ExpertExtractionRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date effectiveDate;





    private Long sourcePlanId;

    /**
     * Both row lists start empty, so a record with no rows can be iterated without a null check.
     */
    private List<ExpertExtractionMemberVO> memberList = new ArrayList<>();

    private List<ExpertExtractionSuperviseVO> superviseList = new ArrayList<>();

    private String curChangingPlanCode;

    private String changeReason;

    private String billCode;

    private Integer changeVersion;

    private Long curChangingPlanId;

    private Integer changeState;

    private String memo;

    private Date startDate;

    private Date expertDate;

    private String place;

    /**
     * Day counts are Strings here, as on the other expert extraction types.
     */
    private String planDays;

    private String actualDays;

    private Long expertTypeId;

    private String expertTypeName;

    private Long purchaseProjectId;

    private Integer resultFlag;

    private Integer feeFlag;

    private Integer billState;

    private Long orgId;

    private String businessType;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Integer permissionType;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer nobidMethod;




}
