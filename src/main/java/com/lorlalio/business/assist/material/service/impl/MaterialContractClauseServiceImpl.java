/*
 * Exposes contract clause rows as the Spring service materialContractClauseService, with every
 * operation inherited from BaseServiceImpl over MaterialContractClauseMapper and none added here.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialContractClauseEntity;
import com.lorlalio.business.assist.material.mapper.MaterialContractClauseMapper;
import com.lorlalio.business.assist.material.service.IMaterialContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialContractClauseService")
public class MaterialContractClauseServiceImpl extends BaseServiceImpl<MaterialContractClauseMapper, MaterialContractClauseEntity> implements IMaterialContractClauseService {

}
