/*
 * Registers the Spring bean reviewContentBudgetService, which binds ReviewContentBudgetMapper and
 * its entity to BaseServiceImpl. It declares no methods of its own, so all behaviour comes from
 * the base class.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewContentBudgetEntity;
import com.lorlalio.business.review.mapper.ReviewContentBudgetMapper;
import com.lorlalio.business.review.service.IReviewContentBudgetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewContentBudgetService")
public class ReviewContentBudgetServiceImpl extends BaseServiceImpl<ReviewContentBudgetMapper, ReviewContentBudgetEntity> implements IReviewContentBudgetService {

}
