/*
 * Service contract for ScoreSupplierEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ScoreSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IScoreSupplierService extends IBaseService<ScoreSupplierEntity> {
}
