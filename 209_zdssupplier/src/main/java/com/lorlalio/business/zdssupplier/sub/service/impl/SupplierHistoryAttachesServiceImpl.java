/*
 * Gives supplier history attachment records their create, read, update and delete operations by
 * inheriting all of them from BaseServiceImpl, bound to SupplierHistoryAttachesMapper and its
 * entity; nothing here is overridden.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierHistoryAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierHistoryAttachesMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierHistoryAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierHistoryAttachesService")
public class SupplierHistoryAttachesServiceImpl extends BaseServiceImpl<SupplierHistoryAttachesMapper, SupplierHistoryAttachesEntity> implements ISupplierHistoryAttachesService {

}
