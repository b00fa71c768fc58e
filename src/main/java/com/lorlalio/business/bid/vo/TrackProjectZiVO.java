/*
 * Value object for a child row of a tracked project, holding the bill code, organization, zhuId,
 * and the creator and updater names. Lombok generates accessors and equals/hashCode.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪项目子表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TrackProjectZiVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private Long zhuId;

    private String createUserName;

    private String updateUserName;
}
