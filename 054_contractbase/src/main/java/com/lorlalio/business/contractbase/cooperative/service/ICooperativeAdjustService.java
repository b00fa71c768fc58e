/*
 * Service contract for CooperativeAdjustEntity that only inherits the generic IBaseService
 * operations.
 */
package com.lorlalio.business.contractbase.cooperative.service;

import com.lorlalio.business.contractbase.cooperative.bean.CooperativeAdjustEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICooperativeAdjustService extends IBaseService<CooperativeAdjustEntity> {

}
