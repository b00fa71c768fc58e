/*
 * Registers the Spring bean reviewContentFinanceService, which binds ReviewContentFinanceMapper
 * and its entity to BaseServiceImpl. It declares no methods of its own, so every operation comes
 * from the base class.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewContentFinanceEntity;
import com.lorlalio.business.review.mapper.ReviewContentFinanceMapper;
import com.lorlalio.business.review.service.IReviewContentFinanceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewContentFinanceService")
public class ReviewContentFinanceServiceImpl extends BaseServiceImpl<ReviewContentFinanceMapper, ReviewContentFinanceEntity> implements IReviewContentFinanceService {

}
