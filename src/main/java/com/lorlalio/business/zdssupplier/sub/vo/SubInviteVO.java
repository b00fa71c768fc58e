package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * What the subcontractor's and the linker's invite bills share; flowType is the kind of the flow record a status
 * change writes (empty: the status itself).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public abstract class SubInviteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long inviterId;

    private String inviterName;

    private String status;

    private String flowType;

    private String backReason;
}
