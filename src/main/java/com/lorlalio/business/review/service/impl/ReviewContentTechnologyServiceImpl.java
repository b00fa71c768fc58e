/*
 * Registers the Spring bean reviewContentTechnologyService, which binds
 * ReviewContentTechnologyMapper and ReviewContentTechnologyEntity to BaseServiceImpl. It declares
 * no methods of its own, so every operation comes from the base class.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewContentTechnologyEntity;
import com.lorlalio.business.review.mapper.ReviewContentTechnologyMapper;
import com.lorlalio.business.review.service.IReviewContentTechnologyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewContentTechnologyService")
public class ReviewContentTechnologyServiceImpl extends BaseServiceImpl<ReviewContentTechnologyMapper, ReviewContentTechnologyEntity> implements IReviewContentTechnologyService {

}
