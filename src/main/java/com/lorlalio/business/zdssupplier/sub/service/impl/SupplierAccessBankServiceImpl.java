/*
 * Provides the data-access service for supplier access bank entities by inheriting all operations
 * from BaseServiceImpl, bound to SupplierAccessBankMapper, and declares nothing of its own.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessBankEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessBankMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierAccessBankService")
public class SupplierAccessBankServiceImpl extends BaseServiceImpl<SupplierAccessBankMapper, SupplierAccessBankEntity> implements ISupplierAccessBankService {

}
