/*
 * Spring bean registered as materialChangeClauseService that serves change clause rows entirely
 * through the shared BaseServiceImpl operations, bound to MaterialChangeClauseMapper and its
 * entity, with no logic of its own.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialChangeClauseEntity;
import com.lorlalio.business.assist.material.mapper.MaterialChangeClauseMapper;
import com.lorlalio.business.assist.material.service.IMaterialChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialChangeClauseService")
public class MaterialChangeClauseServiceImpl extends BaseServiceImpl<MaterialChangeClauseMapper, MaterialChangeClauseEntity> implements IMaterialChangeClauseService {
}
