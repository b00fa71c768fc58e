package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 招标邀请明细清单项和投标单位关联明细 服务类
 * </p>
 *
 */
public interface IOtherInviteDetailBidderService extends IBaseService<OtherInviteDetailBidderEntity> {

}
