/*
 * Service contract for repair detail rows, limited to the inherited base operations.
 */
package com.lorlalio.business.xmwb.repair.service;

import com.lorlalio.business.xmwb.repair.bean.RepairInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRepairInfoService extends IBaseService<RepairInfoEntity> {
}
