/*
 * Spring bean supplierBankService with no methods of its own. It offers only the CRUD that
 * BaseServiceImpl provides for SupplierBankEntity through SupplierBankMapper.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierBankEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierBankMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierBankService")
public class SupplierBankServiceImpl extends BaseServiceImpl<SupplierBankMapper, SupplierBankEntity> implements ISupplierBankService {
}
