/*
 * Registers the Spring bean reviewContentGmService, which binds ReviewContentGmMapper and its
 * entity to BaseServiceImpl. It declares no methods of its own, so all behaviour comes from the
 * base class.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewContentGmEntity;
import com.lorlalio.business.review.mapper.ReviewContentGmMapper;
import com.lorlalio.business.review.service.IReviewContentGmService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewContentGmService")
public class ReviewContentGmServiceImpl extends BaseServiceImpl<ReviewContentGmMapper, ReviewContentGmEntity> implements IReviewContentGmService {

}
