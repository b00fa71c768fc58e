/*
 * Exposes site tracking rectify content persistence as the bean
 * "siteTrackingRectifyContentService". It inherits every data operation from BaseServiceImpl over
 * SiteTrackingRectifyContentMapper and SiteTrackingRectifyContentEntity.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.SiteTrackingRectifyContentEntity;
import com.lorlalio.business.costinspection.mapper.SiteTrackingRectifyContentMapper;
import com.lorlalio.business.costinspection.service.ISiteTrackingRectifyContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("siteTrackingRectifyContentService")
public class SiteTrackingRectifyContentServiceImpl extends BaseServiceImpl<SiteTrackingRectifyContentMapper, SiteTrackingRectifyContentEntity> implements ISiteTrackingRectifyContentService {

}
