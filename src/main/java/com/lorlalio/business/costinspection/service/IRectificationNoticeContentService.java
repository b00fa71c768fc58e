package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.RectificationNoticeContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 整改通知单内容
 */
public interface IRectificationNoticeContentService extends IBaseService<RectificationNoticeContentEntity> {

}
