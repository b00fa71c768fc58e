/*
 * Spring service bean implementing InternalAuditsDao entirely through BaseServiceImpl over
 * InternalAuditsMapper and InternalAuditsEntity; it declares nothing itself, so all behaviour is
 * inherited.
 */
package com.lorlalio.business.quality.dao.impl;

import com.lorlalio.business.quality.dao.InternalAuditsDao;
import com.lorlalio.business.quality.entity.InternalAuditsEntity;
import com.lorlalio.business.quality.mapper.InternalAuditsMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class InternalAuditsDaoImpl extends BaseServiceImpl<InternalAuditsMapper, InternalAuditsEntity> implements InternalAuditsDao {
}
