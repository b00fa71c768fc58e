/*
 * Exposes the generic BaseServiceImpl operations for MatSupplierChangeBankEntity through
 * MatSupplierChangeBankMapper and declares nothing of its own.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeBankEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierChangeBankMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;


import org.springframework.stereotype.Service;

/**
 * Registered as matSupplierChangeBankService; every method comes from BaseServiceImpl.
 */
@Service("matSupplierChangeBankService")
public class MatSupplierChangeBankServiceImpl extends BaseServiceImpl<MatSupplierChangeBankMapper, MatSupplierChangeBankEntity> implements IMatSupplierChangeBankService {


}
