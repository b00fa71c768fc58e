/*
 * Spring service bean that gives ExpFeedbackIssuedDetailDao the generic mapper-backed operations
 * of BaseServiceImpl for ExperienceFeedbackIssuedDetailEntity, adding no methods or state of its
 * own.
 */
package com.lorlalio.business.quality.dao.impl;

import com.lorlalio.business.quality.dao.ExpFeedbackIssuedDetailDao;
import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.business.quality.mapper.ExpFeedbackIssuedDetailMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ExpFeedbackIssuedDetailDaoImpl extends BaseServiceImpl<ExpFeedbackIssuedDetailMapper, ExperienceFeedbackIssuedDetailEntity> implements ExpFeedbackIssuedDetailDao {
}
