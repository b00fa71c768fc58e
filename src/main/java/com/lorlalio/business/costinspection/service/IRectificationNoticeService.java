package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.RectificationNoticeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 整改通知单
 */
public interface IRectificationNoticeService extends IBaseService<RectificationNoticeEntity> {

}
