/*
 * Service contract for settlement detail entities; it takes every operation from IBaseService and
 * adds none of its own.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.service;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettlementDetailService extends IBaseService<SettlementDetailEntity> {
}
