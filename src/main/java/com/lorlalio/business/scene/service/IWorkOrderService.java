/*
 * Service contract for WorkOrderEntity that adds nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.scene.bean.WorkOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkOrderService extends IBaseService<WorkOrderEntity> {

}
