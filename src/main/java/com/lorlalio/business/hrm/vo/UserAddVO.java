/*
 * Carries a whole onboarding bill as one object: the person's identity, dates and old placement
 * fields, with five child lists sent in the same body.
 */
package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An onboarding bill handed to the HR system, with the new person's experiences, degrees, certificates, files and part-time jobs.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserAddVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String userCode;

    private String userName;

    private String tableName;

    private String idCard;

    private Date birth;

    private Date jobStartTime;

    private Date joinTime;

    private String oldOrgName;

    private String oldDeptName;

    private String oldPostName;

    private String oldPostNumCode;

    /**
     * These lists start as null, not empty, and stay null when they are absent from the JSON body.
     */
    private List<UserExperienceVO> userExperienceList;

    private List<UserDegreesVO> userDegreesList;

    private List<UserCertificateVO> userCertificateList;

    private List<UserFileVO> userFileList;

    private List<UserAddJobVO> userAddJobList;
}
