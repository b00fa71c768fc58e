package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.other.bean.OtherInviteDetailEntity} that callers send and receive.
 */
@Data
public class OtherInviteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
}
