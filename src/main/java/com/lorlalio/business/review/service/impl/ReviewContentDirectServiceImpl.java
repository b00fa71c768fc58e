/*
 * Registers the Spring bean reviewContentDirectService, which binds ReviewContentDirectMapper and
 * its entity to BaseServiceImpl. It declares no methods of its own, so all behaviour comes from
 * the base class.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewContentDirectEntity;
import com.lorlalio.business.review.mapper.ReviewContentDirectMapper;
import com.lorlalio.business.review.service.IReviewContentDirectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewContentDirectService")
public class ReviewContentDirectServiceImpl extends BaseServiceImpl<ReviewContentDirectMapper, ReviewContentDirectEntity> implements IReviewContentDirectService {

}
