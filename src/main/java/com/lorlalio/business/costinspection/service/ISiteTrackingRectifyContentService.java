package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.SiteTrackingRectifyContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 现场巡视记录整改内容
 */
public interface ISiteTrackingRectifyContentService extends IBaseService<SiteTrackingRectifyContentEntity> {

}
