/*
 * Service contract for ProductionClaimEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionClaimEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProductionClaimService extends IBaseService<ProductionClaimEntity> {

}
