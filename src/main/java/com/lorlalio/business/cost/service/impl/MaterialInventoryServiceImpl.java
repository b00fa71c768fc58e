/*
 * Registers a Spring service bean named materialInventoryService with no members of its own, so
 * its behaviour is BaseServiceImpl's generic persistence over MaterialInventoryMapper.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.MaterialInventoryEntity;
import com.lorlalio.business.cost.mapper.MaterialInventoryMapper;
import com.lorlalio.business.cost.service.IMaterialInventoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialInventoryService")
public class MaterialInventoryServiceImpl extends BaseServiceImpl<MaterialInventoryMapper, MaterialInventoryEntity> implements IMaterialInventoryService {

}
