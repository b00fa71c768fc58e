/*
 * Spring bean "reviewAnnounceService" that binds ReviewAnnounceEntity to ReviewAnnounceMapper
 * through BaseServiceImpl. Both workflow hook classes use it through IReviewAnnounceService to
 * select, list and save announcements.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceEntity;
import com.lorlalio.business.procurement.perform.mapper.ReviewAnnounceMapper;
import com.lorlalio.business.procurement.perform.service.IReviewAnnounceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewAnnounceService")
public class ReviewAnnounceServiceImpl extends BaseServiceImpl<ReviewAnnounceMapper, ReviewAnnounceEntity> implements IReviewAnnounceService {
}
