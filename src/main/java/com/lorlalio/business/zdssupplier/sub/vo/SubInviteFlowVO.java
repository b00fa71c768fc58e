/*
 * Abstract base of invite flow records: which invite, what kind of step, who took it and when.
 * Equality includes BaseVO's fields through callSuper.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A flow record of an invite bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public abstract class SubInviteFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;

    private String flowType;

    private Long operatorId;

    private String operatorName;

    private Date operateTime;
}
