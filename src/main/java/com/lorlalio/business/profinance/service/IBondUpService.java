/*
 * Service contract for BondUpEntity, adding nothing to IBaseService.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.BondUpEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBondUpService extends IBaseService<BondUpEntity> {
}
