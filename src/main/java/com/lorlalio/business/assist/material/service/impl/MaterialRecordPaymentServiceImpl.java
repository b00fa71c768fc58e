/*
 * Registers the Spring bean "materialRecordPaymentService" for IMaterialRecordPaymentService. It
 * declares no code of its own, so all of its behavior comes from BaseServiceImpl, bound to
 * MaterialRecordPaymentMapper and MaterialRecordPaymentEntity.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialRecordPaymentEntity;
import com.lorlalio.business.assist.material.mapper.MaterialRecordPaymentMapper;
import com.lorlalio.business.assist.material.service.IMaterialRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialRecordPaymentService")
public class MaterialRecordPaymentServiceImpl extends BaseServiceImpl<MaterialRecordPaymentMapper, MaterialRecordPaymentEntity> implements IMaterialRecordPaymentService {

}
