/*
 * Spring bean "reviewAnnounceConfirmService" that binds ReviewAnnounceConfirmEntity to
 * ReviewAnnounceConfirmMapper through BaseServiceImpl. It adds no members, so its behaviour comes
 * from the base class and IReviewAnnounceConfirmService.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceConfirmEntity;
import com.lorlalio.business.procurement.perform.mapper.ReviewAnnounceConfirmMapper;
import com.lorlalio.business.procurement.perform.service.IReviewAnnounceConfirmService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewAnnounceConfirmService")
public class ReviewAnnounceConfirmServiceImpl extends BaseServiceImpl<ReviewAnnounceConfirmMapper, ReviewAnnounceConfirmEntity> implements IReviewAnnounceConfirmService {
}
