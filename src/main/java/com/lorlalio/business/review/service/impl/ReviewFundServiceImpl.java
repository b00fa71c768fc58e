/*
 * Registers the Spring bean reviewFundService, which binds ReviewFundMapper and ReviewFundEntity
 * to BaseServiceImpl. It declares no methods of its own, so all behaviour is inherited.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewFundEntity;
import com.lorlalio.business.review.mapper.ReviewFundMapper;
import com.lorlalio.business.review.service.IReviewFundService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewFundService")
public class ReviewFundServiceImpl extends BaseServiceImpl<ReviewFundMapper, ReviewFundEntity> implements IReviewFundService {

}
