/*
 * Registers the Spring bean reviewContentDeputyService, which binds ReviewContentDeputyMapper and
 * its entity to BaseServiceImpl. It declares no methods of its own, so all behaviour comes from
 * the base class.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewContentDeputyEntity;
import com.lorlalio.business.review.mapper.ReviewContentDeputyMapper;
import com.lorlalio.business.review.service.IReviewContentDeputyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewContentDeputyService")
public class ReviewContentDeputyServiceImpl extends BaseServiceImpl<ReviewContentDeputyMapper, ReviewContentDeputyEntity> implements IReviewContentDeputyService {

}
