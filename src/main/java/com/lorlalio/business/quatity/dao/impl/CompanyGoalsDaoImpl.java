/*
 * Implements CompanyGoalsDao by extending BaseServiceImpl typed with CompanyGoalsMapper and
 * CompanyGoalsEntity; the class body adds no methods, so the whole contract is met by what the
 * base class provides.
 */
package com.lorlalio.business.quatity.dao.impl;

import com.lorlalio.business.quatity.dao.CompanyGoalsDao;
import com.lorlalio.business.quatity.entity.CompanyGoalsEntity;
import com.lorlalio.business.quatity.mapper.CompanyGoalsMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CompanyGoalsDaoImpl extends BaseServiceImpl<CompanyGoalsMapper, CompanyGoalsEntity> implements CompanyGoalsDao {

    private final static Logger log = LoggerFactory.getLogger(CompanyGoalsDaoImpl.class);

}
