/*
 * Exposes contract detail rows as the Spring service materialContractDetailService, with every
 * operation inherited from BaseServiceImpl over MaterialContractDetailMapper and none added here.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialContractDetailEntity;
import com.lorlalio.business.assist.material.mapper.MaterialContractDetailMapper;
import com.lorlalio.business.assist.material.service.IMaterialContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialContractDetailService")
public class MaterialContractDetailServiceImpl extends BaseServiceImpl<MaterialContractDetailMapper, MaterialContractDetailEntity> implements IMaterialContractDetailService {

}
