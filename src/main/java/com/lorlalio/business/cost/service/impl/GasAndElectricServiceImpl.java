/*
 * Binds the generic BaseServiceImpl to the gas and electric mapper and entity, adding no members,
 * so all of its behaviour is inherited.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.GasAndElectricEntity;
import com.lorlalio.business.cost.mapper.GasAndElectricMapper;
import com.lorlalio.business.cost.service.IGasAndElectricService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring registers the bean as "gasAndElectricService", separate from the "gasAndElectric" hook
 * bean.
 */
@Service("gasAndElectricService")
public class GasAndElectricServiceImpl extends BaseServiceImpl<GasAndElectricMapper, GasAndElectricEntity> implements IGasAndElectricService {
}
