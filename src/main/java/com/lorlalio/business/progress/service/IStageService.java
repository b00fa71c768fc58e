/*
 * Service contract for StageEntity rows; it adds nothing to IBaseService.
 */
package com.lorlalio.business.progress.service;

import com.lorlalio.business.progress.bean.StageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStageService extends IBaseService<StageEntity> {
}
