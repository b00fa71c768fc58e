/*
 * Service contract for MaterialInventoryEntity. It adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.MaterialInventoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialInventoryService extends IBaseService<MaterialInventoryEntity> {
}
