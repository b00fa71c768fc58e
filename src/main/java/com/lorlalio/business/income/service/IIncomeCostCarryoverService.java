/*
 * Service type for IncomeCostCarryoverEntity that declares nothing beyond the inherited
 * IBaseService operations.
 */
package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.IncomeCostCarryoverEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IIncomeCostCarryoverService extends IBaseService<IncomeCostCarryoverEntity> {
}
