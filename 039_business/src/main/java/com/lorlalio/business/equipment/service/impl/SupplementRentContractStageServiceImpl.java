/*
 * Registers the Spring bean supplementRentContractStageService, which joins
 * SupplementRentContractStageMapper with SupplementRentContractStageEntity through BaseServiceImpl
 * behind ISupplementRentContractStageService. It declares no members of its own, so every
 * operation it offers comes from the base class.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.business.equipment.bean.SupplementRentContractStageEntity;
import com.lorlalio.business.equipment.mapper.SupplementRentContractStageMapper;
import com.lorlalio.business.equipment.service.ISupplementRentContractStageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplementRentContractStageService")
public class SupplementRentContractStageServiceImpl extends BaseServiceImpl<SupplementRentContractStageMapper, SupplementRentContractStageEntity> implements ISupplementRentContractStageService {

}
