/*
 * Service contract for settlement collect entities; it takes every operation from IBaseService and
 * adds none of its own.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.service;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementCollectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettlementCollectService extends IBaseService<SettlementCollectEntity> {
}
