/*
 * Implements ExperienceFeedbackIssuedDao by extending BaseServiceImpl typed with
 * ExperienceFeedbackIssuedMapper and ExperienceFeedbackIssuedEntity; no methods are added here, so
 * every operation of the interface comes from the base class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.ExperienceFeedbackIssuedDao;
import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.business.quatity.mapper.ExperienceFeedbackIssuedMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExperienceFeedbackIssuedDaoImpl extends BaseServiceImpl<ExperienceFeedbackIssuedMapper, ExperienceFeedbackIssuedEntity> implements ExperienceFeedbackIssuedDao {

    private final static Logger log = LoggerFactory.getLogger(ExperienceFeedbackIssuedDaoImpl.class);

}
