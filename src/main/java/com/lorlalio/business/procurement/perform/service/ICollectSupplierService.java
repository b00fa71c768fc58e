/*
 * Service contract for CollectSupplierEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.CollectSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICollectSupplierService extends IBaseService<CollectSupplierEntity> {
}
