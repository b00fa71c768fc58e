/*
 * Data service for misconduct record entities, registered as supplierMisconductRecordService.
 * Every operation it offers is inherited from BaseServiceImpl over SupplierMisconductRecordMapper.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierMisconductRecordEntity;
import com.lorlalio.business.supplier.mapper.SupplierMisconductRecordMapper;
import com.lorlalio.business.supplier.service.ISupplierMisconductRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierMisconductRecordService")
public class SupplierMisconductRecordServiceImpl extends BaseServiceImpl<SupplierMisconductRecordMapper, SupplierMisconductRecordEntity> implements ISupplierMisconductRecordService {
}
