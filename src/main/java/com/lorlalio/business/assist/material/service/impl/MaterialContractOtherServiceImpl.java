/*
 * Exposes contract "other" rows as the Spring service materialContractOtherService, with every
 * operation inherited from BaseServiceImpl over MaterialContractOtherMapper and none added here.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialContractOtherEntity;
import com.lorlalio.business.assist.material.mapper.MaterialContractOtherMapper;
import com.lorlalio.business.assist.material.service.IMaterialContractOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialContractOtherService")
public class MaterialContractOtherServiceImpl extends BaseServiceImpl<MaterialContractOtherMapper, MaterialContractOtherEntity> implements IMaterialContractOtherService {

}
