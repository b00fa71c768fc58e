/*
 * Registers the Spring bean reviewContentBusinessService, which binds ReviewContentBusinessMapper
 * and its entity to BaseServiceImpl. It declares no methods of its own, so every operation comes
 * from the base class.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewContentBusinessEntity;
import com.lorlalio.business.review.mapper.ReviewContentBusinessMapper;
import com.lorlalio.business.review.service.IReviewContentBusinessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewContentBusinessService")
public class ReviewContentBusinessServiceImpl extends BaseServiceImpl<ReviewContentBusinessMapper, ReviewContentBusinessEntity> implements IReviewContentBusinessService {

}
