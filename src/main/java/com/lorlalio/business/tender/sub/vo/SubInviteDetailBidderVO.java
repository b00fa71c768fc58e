package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubInviteDetailBidderEntity} that callers send and receive.
 */
@Data
public class SubInviteDetailBidderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long parentId;
}
