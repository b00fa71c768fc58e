/*
 * Spring bean named auxiliaryService that takes all its behaviour from BaseServiceImpl, bound to
 * AuxiliaryMapper and AuxiliaryEntity; it adds no methods of its own.
 */
package com.lorlalio.business.accplat.config.service.impl;

import com.lorlalio.business.accplat.config.bean.AuxiliaryEntity;
import com.lorlalio.business.accplat.config.mapper.AuxiliaryMapper;
import com.lorlalio.business.accplat.config.service.IAuxiliaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("auxiliaryService")
public class AuxiliaryServiceImpl extends BaseServiceImpl<AuxiliaryMapper, AuxiliaryEntity> implements IAuxiliaryService {
}
