/*
 * Spring service bean giving ReviewIssuedDao BaseServiceImpl's generic persistence for
 * ReviewIssuedEntity through ReviewIssuedMapper, with no methods of its own that change that
 * behaviour.
 */
package com.lorlalio.business.quality.dao.impl;

import com.lorlalio.business.quality.dao.ReviewIssuedDao;
import com.lorlalio.business.quality.entity.ReviewIssuedEntity;
import com.lorlalio.business.quality.mapper.ReviewIssuedMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ReviewIssuedDaoImpl extends BaseServiceImpl<ReviewIssuedMapper, ReviewIssuedEntity> implements ReviewIssuedDao {
}
