/*
 * Records one flow step of a material linker invite: which invite, the flow type, who acted and
 * when.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资联系人邀请单的流水。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatLinkerInviteFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;

    private String flowType;

    private Long operatorId;

    private String operatorName;

    /**
     * This is a java.util.Date, so Lombok's getter hands out the same mutable instance the object
     * holds.
     */
    private Date operateTime;
}
