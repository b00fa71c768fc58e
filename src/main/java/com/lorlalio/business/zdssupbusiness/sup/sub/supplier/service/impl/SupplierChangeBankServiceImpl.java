/*
 * Data-access service for SupplierChangeBankEntity rows through SupplierChangeBankMapper,
 * registered as the supplierChangeBankService bean. It adds nothing to the CRUD inherited from
 * BaseServiceImpl and serves ISupplierChangeBankService with it.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeBankEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierChangeBankMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierChangeBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierChangeBankService")
public class SupplierChangeBankServiceImpl extends BaseServiceImpl<SupplierChangeBankMapper, SupplierChangeBankEntity> implements ISupplierChangeBankService {
}
