/*
 * Service contract for InventoryEntity that adds nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.vendor.service;

import com.lorlalio.business.vendor.bean.InventoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInventoryService extends IBaseService<InventoryEntity> {

}
