/*
 * Registers a Spring service for repayment detail rows that adds no logic of its own; every
 * operation comes from the generic base service over its mapper.
 */
package com.lorlalio.business.profinance.person.service.impl;

import com.lorlalio.business.profinance.person.bean.PersonRepayDetailEntity;
import com.lorlalio.business.profinance.person.mapper.PersonRepayDetailMapper;
import com.lorlalio.business.profinance.person.service.IPersonRepayDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("personRepayDetailService")
public class PersonRepayDetailServiceImpl extends BaseServiceImpl<PersonRepayDetailMapper, PersonRepayDetailEntity> implements IPersonRepayDetailService {
}
