/*
 * Implements InternalAuditsDao by extending BaseServiceImpl typed with InternalAuditsMapper and
 * InternalAuditsEntity; no methods are added here, so the whole contract comes from the base
 * class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.InternalAuditsDao;
import com.lorlalio.business.quatity.entity.InternalAuditsEntity;
import com.lorlalio.business.quatity.mapper.InternalAuditsMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class InternalAuditsDaoImpl extends BaseServiceImpl<InternalAuditsMapper, InternalAuditsEntity> implements InternalAuditsDao {

    private final static Logger log = LoggerFactory.getLogger(InternalAuditsDaoImpl.class);

}
