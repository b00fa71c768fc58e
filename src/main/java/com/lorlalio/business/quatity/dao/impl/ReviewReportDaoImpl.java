/*
 * Implements ReviewReportDao by extending BaseServiceImpl typed with ReviewReportMapper and
 * ReviewReportEntity; no methods are added here, so the whole contract comes from the base class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.ReviewReportDao;
import com.lorlalio.business.quality.entity.ReviewReportEntity;
import com.lorlalio.business.quatity.mapper.ReviewReportMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ReviewReportDaoImpl extends BaseServiceImpl<ReviewReportMapper, ReviewReportEntity> implements ReviewReportDao {

    private final static Logger log = LoggerFactory.getLogger(ReviewReportDaoImpl.class);

}
