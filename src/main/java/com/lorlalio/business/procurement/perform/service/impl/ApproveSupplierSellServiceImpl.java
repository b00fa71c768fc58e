/*
 * Spring service bean registered as approveSupplierSellService. Every operation of
 * IApproveSupplierSellService is inherited from BaseServiceImpl, typed to
 * ApproveSupplierSellMapper and ApproveSupplierSellEntity; the class adds no code.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ApproveSupplierSellEntity;
import com.lorlalio.business.procurement.perform.mapper.ApproveSupplierSellMapper;
import com.lorlalio.business.procurement.perform.service.IApproveSupplierSellService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("approveSupplierSellService")
public class ApproveSupplierSellServiceImpl extends BaseServiceImpl<ApproveSupplierSellMapper, ApproveSupplierSellEntity> implements IApproveSupplierSellService {
}
