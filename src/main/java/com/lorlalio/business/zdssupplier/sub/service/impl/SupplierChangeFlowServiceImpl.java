/*
 * Exposes the change-bill flow rows as a Spring bean named supplierChangeFlowService, taking all
 * of its persistence from the generic base service typed on the flow mapper and flow entity.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeFlowEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierChangeFlowMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeFlowService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierChangeFlowService")
public class SupplierChangeFlowServiceImpl extends BaseServiceImpl<SupplierChangeFlowMapper, SupplierChangeFlowEntity> implements ISupplierChangeFlowService {
}
