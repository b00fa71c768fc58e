package com.lorlalio.business.productionquality.service.impl;

import com.lorlalio.business.productionquality.bean.MaterialtypeEntity;
import com.lorlalio.business.productionquality.mapper.MaterialtypeMapper;
import com.lorlalio.business.productionquality.service.IMaterialtypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named "materialtypeService" to avoid clashing with the "materialtype" hook bean; all behaviour
 * comes from BaseServiceImpl.
 */
@Service("materialtypeService")
public class MaterialtypeServiceImpl extends BaseServiceImpl<MaterialtypeMapper, MaterialtypeEntity> implements IMaterialtypeService {

}
