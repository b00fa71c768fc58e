/*
 * Spring service bean serving ReviewIssuedDetailDao with BaseServiceImpl's inherited operations
 * over ReviewIssuedDetailMapper, so reads and writes of ReviewIssuedDetailEntity rows (issuedId,
 * state) need no code here.
 */
package com.lorlalio.business.quality.dao.impl;

import com.lorlalio.business.quality.dao.ReviewIssuedDetailDao;
import com.lorlalio.business.quality.entity.ReviewIssuedDetailEntity;
import com.lorlalio.business.quality.mapper.ReviewIssuedDetailMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ReviewIssuedDetailDaoImpl extends BaseServiceImpl<ReviewIssuedDetailMapper, ReviewIssuedDetailEntity> implements ReviewIssuedDetailDao {
}
