package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubInviteDetailEntity} that callers send and receive.
 */
@Data
public class SubInviteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
}
