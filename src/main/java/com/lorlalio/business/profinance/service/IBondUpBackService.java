/*
 * Service contract for BondUpBackEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.BondUpBackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBondUpBackService extends IBaseService<BondUpBackEntity> {
}
