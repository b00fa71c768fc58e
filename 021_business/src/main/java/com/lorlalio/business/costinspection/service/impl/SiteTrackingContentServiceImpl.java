/*
 * Exposes site tracking content persistence as the Spring bean "siteTrackingContentService". All
 * its data operations are inherited from BaseServiceImpl over SiteTrackingContentMapper and
 * SiteTrackingContentEntity, and the class declares nothing of its own.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.SiteTrackingContentEntity;
import com.lorlalio.business.costinspection.mapper.SiteTrackingContentMapper;
import com.lorlalio.business.costinspection.service.ISiteTrackingContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("siteTrackingContentService")
public class SiteTrackingContentServiceImpl extends BaseServiceImpl<SiteTrackingContentMapper, SiteTrackingContentEntity> implements ISiteTrackingContentService {

}
