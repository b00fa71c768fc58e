/*
 * Registers the Spring bean reviewContentManageService, which binds ReviewContentManageMapper and
 * its entity to BaseServiceImpl. It declares no methods of its own, so all behaviour comes from
 * the base class.
 */
package com.lorlalio.business.review.service.impl;

import com.lorlalio.business.review.bean.ReviewContentManageEntity;
import com.lorlalio.business.review.mapper.ReviewContentManageMapper;
import com.lorlalio.business.review.service.IReviewContentManageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reviewContentManageService")
public class ReviewContentManageServiceImpl extends BaseServiceImpl<ReviewContentManageMapper, ReviewContentManageEntity> implements IReviewContentManageService {

}
