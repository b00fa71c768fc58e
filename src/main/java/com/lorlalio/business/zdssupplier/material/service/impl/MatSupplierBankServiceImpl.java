/*
 * Gives CRUD access to supplier bank rows through the inherited BaseServiceImpl operations, with
 * no methods of its own.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierBankEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierBankMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierBankService")
public class MatSupplierBankServiceImpl extends BaseServiceImpl<MatSupplierBankMapper, MatSupplierBankEntity> implements IMatSupplierBankService {
}
