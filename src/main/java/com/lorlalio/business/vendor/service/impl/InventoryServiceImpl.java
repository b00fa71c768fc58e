/*
 * Spring bean "inventoryService" that implements IInventoryService only by inheriting
 * BaseServiceImpl, wired to InventoryMapper for InventoryEntity, with no methods of its own.
 */
package com.lorlalio.business.vendor.service.impl;

import com.lorlalio.business.vendor.bean.InventoryEntity;
import com.lorlalio.business.vendor.mapper.InventoryMapper;
import com.lorlalio.business.vendor.service.IInventoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("inventoryService")
public class InventoryServiceImpl extends BaseServiceImpl<InventoryMapper, InventoryEntity> implements IInventoryService {

}
