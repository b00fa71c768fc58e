/*
 * Service contract for LaborSettlementEntity with only the generic IBaseService operations.
 */
package com.lorlalio.business.labor.service;

import com.lorlalio.business.labor.bean.LaborSettlementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILaborSettlementService extends IBaseService<LaborSettlementEntity> {
}
