/*
 * Implements ExperienceFeedbackIssuedDetailDao by extending BaseServiceImpl typed with
 * ExperienceFeedbackIssuedDetailMapper and ExperienceFeedbackIssuedDetailEntity; the class adds no
 * methods, so the interface is satisfied entirely by the base class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.ExperienceFeedbackIssuedDetailDao;
import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.business.quatity.mapper.ExperienceFeedbackIssuedDetailMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExperienceFeedbackIssuedDetailDaoImpl extends BaseServiceImpl<ExperienceFeedbackIssuedDetailMapper, ExperienceFeedbackIssuedDetailEntity> implements ExperienceFeedbackIssuedDetailDao {

    private final static Logger log = LoggerFactory.getLogger(ExperienceFeedbackIssuedDetailDaoImpl.class);

}
