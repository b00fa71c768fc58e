package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.SiteTrackingContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 现场巡视记录内容
 */
public interface ISiteTrackingContentService extends IBaseService<SiteTrackingContentEntity> {

}
