/*
 * Carries one change bill of an expert extraction: the changed plan fields, the project and
 * execute plan it belongs to, the owning organisation and employee, and its member and supervise
 * rows. sourcePlanId, changeVersion, curChangingPlanId, curChangingPlanCode and changeState have
 * the same names and types as on ExpertExtractionVO and ExpertExtractionRecordVO.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ExpertExtractionChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String businessType;

    private Date effectiveDate;

    private Long sourcePlanId;

    private String billCode;

    private String changeReason;

    private Integer changeVersion;

    private String memo;

    private Date startDate;

    private Date expertDate;

    private String place;

    /**
     * planDays and actualDays are Strings, so any day count must be parsed before arithmetic.
     */
    private String planDays;

    private String actualDays;

    private Long expertTypeId;

    private String expertTypeName;





    private Integer billState;

    /**
     * Starts empty, not null, until a setter replaces it.
     */
    private List<ExpertExtractionMemberVO> memberList = new ArrayList<>();

    private List<ExpertExtractionSuperviseVO> superviseList = new ArrayList<>();

    private String curChangingPlanCode;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private Integer permissionType;

    private Long purchaseProjectId;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer nobidMethod;

    private Integer resultFlag;

    private Long curChangingPlanId;

    private Integer changeState;

    private Integer feeFlag;


}
