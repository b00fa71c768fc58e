/*
 * Service contract for OccupationAwardsEntity. All of its operations are inherited from
 * IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.OccupationAwardsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOccupationAwardsService extends IBaseService<OccupationAwardsEntity> {
}
