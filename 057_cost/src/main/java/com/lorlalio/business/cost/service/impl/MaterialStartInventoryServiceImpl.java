/*
 * Registers a Spring service bean named materialStartInventoryService whose behaviour is the
 * generic persistence inherited from BaseServiceImpl over MaterialStartInventoryMapper;
 * MaterialUseServiceImpl calls its list method.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.MaterialStartInventoryEntity;
import com.lorlalio.business.cost.mapper.MaterialStartInventoryMapper;
import com.lorlalio.business.cost.service.IMaterialStartInventoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialStartInventoryService")
public class MaterialStartInventoryServiceImpl extends BaseServiceImpl<MaterialStartInventoryMapper, MaterialStartInventoryEntity> implements IMaterialStartInventoryService {

}
