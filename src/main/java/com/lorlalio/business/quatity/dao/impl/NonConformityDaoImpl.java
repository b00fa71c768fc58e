/*
 * Implements NonConformityDao by extending BaseServiceImpl typed with NonConformityMapper and
 * NonConformityEntity; no methods are added here, so the whole contract comes from the base class.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.NonConformityDao;
import com.lorlalio.business.quatity.entity.NonConformityEntity;
import com.lorlalio.business.quatity.mapper.NonConformityMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class NonConformityDaoImpl extends BaseServiceImpl<NonConformityMapper, NonConformityEntity> implements NonConformityDao {

    private final static Logger log = LoggerFactory.getLogger(NonConformityDaoImpl.class);

}
