package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包招标清单服务类
 *
 */
public interface ISubInviteDetailRecordService extends IBaseService<SubInviteDetailRecordEntity> {

}
