/*
 * Gives supplier manager change records their create, read, update and delete operations by
 * inheriting all of them from BaseServiceImpl, bound to SupplierManagerChangeMapper and its
 * entity; nothing is overridden.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierManagerChangeMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierManagerChangeService")
public class SupplierManagerChangeServiceImpl extends BaseServiceImpl<SupplierManagerChangeMapper, SupplierManagerChangeEntity> implements ISupplierManagerChangeService {
}
