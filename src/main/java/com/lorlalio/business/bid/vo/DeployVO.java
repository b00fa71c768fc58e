/*
 * Value object for a bid deployment bill. Lombok generates accessors, and equals/hashCode include
 * BaseVO's fields.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标部署
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeployVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Integer billState;

    private Long projectId;

    private String projectCode;

    /** 变更状态：DeployVO.PLAN_CHANGE_STATE_* */
    private Integer changeState;

    /**
     * curChangingDeployId and changeVersion are the change-tracking fields here. DeployChangeVO
     * adds the source deployment and the reason.
     */
    private Long curChangingDeployId;

    private Integer changeVersion;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private String modifyUserName;

    /** 变更状态：变更中、已变更 */
    public static final int PLAN_CHANGE_STATE_CHANGING = 1;

    /**
     * changeState is an Integer, so a null value equals neither of these codes.
     */
    public static final int PLAN_CHANGE_STATE_CHANGED = 2;
}
