/*
 * Registers a Spring service bean named materialUseDetailService that adds no members and relies
 * on BaseServiceImpl's generic persistence over MaterialUseDetailMapper for
 * MaterialUseDetailEntity rows.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.MaterialUseDetailEntity;
import com.lorlalio.business.cost.mapper.MaterialUseDetailMapper;
import com.lorlalio.business.cost.service.IMaterialUseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialUseDetailService")
public class MaterialUseDetailServiceImpl extends BaseServiceImpl<MaterialUseDetailMapper, MaterialUseDetailEntity> implements IMaterialUseDetailService {

}
