/*
 * Spring service "matSupplierAccessBankService" for bank records. Every operation comes from
 * BaseServiceImpl, bound to the bank mapper and entity, and nothing is overridden.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessBankEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessBankMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierAccessBankService")
public class MatSupplierAccessBankServiceImpl extends BaseServiceImpl<MatSupplierAccessBankMapper, MatSupplierAccessBankEntity> implements IMatSupplierAccessBankService {

}
