/*
 * Spring bean named preparationManageService that declares nothing itself, so every operation
 * comes from BaseServiceImpl bound to PreparationManageMapper and its entity.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.PreparationManageEntity;
import com.lorlalio.business.market.mapper.PreparationManageMapper;
import com.lorlalio.business.market.service.IPreparationManageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("preparationManageService")
public class PreparationManageServiceImpl extends BaseServiceImpl<PreparationManageMapper, PreparationManageEntity> implements IPreparationManageService {
}
