/*
 * Service contract for GasAndElectricEntity. It adds no methods to the ones inherited from
 * IBaseService.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.GasAndElectricEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IGasAndElectricService extends IBaseService<GasAndElectricEntity> {
}
