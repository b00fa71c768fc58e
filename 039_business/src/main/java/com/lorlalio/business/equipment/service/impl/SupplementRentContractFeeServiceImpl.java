/*
 * Registers the Spring bean supplementRentContractFeeService, which joins
 * SupplementRentContractFeeMapper with SupplementRentContractFeeEntity through BaseServiceImpl
 * behind ISupplementRentContractFeeService. It declares no members of its own, so every operation
 * it offers comes from the base class.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.business.equipment.bean.SupplementRentContractFeeEntity;
import com.lorlalio.business.equipment.mapper.SupplementRentContractFeeMapper;
import com.lorlalio.business.equipment.service.ISupplementRentContractFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplementRentContractFeeService")
public class SupplementRentContractFeeServiceImpl extends BaseServiceImpl<SupplementRentContractFeeMapper, SupplementRentContractFeeEntity> implements ISupplementRentContractFeeService {

}
