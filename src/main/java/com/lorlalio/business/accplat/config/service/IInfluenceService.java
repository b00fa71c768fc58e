/*
 * Service contract for InfluenceEntity with no methods beyond those in IBaseService.
 */
package com.lorlalio.business.accplat.config.service;

import com.lorlalio.business.accplat.config.bean.InfluenceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInfluenceService extends IBaseService<InfluenceEntity> {
}
