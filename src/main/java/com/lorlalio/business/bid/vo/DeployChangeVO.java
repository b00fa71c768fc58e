/*
 * Value object for a bid deployment change bill. It holds the code, bill state and project, the
 * change state and version, the source deployment, who made the change and why, and the commit and
 * effective details. Lombok generates accessors, and equals/hashCode include BaseVO's fields.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标部署变更
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeployChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Integer billState;

    private Long projectId;

    private String projectCode;

    /** 变更状态：DeployVO.PLAN_CHANGE_STATE_* */
    private Integer changeState;

    private Long curChangingDeployId;

    private Integer changeVersion;

    private Long sourceDeployId;

    private String changeUserName;

    private String changeReason;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private String modifyUserName;
}
