/*
 * Implements ReviewRefineAdviceDao by extending BaseServiceImpl typed with
 * ReviewRefineAdviceMapper and ReviewRefineAdviceEntity; the class adds no methods, so the
 * interface is satisfied entirely by the base class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.ReviewRefineAdviceDao;
import com.lorlalio.business.quality.entity.ReviewRefineAdviceEntity;
import com.lorlalio.business.quatity.mapper.ReviewRefineAdviceMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ReviewRefineAdviceDaoImpl extends BaseServiceImpl<ReviewRefineAdviceMapper, ReviewRefineAdviceEntity> implements ReviewRefineAdviceDao {

    private final static Logger log = LoggerFactory.getLogger(ReviewRefineAdviceDaoImpl.class);

}
