/*
 * Lombok data holder for one experience row: a start and end time, the org, dept and post names
 * held then, and a free-text project remark.
 */
package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A work experience of an onboarding bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserExperienceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date startTime;

    private Date endTime;

    private String experienceOrgName;

    private String experienceDeptName;

    private String experiencePostName;

    private String projectRemark;
}
