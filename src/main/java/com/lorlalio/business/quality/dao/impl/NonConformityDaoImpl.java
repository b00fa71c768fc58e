/*
 * Spring service bean that fulfils NonConformityDao purely by inheriting BaseServiceImpl's
 * mapper-based operations for NonConformityEntity; the class body is empty.
 */
package com.lorlalio.business.quality.dao.impl;

import com.lorlalio.business.quality.dao.NonConformityDao;
import com.lorlalio.business.quality.entity.NonConformityEntity;
import com.lorlalio.business.quality.mapper.NonConformityMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class NonConformityDaoImpl extends BaseServiceImpl<NonConformityMapper, NonConformityEntity> implements NonConformityDao {
}
