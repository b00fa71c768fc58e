/*
 * Service type for WorkProgressTrackEntity, taking every operation from IBaseService and declaring
 * none itself.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.WorkProgressTrackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkProgressTrackService extends IBaseService<WorkProgressTrackEntity> {
}
