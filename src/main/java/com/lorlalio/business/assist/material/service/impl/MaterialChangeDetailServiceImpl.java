/*
 * Spring bean registered as materialChangeDetailService that serves change detail rows entirely
 * through the shared BaseServiceImpl operations, bound to MaterialChangeDetailMapper and its
 * entity, with no logic of its own.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialChangeDetailEntity;
import com.lorlalio.business.assist.material.mapper.MaterialChangeDetailMapper;
import com.lorlalio.business.assist.material.service.IMaterialChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialChangeDetailService")
public class MaterialChangeDetailServiceImpl extends BaseServiceImpl<MaterialChangeDetailMapper, MaterialChangeDetailEntity> implements IMaterialChangeDetailService {
}
