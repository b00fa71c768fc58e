/*
 * Registers a Spring service bean named materialInventoryRecordService that adds no members,
 * relying on BaseServiceImpl's generic persistence over MaterialInventoryRecordMapper for
 * MaterialInventoryRecordEntity rows.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.MaterialInventoryRecordEntity;
import com.lorlalio.business.cost.mapper.MaterialInventoryRecordMapper;
import com.lorlalio.business.cost.service.IMaterialInventoryRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialInventoryRecordService")
public class MaterialInventoryRecordServiceImpl extends BaseServiceImpl<MaterialInventoryRecordMapper, MaterialInventoryRecordEntity> implements IMaterialInventoryRecordService {

}
