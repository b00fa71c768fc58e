package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialContractPaymentEntity;
import com.lorlalio.business.assist.material.mapper.MaterialContractPaymentMapper;
import com.lorlalio.business.assist.material.service.IMaterialContractPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* 材料供应合同付款节点
*/
@Service("materialContractPaymentService")
public class MaterialContractPaymentServiceImpl extends BaseServiceImpl<MaterialContractPaymentMapper, MaterialContractPaymentEntity> implements IMaterialContractPaymentService {
}
