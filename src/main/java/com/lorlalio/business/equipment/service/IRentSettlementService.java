/*
 * Service for rent settlements, using only the inherited base operations.
 */
package com.lorlalio.business.equipment.service;

import com.lorlalio.business.equipment.bean.RentSettlementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentSettlementService extends IBaseService<RentSettlementEntity> {
}
