/*
 * Gives supplier history bank records their create, read, update and delete operations by
 * inheriting all of them from BaseServiceImpl, bound to SupplierHistoryBankMapper and its entity;
 * nothing is overridden.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierHistoryBankEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierHistoryBankMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierHistoryBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierHistoryBankService")
public class SupplierHistoryBankServiceImpl extends BaseServiceImpl<SupplierHistoryBankMapper, SupplierHistoryBankEntity> implements ISupplierHistoryBankService {

}
