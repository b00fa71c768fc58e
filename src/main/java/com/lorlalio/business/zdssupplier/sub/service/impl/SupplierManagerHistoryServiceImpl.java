/*
 * Gives supplier manager history records the inherited BaseServiceImpl operations. Unlike its
 * sibling services it implements no service interface, so it is injected by its class or its bean
 * name.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerHistoryEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierManagerHistoryMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierManagerHistoryService")
public class SupplierManagerHistoryServiceImpl extends BaseServiceImpl<SupplierManagerHistoryMapper, SupplierManagerHistoryEntity> {


}
