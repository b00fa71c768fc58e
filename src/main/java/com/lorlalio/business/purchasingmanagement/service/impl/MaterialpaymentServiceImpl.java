/*
 * A Spring bean that implements IMaterialpaymentService, the interface injected into
 * MaterialpaymentBpmServiceImpl, and inherits every operation from BaseServiceImpl over
 * MaterialpaymentMapper.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentEntity;
import com.lorlalio.business.purchasingmanagement.mapper.MaterialpaymentMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialpaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialpaymentService")
public class MaterialpaymentServiceImpl extends BaseServiceImpl<MaterialpaymentMapper, MaterialpaymentEntity> implements IMaterialpaymentService {
}
