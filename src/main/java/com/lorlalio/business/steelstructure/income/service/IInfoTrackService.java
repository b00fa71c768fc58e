/*
 * Service for InfoTrackEntity, adding no methods to IBaseService.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.InfoTrackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInfoTrackService extends IBaseService<InfoTrackEntity> {
}
