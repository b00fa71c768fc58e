/*
 * Spring service bean registered as approveSupplierAllService. Every operation of
 * IApproveSupplierAllService is inherited from BaseServiceImpl, typed to ApproveSupplierAllMapper
 * and ApproveSupplierAllEntity; the class adds no code.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ApproveSupplierAllEntity;
import com.lorlalio.business.procurement.perform.mapper.ApproveSupplierAllMapper;
import com.lorlalio.business.procurement.perform.service.IApproveSupplierAllService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("approveSupplierAllService")
public class ApproveSupplierAllServiceImpl extends BaseServiceImpl<ApproveSupplierAllMapper, ApproveSupplierAllEntity> implements IApproveSupplierAllService {
}
