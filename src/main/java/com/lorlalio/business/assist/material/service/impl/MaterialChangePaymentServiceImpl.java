/*
 * Provides the service bean for MaterialChangePaymentEntity. It inherits all its behaviour from
 * BaseServiceImpl, typed to MaterialChangePaymentMapper and MaterialChangePaymentEntity, and
 * declares no members of its own.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialChangePaymentEntity;
import com.lorlalio.business.assist.material.mapper.MaterialChangePaymentMapper;
import com.lorlalio.business.assist.material.service.IMaterialChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialChangePaymentService")
public class MaterialChangePaymentServiceImpl extends BaseServiceImpl<MaterialChangePaymentMapper, MaterialChangePaymentEntity> implements IMaterialChangePaymentService {
}
