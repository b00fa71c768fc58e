package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailBidderEntity} that callers send and receive.
 */
@Data
public class ProsubInviteDetailBidderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long parentId;
}
