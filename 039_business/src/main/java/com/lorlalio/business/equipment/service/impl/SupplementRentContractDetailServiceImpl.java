/*
 * Registers the Spring bean supplementRentContractDetailService, which joins
 * SupplementRentContractDetailMapper with SupplementRentContractDetailEntity through
 * BaseServiceImpl behind ISupplementRentContractDetailService. It declares no members of its own,
 * so every operation it offers comes from the base class.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.business.equipment.bean.SupplementRentContractDetailEntity;
import com.lorlalio.business.equipment.mapper.SupplementRentContractDetailMapper;
import com.lorlalio.business.equipment.service.ISupplementRentContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplementRentContractDetailService")
public class SupplementRentContractDetailServiceImpl extends BaseServiceImpl<SupplementRentContractDetailMapper, SupplementRentContractDetailEntity> implements ISupplementRentContractDetailService {

}
