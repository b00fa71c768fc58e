/*
 * Registers the Spring bean supplementRentContractClauseService, which joins
 * SupplementRentContractClauseMapper with SupplementRentContractClauseEntity through
 * BaseServiceImpl behind ISupplementRentContractClauseService. It declares no members of its own,
 * so every operation it offers comes from the base class.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.business.equipment.bean.SupplementRentContractClauseEntity;
import com.lorlalio.business.equipment.mapper.SupplementRentContractClauseMapper;
import com.lorlalio.business.equipment.service.ISupplementRentContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplementRentContractClauseService")
public class SupplementRentContractClauseServiceImpl extends BaseServiceImpl<SupplementRentContractClauseMapper, SupplementRentContractClauseEntity> implements ISupplementRentContractClauseService {

}
