/*
 * Header of a requirement submission as it passes between layers. It holds the project, the
 * organisation and the belonging unit, bill codes and dates, and approval and bill states with
 * their text forms. The detail and file lists hang under it.
 */
package com.lorlalio.business.zdstender.requirement.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RequirementSubmitVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String sourceCode;
    private String sourceBillId;
    private String parentOrgName;
    /**
     * Starts as an empty list, as detailList does, so callers can add to it or loop over it
     * without a null check unless a setter stores null.
     */
    private List<RequirementSubmitFileVO> fileList = new ArrayList<>();
    /**
     * Kept as a number next to apprStatusStr; billState and billStateStr are paired the same way.
     */
    private Integer apprStatus;
    private String changeStatusStr;
    private String changeStatus;
    private Integer billState;
    private String createUserName;
    private String projectCode;
    private String projectName;
    private String requirementName;
    private String materialCategoryNames;
    private Long centralPurTypeId;
    private String sourceSystem;
    private List<RequirementSubmitSubVO> detailList = new ArrayList<>();
    private Date effectiveDate;
    private Date billPushDate;
    private Long projectId;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private Long belongUnitId;
    private String belongUnit;
    private String sourceType;
    private String billCode;
    private String apprStatusStr;
    private String billStateStr;
    private String centralPurTypeCode;
    private String centralPurTypeName;
}
