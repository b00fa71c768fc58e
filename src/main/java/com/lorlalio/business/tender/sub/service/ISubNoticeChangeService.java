package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包开标变更记录服务类
 *
 */
public interface ISubNoticeChangeService extends IBaseService<SubNoticeChangeEntity> {

}
