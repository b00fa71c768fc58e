/*
 * Exposes supplier history bank entities through a Spring service named
 * "matSupplierHistoryBankService". It has no members of its own, so its behavior is whatever
 * BaseServiceImpl provides for the bank mapper and entity types.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierHistoryBankEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierHistoryBankMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierHistoryBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierHistoryBankService")
public class MatSupplierHistoryBankServiceImpl extends BaseServiceImpl<MatSupplierHistoryBankMapper, MatSupplierHistoryBankEntity> implements IMatSupplierHistoryBankService {

}
