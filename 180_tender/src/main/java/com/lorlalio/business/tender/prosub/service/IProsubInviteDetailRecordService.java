package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 招标-邀请单-采购清单计划信息
 */
public interface IProsubInviteDetailRecordService extends IBaseService<ProsubInviteDetailRecordEntity> {

}
