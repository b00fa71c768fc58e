/*
 * Spring service bean that exposes RentChangeContractClauseEntity persistence by binding
 * RentChangeContractClauseMapper to BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeContractClauseEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentChangeContractClauseMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Has an empty body; the whole behaviour comes from BaseServiceImpl, typed by the mapper and
 * entity given here.
 */
@Service("rentChangeContractClauseService")
public class RentChangeContractClauseServiceImpl extends BaseServiceImpl<RentChangeContractClauseMapper, RentChangeContractClauseEntity> implements IRentChangeContractClauseService {

}
