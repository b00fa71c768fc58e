package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.SiteTrackingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 现场巡视记录
 */
public interface ISiteTrackingService extends IBaseService<SiteTrackingEntity> {

}
