/*
 * Service contract for MaterialInventoryRecordEntity. It declares no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.MaterialInventoryRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialInventoryRecordService extends IBaseService<MaterialInventoryRecordEntity> {
}
