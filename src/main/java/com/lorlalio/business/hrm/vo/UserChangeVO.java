/*
 * Lombok data holder for one bill: the person, change time and type, a remark, the old placement
 * by name, the new placement by code and name, and the part-time job rows the bill carries. Equals
 * and hashCode include BaseVO state.
 */
package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A user change, leave or job deduct bill handed to the HR system.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String userCode;

    private String tableName;

    private Date changeTime;

    private String changeTypeCode;

    private String bpmRemark;

    private String oldOrgName;

    private String oldDeptName;

    private String oldPostName;

    /**
     * The old side keeps a post number code but no org, dept or post codes, unlike the new side
     * below.
     */
    private String oldPostNumCode;

    private String newOrgCode;

    private String newOrgName;

    private String newDeptCode;

    private String newDeptName;

    private String newPostCode;

    private String newPostName;

    private String newPostNumCode;

    private String newPostNumName;

    private String newSocialOrgCode;

    private String newSocialOrgName;

    /**
     * One bill may carry several job rows, each with its own person code and job number.
     */
    private List<UserChangeJobDetailVO> userChangeJobDetailList;
}
