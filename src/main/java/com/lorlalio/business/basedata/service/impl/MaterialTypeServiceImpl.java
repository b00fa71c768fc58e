/*
 * Registers the materialTypeService bean; every operation it offers is inherited from
 * BaseServiceImpl over MaterialTypeMapper, and it adds no code of its own.
 */
package com.lorlalio.business.basedata.service.impl;

import com.lorlalio.business.basedata.bean.MaterialTypeEntity;
import com.lorlalio.business.basedata.mapper.MaterialTypeMapper;
import com.lorlalio.business.basedata.service.IMaterialTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialTypeService")
public class MaterialTypeServiceImpl extends BaseServiceImpl<MaterialTypeMapper, MaterialTypeEntity> implements IMaterialTypeService {
}
