/*
 * Service contract for preparation records that adds nothing beyond IBaseService typed to their
 * entity.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.PreparationManageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPreparationManageService extends IBaseService<PreparationManageEntity> {
}
