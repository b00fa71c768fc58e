package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 招标邀请明细延期记录 服务类
 * </p>
 *
 */
public interface IOtherInviteDetailRecordService extends IBaseService<OtherInviteDetailRecordEntity> {

}
