/*
 * Service contract for redirect rows under repair details, limited to the inherited base
 * operations.
 */
package com.lorlalio.business.xmwb.repair.service;

import com.lorlalio.business.xmwb.repair.bean.RepairRedirectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRepairRedirectService extends IBaseService<RepairRedirectEntity> {
}
