package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.mapper.MaterialContractMapper;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialService")
public class MaterialContractServiceImpl extends BaseServiceImpl<MaterialContractMapper, MaterialContractEntity> implements IMaterialContractService {

}
