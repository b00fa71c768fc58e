/*
 * Spring bean approveSupplierService, built entirely on BaseServiceImpl with ApproveSupplierMapper
 * and ApproveSupplierEntity. ApproveServiceImpl uses it to delete and batch-insert an approval's
 * supplier rows.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ApproveSupplierEntity;
import com.lorlalio.business.procurement.perform.mapper.ApproveSupplierMapper;
import com.lorlalio.business.procurement.perform.service.IApproveSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("approveSupplierService")
public class ApproveSupplierServiceImpl extends BaseServiceImpl<ApproveSupplierMapper, ApproveSupplierEntity> implements IApproveSupplierService {
}
