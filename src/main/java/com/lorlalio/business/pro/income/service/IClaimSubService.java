/*
 * Service contract for ClaimSubEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ClaimSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IClaimSubService extends IBaseService<ClaimSubEntity> {

}
