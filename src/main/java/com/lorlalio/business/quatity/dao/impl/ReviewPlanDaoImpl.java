/*
 * Implements ReviewPlanDao by extending BaseServiceImpl typed with ReviewPlanMapper and
 * ReviewPlanEntity; no methods are added here, so the whole contract comes from the base class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.ReviewPlanDao;
import com.lorlalio.business.quatity.entity.ReviewPlanEntity;
import com.lorlalio.business.quatity.mapper.ReviewPlanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ReviewPlanDaoImpl extends BaseServiceImpl<ReviewPlanMapper, ReviewPlanEntity> implements ReviewPlanDao {

    private final static Logger log = LoggerFactory.getLogger(ReviewPlanDaoImpl.class);

}
