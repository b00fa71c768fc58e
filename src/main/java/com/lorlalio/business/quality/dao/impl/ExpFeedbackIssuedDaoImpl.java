/*
 * Implements ExpFeedbackIssuedDao through BaseServiceImpl, pairing ExpFeedbackIssuedMapper with
 * ExperienceFeedbackIssuedEntity; the unnamed @Service gets Spring's default bean name
 * expFeedbackIssuedDaoImpl.
 */
package com.lorlalio.business.quality.dao.impl;

import com.lorlalio.business.quality.dao.ExpFeedbackIssuedDao;
import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.business.quality.mapper.ExpFeedbackIssuedMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ExpFeedbackIssuedDaoImpl extends BaseServiceImpl<ExpFeedbackIssuedMapper, ExperienceFeedbackIssuedEntity> implements ExpFeedbackIssuedDao {
}
