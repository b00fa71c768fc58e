/*
 * Spring service bean named collectSupplierService for CollectSupplierEntity rows; it declares
 * nothing itself, so its operations all come from BaseServiceImpl over CollectSupplierMapper.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.CollectSupplierEntity;
import com.lorlalio.business.procurement.perform.mapper.CollectSupplierMapper;
import com.lorlalio.business.procurement.perform.service.ICollectSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("collectSupplierService")
public class CollectSupplierServiceImpl extends BaseServiceImpl<CollectSupplierMapper, CollectSupplierEntity> implements ICollectSupplierService {

}
