/*
 * Exposes site tracking persistence as the bean "siteTrackingService", inheriting all data
 * operations from BaseServiceImpl over SiteTrackingMapper and SiteTrackingEntity.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.SiteTrackingEntity;
import com.lorlalio.business.costinspection.mapper.SiteTrackingMapper;
import com.lorlalio.business.costinspection.service.ISiteTrackingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("siteTrackingService")
public class SiteTrackingServiceImpl extends BaseServiceImpl<SiteTrackingMapper, SiteTrackingEntity> implements ISiteTrackingService {

}
