package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包开标明细服务类
 *
 */
public interface ISubNoticeDetailService extends IBaseService<SubNoticeDetailEntity> {

}
